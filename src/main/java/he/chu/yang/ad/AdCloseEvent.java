package he.chu.yang.ad;

/**
 * Posted when a full-screen ad closes, or when none could be shown.
 */
public class AdCloseEvent {
}
