/*
 * The fragment counterpart of AdActivity, registered with EventBus from onCreate to onDestroy.
 * showInterstitial records the fragment's class name in the shared AdActivity.openedAdClass and
 * asks AdManager for a full-screen ad. When AdManager later posts an AdCloseEvent after a close, a
 * failed load or a refusal, the matching fragment's onAdClosed runs. When ads are blocked,
 * onAdClosed runs at once, so callers continue either way. showBannerAd fills a container with a
 * native express ad.
 */
package he.chu.yang.ad;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import he.chu.yang.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdFragment extends BaseFragment {
    private boolean adPending = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        // Uses the same static slot as AdActivity, so whichever activity or fragment subscriber
        // matches the name first clears it.
        if (getClass().getName().equals(AdActivity.openedAdClass)) {
            AdActivity.openedAdClass = null;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adPending) adPending = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected void onAdClosed() {
    }

    protected void showBannerAd(ViewGroup container) {
        // Uses the same adType rule as AdActivity's interstitial: 0 on any channel, or 4 on the
        // Huawei channel, skips the request.
        if (AdConfig.adType == 0) return;
        if (AdConfig.isHuaweiChannel() && AdConfig.adType == 4) return;
        if (!AdConfig.adsBlocked) {
            AdManager adManager = AdManager.getInstance();
            // requireActivity throws IllegalStateException if the fragment is not attached, so
            // call this only while the fragment is attached.
            adManager.setActivity(requireActivity());
            // The container is filled asynchronously, only after the ad renders successfully.
            adManager.showNativeExpress(container);
        }
    }

    public void showToast(String msg) {
        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    protected void showInterstitial() {
        if (AdConfig.adsBlocked) {
            // Runs the close hook directly, so code waiting on the ad still proceeds when ads are
            // blocked.
            onAdClosed();
            return;
        }
        // Remember which screen requested the ad so only it reacts to the close event
        AdActivity.openedAdClass = getClass().getName();
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(requireActivity());
        // This request may be refused, for example when canShowFullAd is false; a refusal still
        // posts an AdCloseEvent, which runs onAdClosed here through the name set above.
        adManager.showFullScreenIfAllowed();
    }
}
