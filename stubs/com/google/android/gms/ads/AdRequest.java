package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (not served on Maven Central): an empty ad request. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
