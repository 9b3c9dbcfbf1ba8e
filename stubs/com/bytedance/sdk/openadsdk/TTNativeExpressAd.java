// Plain stand-in for the Pangle ad SDK (not served, not rebuilt): every load answers "no fill".
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public interface TTNativeExpressAd {
    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setSlideIntervalTime(int intervalMs);

    void render();

    DislikeInfo getDislikeInfo();

    void setDislikeDialog(TTDislikeDialogAbstract dialog);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
