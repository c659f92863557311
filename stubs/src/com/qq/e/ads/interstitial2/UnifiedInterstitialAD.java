// Stand-in for the com.qq.e ad SDK's interstitial ad (an ad service is not rebuilt here): it has no
// ad to give, so every loadAD answers onNoAD and there is nothing to show.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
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

    public void show() {
    }

    public void close() {
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
