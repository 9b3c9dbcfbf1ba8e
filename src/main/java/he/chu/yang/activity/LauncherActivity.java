/*
 * Startup splash screen that fetches ad settings from the server, configures the ad and analytics
 * SDKs from them, optionally shows a splash ad, then opens MainActivity and finishes. init picks
 * one of two config requests; each writes flags and IDs into AdConfig's static state and
 * AdActivity's interval, retries after network errors, and then calls showMain. showMain waits 500
 * ms before initAdSdk, which either skips ads or starts the SDK and loads the splash ad. The
 * blocked, failed and ad-closed paths all end in goToMain.
 */
package he.chu.yang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DisposableObserver;

import he.chu.yang.MainActivity;
import he.chu.yang.ad.AdActivity;
import he.chu.yang.ad.AdConfig;
import he.chu.yang.ad.AdSdkManager;
import he.chu.yang.ad.ScreenUtils;
import he.chu.yang.base.BaseActivity;
import he.chu.yang.entity.AdConfigModel;

import rxhttp.wrapper.param.RxHttp;

import java.util.Map;

import uswnnddpww.com.yyds.R;

public class LauncherActivity extends BaseActivity {


    /**
     * Starts at 1: errors at counts 1 and 2 retry and the error at count 3 gives up, so a request
     * is tried three times at most. init starts only one of the two request methods, so they never
     * share the count.
     */
    private int retryCount = 1;

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;


