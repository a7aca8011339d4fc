/*
 * Reads and writes purchase state, counters and ad toggles in the "ZedInAppBilling" preferences
 * file through one static SharedPreferences shared by every instance. getInstance hands out a
 * cached instance, and each getter supplies a default when its key has never been written.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

public class PurchasePrefs {

    /**
     * Once opened, this serves every instance, whichever context created it.
     */
    public static SharedPreferences prefs;
    public static PurchasePrefs instance;

    /**
     * Opens the file only while prefs is still null, so later constructions ignore their context.
     */
    public PurchasePrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("ZedInAppBilling", Context.MODE_PRIVATE);
        }
    }

    /**
     * Rebuilds the instance when either static is null; otherwise it returns the cached one and
     * ignores context.
     */
    public static PurchasePrefs getInstance(Context context) {
        if (instance == null || prefs == null) {
            instance = new PurchasePrefs(context);
        }
        return instance;
    }

    public boolean isPurchasedForever() {
        return prefs.getBoolean("appPurchasedForever", false);
    }

    /**
     * Defaults to 1 when unset, as getUserActionCounter does.
     */
    public int getFirebaseUserActionCounter() {
        return prefs.getInt("firebaseUserActionCounter", 1);
    }

    /**
     * Both ad counters default to 10.
     */
    public int getFirebaseAdCounter() {
        return prefs.getInt("firebaseAdCounter", 10);
    }

    public int getFirebaseOpenAppAdCounter() {
        return prefs.getInt("firebaseOpenAppAdCounter", 10);
    }

    /**
     * Ad toggles default to true, except onboarding ads, which default to false.
     */
    public boolean isAdShow() {
        return prefs.getBoolean("isAdShow", true);
    }

    public boolean isBannerAdShow() {
        return prefs.getBoolean("isBannerAdShow", true);
    }

    public boolean isNativeShowAd() {
        return prefs.getBoolean("isNativeShowAd", true);
    }

    public boolean isOnBoardingAdShow() {
        return prefs.getBoolean("isOnBoardingAdShow", false);
    }

    public boolean isOpenAppShowAd() {
        return prefs.getBoolean("isOpenAppShowAd", true);
    }

    /**
     * Purchase values are ints and default to 0 when nothing has been stored.
     */
    public int getLifeTimePurchase() {
        return prefs.getInt("LifeTimePurchase", 0);
    }

    public int getPremiumPurchase() {
        return prefs.getInt("PremiumPurchase", 0);
    }

    public int getUserActionCounter() {
        return prefs.getInt("userActionCounter", 1);
    }


    /**
     * Every setter uses apply, so getters see the new value at once while the disk write finishes
     * in the background.
     */
    public void setPurchasedForever(boolean status) {
        prefs.edit().putBoolean("appPurchasedForever", status).apply();
    }

    public void setFirebaseUserActionCounter(int value) {
        prefs.edit().putInt("firebaseUserActionCounter", value).apply();
    }

    public void setFirebaseAdCounter(int value) {
        prefs.edit().putInt("firebaseAdCounter", value).apply();
    }

    public void setFirebaseOpenAppAdCounter(int value) {
        prefs.edit().putInt("firebaseOpenAppAdCounter", value).apply();
    }

    public void setAdShow(boolean value) {
        prefs.edit().putBoolean("isAdShow", value).apply();
    }

    public void setBannerAdShow(boolean value) {
        prefs.edit().putBoolean("isBannerAdShow", value).apply();
    }

    public void setNativeShowAd(boolean value) {
        prefs.edit().putBoolean("isNativeShowAd", value).apply();
    }

    public void setOnBoardingAdShow(boolean value) {
        prefs.edit().putBoolean("isOnBoardingAdShow", value).apply();
    }

    public void setOpenAppShowAd(boolean value) {
        prefs.edit().putBoolean("isOpenAppShowAd", value).apply();
    }

    public void setLifeTimePurchase(int status) {
        prefs.edit().putInt("LifeTimePurchase", status).apply();
    }

    public void setPremiumPurchase(int status) {
        prefs.edit().putInt("PremiumPurchase", status).apply();
    }

    public void setUserActionCounter(int i) {
        prefs.edit().putInt("userActionCounter", i).apply();
    }
}
