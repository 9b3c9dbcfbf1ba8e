package he.chu.yang.ad;

/**
 * Posted when an interstitial could not be shown, so pending screens stop waiting.
 */
public class AdDialogCloseEvent {
}
