package com.google.android.gms.ads.nativead;

/** Stand-in for the Google Mobile Ads SDK native ad; the stand-in loader never delivers one. */
public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public abstract void destroy();
}
