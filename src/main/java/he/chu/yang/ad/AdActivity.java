/*
 * A base activity that throttles ads using static state shared by every screen. A subclass calls
 * showAdsIfDue with a banner container; if ads are not blocked and adIntervalMs has passed since
 * lastAdShown, it stamps the time and asks the AdManager singleton for an interstitial and a
 * banner. Each instance is registered with EventBus from onCreate to onDestroy. An AdCloseEvent
 * reaches onAdClosed only in the instance whose class name equals openedAdClass.
 */
package he.chu.yang.ad;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import he.chu.yang.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdActivity extends BaseActivity {
    /**
     * Static, so it is shared across screens; AdManager.showFullScreenIfAllowed refuses while this
     * is false and sets it to false when it starts a full-screen ad.
     */
    public static boolean canShowFullAd = true;
    // Minimum time between ad rounds: one hour
    public static long adIntervalMs = 60 * 60 * 1000;
    public static long lastAdCheck = 0;
    /**
     * Starts at 0, so the first check sees a gap far larger than the interval and shows ads
     * immediately.
     */
    public static long lastAdShown = 0;
    /**
     * Written by AdFragment.showInterstitial and cleared by whichever subscriber's class name
     * matches it.
     */
    public static String openedAdClass = null;
    /**
     * Set to true when an interstitial is requested and cleared when an AdDialogCloseEvent
     * arrives.
     */
    protected boolean adPending = false;

    private void showInterstitial() {
        // adType 0 skips the interstitial on every channel; adType 4 skips it only on the Huawei
        // channel.
        if (AdConfig.adType == 0) return;
        if (AdConfig.isHuaweiChannel() && AdConfig.adType == 4) return;
        adPending = true;
        AdManager adManager = AdManager.getInstance();
        // AdManager shows ads in the activity it stored most recently, so this must be set before
        // each show call.
        adManager.setActivity(this);
        adManager.showInterstitial();
    }

    private void showBanner(ViewGroup bannerContainer) {
        // On the Huawei channel, adType 5 suppresses only the banner; adType 0 does not stop it
        // here.
        if (AdConfig.isHuaweiChannel() && AdConfig.adType == 5) return;
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(this);
        adManager.showBannerAd(bannerContainer);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected void onAdClosed() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        // Compares the runtime class name, so only an instance of exactly that class reacts, and
        // the first match clears the shared slot.
        if (getClass().getName().equals(openedAdClass)) {
            openedAdClass = null;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adPending) adPending = false;
    }

    protected void showAdsIfDue(ViewGroup bannerContainer) {
        if (AdConfig.adsBlocked) return;
        // The time is stamped before any request, so a failed load still counts; with a one-hour
        // interval and a last show at 1,000,000 ms, the next show is allowed from 4,600,000 ms.
        if (System.currentTimeMillis() - lastAdShown >= adIntervalMs) {
            lastAdShown = System.currentTimeMillis();
            showInterstitial();
            showBanner(bannerContainer);
        }
    }

    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
