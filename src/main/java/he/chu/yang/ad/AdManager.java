/*
 * A singleton over the openadsdk TTAdNative loader that loads and shows full-screen video,
 * interstitial, native express and banner ads. Ads are shown in the Activity last passed to
 * setActivity, so callers set it before each show method. The full-screen path checks the shared
 * flags and clears AdActivity.canShowFullAd. It then shows the cached fullScreenAd or loads one to
 * show at once. On close, it posts an AdCloseEvent and preloads the next ad into the cache. Close
 * and dialog events reach AdActivity and AdFragment through the default EventBus.
 */
package he.chu.yang.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import he.chu.yang.App;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class AdManager {

    /**
     * Created in the constructor; getInstance creates it again whenever it is found null.
     */
    private TTAdNative adNative;
    /**
     * Created lazily on the first getInstance call.
     */
    private static AdManager instance;
    /**
     * Replaced on every setActivity call, so the most recent caller's activity is used for screen
     * width and for showing ads.
     */
    private Activity activity;
    /**
     * A preloaded ad set only by loadFullScreenAd(false) and cleared when that ad is closed.
     */
    private TTFullScreenVideoAd fullScreenAd;

    private AdManager() {
        adNative = AdSdkManager.getTTAdManager().createAdNative(App.getInstance());
    }

    private void postAdClose() {
        // Received on the main thread by adClose in AdActivity and AdFragment, where only the
        // class named in openedAdClass reacts.
        EventBus.getDefault().post(new AdCloseEvent());
    }

    private void postDialogClose() {
        // Received by adDialogClose, which clears the subscriber's adPending flag.
        EventBus.getDefault().post(new AdDialogCloseEvent());
    }

    public static AdManager getInstance() {
        if (instance == null) instance = new AdManager();
        // Retries creating the loader if it is missing on an existing instance.
        if (instance.adNative == null) instance.adNative = AdSdkManager.getTTAdManager().createAdNative(App.getInstance());
        return instance;
    }

    // Shows the preloaded full-screen ad, or loads and shows one if none is cached
    private void showFullScreenVideo() {
        // With nothing cached, this loads an ad and shows it on arrival; a load error then posts
        // an AdCloseEvent so the waiting screen continues.
        if (fullScreenAd == null) {
            loadFullScreenAd(true);
            return;
        }
        fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d("广告TAG", "Callback --> FullVideoAd show");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d("广告TAG", "Callback --> FullVideoAd bar click");
            }

            @Override
            public void onAdClose() {
                Log.d("广告TAG", "Callback --> FullVideoAd close");
                // Clearing the cache before preloading keeps a closed ad from being shown again;
                // loadFullScreenAd(false) then refills the cache for the next request.
                fullScreenAd = null;
                postAdClose();
                loadFullScreenAd(false);
            }

            @Override
            public void onVideoComplete() {
                Log.d("广告TAG", "Callback --> FullVideoAd complete");
            }

            @Override
            public void onSkippedVideo() {
                Log.d("广告TAG", "Callback --> FullVideoAd skipped");
            }
        });
        fullScreenAd.showFullScreenVideoAd(activity);
    }

    public void showInterstitial() {
        // Posts a dialog-close event even when no request is made, so AdActivity's adPending is
        // cleared.
        if (adNative == null || !AdConfig.adsEnabled || AdConfig.adsBlocked) {
            postDialogClose();
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getInterstitialId())
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();

        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.d("广告TAG", "插屏广告展示失败--，" + code + " : " + msg);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.d("广告TAG", "插屏广告展示成功--");
                // Shown as soon as it loads, with no interaction listener set, so closing it posts
                // no event from here.
                ad.showFullScreenVideoAd(activity);
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }

    public void showNativeExpress(ViewGroup container) {
        // Returns without any event when ads are off or no container is given.
        if (!AdConfig.adsEnabled || AdConfig.adsBlocked || container == null) return;
        // Clears the old ad first, so an empty result or an error leaves the container empty.
        container.removeAllViews();

        // ScreenUtils uses the stored activity, so setActivity must come before this call.
        float width = ScreenUtils.getScreenWidth(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getRewardId())
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, 0)
                .build();

        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.d("广告TAG", "信息流广告展示失败--" + code + ", message = " + msg);
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // With no ads returned, the container stays empty after the earlier clear.
                if (ads == null || ads.size() == 0) return;
                TTNativeExpressAd ttAd = ads.get(0);
                ttAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float w, float h) {
                        Log.d("广告TAG", "信息流广告展示成功--");
                        // Removing views before adding keeps repeated loads from stacking several
                        // ads in one container.
                        container.removeAllViews();
                        container.addView(view);
                    }
                });
                // Passing false selects the SDK dislike callback rather than the custom dialog.
                setupDislike(ttAd, false, container);
                // Rendering triggers onRenderSuccess or onRenderFail on the listener set above.
                ttAd.render();
            }
        });
    }

    // showWhenReady: show the ad as soon as it loads; otherwise keep it for later
    public void loadFullScreenAd(boolean showWhenReady) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getFullScreenId())
                .build();

        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.d("广告TAG", "全屏视频广告，" + code + " : " + msg);
                // Only a load that was meant to be shown posts the close event; a failed preload
                // leaves fullScreenAd null, so the next show loads on demand.
                if (showWhenReady) postAdClose();
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (!showWhenReady) {
                    fullScreenAd = ad;
                } else {
                    ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Log.d("广告TAG", "Callback --> FullVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                        }

                        @Override
                        public void onAdClose() {
                            Log.d("广告TAG", "Callback --> FullVideoAd close");
                            // This ad was never cached, so fullScreenAd is left as it is; the
                            // preload that follows fills it.
                            postAdClose();
                            loadFullScreenAd(false);
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d("广告TAG", "Callback --> FullVideoAd complete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                        }
                    });
                    ad.showFullScreenVideoAd(activity);
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }

    /**
     * Returns this, so a caller can chain a show call after setting the activity.
     */
    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void showBannerAd(ViewGroup container) {
        if (!AdConfig.adsEnabled || AdConfig.adsBlocked) return;

        float width = ScreenUtils.getScreenWidth(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerId())
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(width, (float) (width * 0.15))
                .build();

        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.i("广告TAG", "Banner广告展示失败--" + code + ", message = " + msg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty() || ads.get(0) == null) return;
                TTNativeExpressAd ttAd = ads.get(0);
                // Sets the rotation interval between banner ads to 3000 ms.
                ttAd.setSlideIntervalTime(3000);
                ttAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float w, float h) {
                        Log.d("广告TAG", "Banner广告展示成功--");
                        // No container check happens before loading, so it is done here before
                        // views are added.
                        if (container != null) {
                            container.removeAllViews();
                            container.addView(view);
                        }
                    }
                });
                setupDislike(ttAd, false, container);
                ttAd.render();
            }
        });
    }

    public void showFullScreenIfAllowed() {
        // A refusal still posts an AdCloseEvent, so the requesting screen's onAdClosed runs as if
        // an ad had closed.
        if (adNative == null || !AdConfig.adsEnabled || AdConfig.adsBlocked || !AdActivity.canShowFullAd) {
            postAdClose();
            return;
        }
        // Cleared before showing, so later calls post an AdCloseEvent without showing anything
        // until canShowFullAd is set to true again.
        AdActivity.canShowFullAd = false;
        showFullScreenVideo();
    }

    /**
     * When native_interaction is true, a custom DislikeDialog is attached only if the ad offers
     * filter words; otherwise the SDK callback is bound to the stored activity. Either way,
     * choosing a dislike reason clears the container.
     */
    private void setupDislike(TTNativeExpressAd ad, boolean native_interaction, ViewGroup container) {
        if (native_interaction) {
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // Without any filter words, no dialog is attached and the ad keeps the SDK's default
            // dislike behaviour.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) return;
            DislikeDialog dialog = new DislikeDialog(activity, dislikeInfo);
            dialog.setFilterWordListener(new DislikeDialog.FilterWordListener() {
                @Override
                public void onFilterWordSelected(FilterWord filterWord) {
                    container.removeAllViews();
                }
            });
            ad.setDislikeDialog(dialog);
        } else {
            ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    container.removeAllViews();
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }
}
