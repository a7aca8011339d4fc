package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK: full-screen ad callbacks. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
