package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK: the error every load of the stand-in ends with. */
public class LoadAdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public int getCode() {
        return ERROR_CODE_NO_FILL;
    }

    public String getMessage() {
        return "No fill: ads stand-in";
    }
}