    /**
     * Clears the splash container so the ad view is released before the activity finishes; the
     * null check covers a call after unbinding.
     */
    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * Queries settings keyed by the stored splash ID, for launches where the slot IDs are already
     * held; only flags, mode and timing are refreshed here, never the IDs.
     */
    private void requestAdConfig() {
        RxHttp.postForm("api/queryConfigByKey").add("key", AdConfig.getSplashId())
                .asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(AdConfigModel adConfigModel) {
                Log.i("广告TAG", "http--" + adConfigModel.toString());
                // A non-200 code or a missing map leaves the other settings as they were and sets
                // adsBlocked from closeAd alone.
                if (adConfigModel.getCode() == 200) {
                    Map<String, String> obj = adConfigModel.getObj();
                    if (obj != null) {
                        // Ads are blocked when status is "0" and the entry under this build's
                        // channel string equals "5.3", ignoring case.
                        if ("0".equals(obj.get("status"))) {
                            if ("5.3".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                                AdConfig.adsBlocked = true;
                            }
                        }
                        // Inside this branch closeAd can only turn blocking on; an earlier true
                        // value is never reset here.
                        if (adConfigModel.getCloseAd() == 1) AdConfig.adsBlocked = true;
                        // The vacation value is the default ad type; adMode "1" to "5" overrides
                        // it with the same number, and any other or missing value keeps the
                        // default.
                        AdConfig.adType = adConfigModel.getVacation();
                        String adMode = obj.get("adMode");
                        if ("1".equals(adMode)) {
                            AdConfig.adType = 1;
                        } else if ("2".equals(adMode)) {
                            AdConfig.adType = 2;
                        } else if ("3".equals(adMode)) {
                            AdConfig.adType = 3;
                        } else if ("4".equals(adMode)) {
                            AdConfig.adType = 4;
                        } else if ("5".equals(adMode)) {
                            AdConfig.adType = 5;
                        }
                        String adDelay = obj.get("adDelay");
                        if (!TextUtils.isEmpty(adDelay)) {
                            try {
                                // Converts minutes to milliseconds: "3" gives 3 * 60 * 1000 =
                                // 180000. A non-numeric value is only logged, and the previous
                                // interval stays.
                                AdActivity.adIntervalMs = Integer.parseInt(adDelay) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // Same rule as in requestConfigAndInit, written with De Morgan's law: the
                        // splash is disabled only when AdConfig's channel check passes and zol is
                        // non-empty or adType is 3.
                        if (!(TextUtils.isEmpty(obj.get("zol")) && AdConfig.adType != 3) && AdConfig.isHuaweiChannel()) {
                            AdConfig.splashEnabled = false;
                        } else {
                            AdConfig.splashEnabled = true;
                        }
                    } else {
                        AdConfig.adsBlocked = adConfigModel.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.adsBlocked = adConfigModel.getCloseAd() == 1;
                }
                // Reached for every successful response whatever its code, so the flow always
                // continues once the server answers.
                showMain();
            }

            @Override
            public void onError(Throwable throwable) {
                // Retries at once with no delay; after the third failure the app continues with
                // whatever AdConfig already holds.
                if (retryCount > 2) {
                    showMain();
                } else {
                    retryCount++;
                    requestAdConfig();
                }
            }
        });
    }

    /**
     * Starts analytics with the app key and this build's channel string; it runs only from
     * initAdSdk after the blocked check, so blocked launches never start it.
     */
    private void initUmeng() {
        UMConfigure.init(this, AdConfig.appKey, getString(R.string.channel),
                UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initAdSdk() {
        // Blocked ads skip both analytics and the ad SDK and go straight to the main screen.
        if (AdConfig.adsBlocked) {
            goToMain();
            return;
        }
        initUmeng();
        Log.i("广告TAG", "开始初始化");
        AdSdkManager.init(new TTAdSdk.Callback() {
            @Override
            public void fail(int code, String message) {
                Log.i("广告TAG", "初始化失败");
                // A failed SDK start also turns the shared adsBlocked flag on, so any later code
                // reading it treats ads as off.
                AdConfig.adsBlocked = true;
                // Navigation is posted to the UI thread so it runs there whichever thread delivers
                // the SDK callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        goToMain();
                    }
                });
            }

            @Override
            public void success() {
                Log.i("广告TAG", "初始化成功");
                if (AdConfig.splashEnabled) {
                    loadSplashAd();
                } else {
                    // With the splash disabled, the SDK stays started for other screens but this
                    // screen moves straight on.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            goToMain();
                        }
                    });
                }
            }
        });
    }

    private void loadSplashAd() {
        if (!AdSdkManager.isReady()) {
            return;
        }
        // Both the image size and the express size are taken from the full screen, so the ad is
        // requested to fill the whole display.
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int screenHeight = ScreenUtils.getScreenHeight(this);
        float expressWidth = ScreenUtils.getScreenWidthDp(this);
        float expressHeight = ScreenUtils.pxToDp(this, screenHeight);
        // Uses the native slot ID as the code ID; showMain has already blocked ads when that ID is
        // empty, so this point is reached only with a non-empty one.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.getNativeId())
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(screenWidth, screenHeight).setAdLoadType(TTAdLoadType.LOAD)
                .build();
        // The trailing 5000 is passed to the SDK as the load timeout in milliseconds; a timeout or
        // other load error lands in onSplashLoadFail, which moves on.
        AdSdkManager.getTTAdManager().createAdNative(this)
                .loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
                    // Nothing happens on load; the ad is shown only once rendering succeeds.
                    @Override
                    public void onSplashLoadSuccess(CSJSplashAd splashAd) {
                    }

                    @Override
                    public void onSplashLoadFail(CSJAdError adError) {
                        Log.d("广告TAG", "onSplashLoadFail--" + adError.getCode() + "--" + adError.getMsg());
                        goToMain();
                    }

                    @Override
                    public void onSplashRenderSuccess(CSJSplashAd splashAd) {
                        if (splashAd == null) {
                            return;
                        }
                        // The container is made visible before the ad view is attached into it.
                        mSplashContainer.setVisibility(View.VISIBLE);
                        splashAd.showSplashView(mSplashContainer);
                        splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                            @Override
                            public void onSplashAdClick(CSJSplashAd splashAd) {
                                Log.d("广告TAG", "onAdClicked");
                            }

                            @Override
                            public void onSplashAdShow(CSJSplashAd splashAd) {
                                Log.d("广告TAG", "onAdShow");

                            }

                            @Override
                            public void onSplashAdClose(CSJSplashAd splashAd, int closeType) {
                                // Closing the ad, whatever the closeType, is the normal way out of
                                // a shown splash.
                                goToMain();
                            }
                        });
                    }

                    @Override
                    public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError adError) {
                        Log.d("广告TAG", "csjAdError-:" + adError.getCode() + "---" + adError.getMsg());
                        goToMain();
                    }
                }, 5000);
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animations on both sides, so leaving the splash shows no exit transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Queries settings under the fixed app key, stores all six slot IDs, then applies the same
     * flag, mode, delay and splash rules as requestAdConfig. Each ID is read from the map key on
     * its own line; a missing key passes null to the setter.
     */
    private void requestConfigAndInit() {
        RxHttp.postForm("api/queryConfigByKey").add("key", "uswnnddpww.com.yyds")
                .asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(AdConfigModel adConfigModel) {
                if (adConfigModel.getCode() == 200) {
                    Map<String, String> obj = adConfigModel.getObj();
                    if (obj != null) {
                        AdConfig.setSplashId(obj.get("appName"));
                        AdConfig.setNativeId(obj.get("huawei"));
                        AdConfig.setFullScreenId(obj.get("vivo"));
                        AdConfig.setInterstitialId(obj.get("xiaomi"));
                        AdConfig.setBannerId(obj.get("oppo"));
                        AdConfig.setRewardId(obj.get("three"));
                        if (adConfigModel.getCloseAd() == 1) AdConfig.adsBlocked = true;
                        AdConfig.adType = adConfigModel.getVacation();
                        String adMode = obj.get("adMode");
                        if ("1".equals(adMode)) {
                            AdConfig.adType = 1;
                        } else if ("2".equals(adMode)) {
                            AdConfig.adType = 2;
                        } else if ("3".equals(adMode)) {
                            AdConfig.adType = 3;
                        } else if ("4".equals(adMode)) {
                            AdConfig.adType = 4;
                        } else if ("5".equals(adMode)) {
                            AdConfig.adType = 5;
                        }
                        String adDelay = obj.get("adDelay");
                        if (!TextUtils.isEmpty(adDelay)) {
                            try {
                                AdActivity.adIntervalMs = Integer.parseInt(adDelay) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // The splash is disabled only when AdConfig's channel check passes and zol
                        // is non-empty or adType is 3; in every other case it is on.
                        if ((!TextUtils.isEmpty(obj.get("zol")) || AdConfig.adType == 3) && AdConfig.isHuaweiChannel()) {
                            AdConfig.splashEnabled = false;
                        } else {
                            AdConfig.splashEnabled = true;
                        }
                    } else {
                        AdConfig.adsBlocked = adConfigModel.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.adsBlocked = adConfigModel.getCloseAd() == 1;
                }
                showMain();
            }

            @Override
            public void onError(Throwable throwable) {
                if (retryCount > 2)
                    showMain();
                else {
                    retryCount++;
                    // Retries under the same retryCount as the first attempt, giving three tries
                    // in all before showMain.
                    requestConfigAndInit();
                }
            }
        });

    }

    /**
     * Runs after either request succeeds or gives up; an empty native ID forces adsBlocked, so
     * initAdSdk then goes straight to the main screen.
     */
    private void showMain() {
        Log.i("广告TAG", "showMain--" + AdConfig.adsBlocked);
        if (TextUtils.isEmpty(AdConfig.getNativeId())) {
            AdConfig.adsBlocked = true;
        }
        // The Handler binds to the calling thread's looper, which is the main thread here because
        // the responses are delivered through RxLife.toMain.
        new Handler().postDelayed(this::initAdSdk, 500);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Fullscreen with no title is requested before super.onCreate so the request comes before
        // any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports pause and resume of this page to the analytics SDK for session tracking.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void init() {
        // Activity was only brought to the front of an existing task: close instead of starting again
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Resets the ad timing statics and the full-screen flag kept in AdActivity, so a fresh
        // launch starts with no ad recently checked or shown.
        AdActivity.lastAdCheck = 0;
        AdActivity.lastAdShown = 0;
        AdActivity.canShowFullAd = true;
        // A splash ID of "1" or an empty native ID takes the full request that also fetches slot
        // IDs; otherwise the IDs are already held and only the settings are refreshed.
        if ("1".equals(AdConfig.getSplashId()) || TextUtils.isEmpty(AdConfig.getNativeId())) {
            requestConfigAndInit();
        } else {
            Log.i("广告TAG", "开始InitAdConfig");
            requestAdConfig();
        }
    }
}
