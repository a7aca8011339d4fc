package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stand-in for the Google Mobile Ads SDK native-ad loader. It never fills an ad: loadAd reports
 * "no fill" to the AdListener on the main thread.
 */
public class AdLoader {
    private final AdListener adListener;

    AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError());
        });
    }

    public static class Builder {
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
