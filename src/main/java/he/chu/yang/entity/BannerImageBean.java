package he.chu.yang.entity;

/**
 * One banner page: its image address and the screen a tap opens with the given id.
 */
public class BannerImageBean {
    private final long id;
    private final String bannerURLPath;
    private final Class<?> bannerActivity;

    public BannerImageBean(boolean isUrl, long id, String bannerURLPath, Class<?> bannerActivity) {
        this.id = id;
        this.bannerURLPath = bannerURLPath;
        this.bannerActivity = bannerActivity;
    }

    public long getId() {
        return id;
    }

    public String getBannerURLPath() {
        return bannerURLPath;
    }

    public Class<?> getBannerActivity() {
        return bannerActivity;
    }
}
