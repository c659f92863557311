// Stand-in for the com.qq.e ad SDK's banner view (an ad service is not rebuilt here): an empty
// view with no ad to give, so every loadAD answers onNoAD.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(5004, "no ad: this build has no ad service"));
            }
        });
    }

    public void setRefresh(int seconds) {
    }

    public Map<String, Object> getExt() {
        return null;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
