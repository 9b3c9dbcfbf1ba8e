package he.chu.yang.entity;

import java.util.Map;

/**
 * The ad-config server's answer: code 200 with the settings in obj, plus the closeAd and vacation
 * switches.
 */
public class AdConfigModel {
    private int code;
    private Map<String, String> obj;
    private int closeAd;
    private int vacation;

    public int getCode() {
        return code;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public int getVacation() {
        return vacation;
    }

    @Override
    public String toString() {
        return "AdConfigModel{code=" + code + ", obj=" + obj + ", closeAd=" + closeAd + ", vacation=" + vacation + '}';
    }
}
