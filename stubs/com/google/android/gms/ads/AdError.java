package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK: the error a full-screen ad reports when it fails to show. */
public class AdError {
}
