/*
 * Receives fingerprint results for a scan started by startAuthentication and shows each error,
 * failure or help message in the binding's text view. On success it performs one action chosen by
 * the mode flags and then finishes the hosting activity. That action opens a screen, marks
 * clearing as verified in the "prefBlocker" preferences, or broadcasts a local verified event
 * after an optional timed bypass is recorded. The context must be an Activity, since both the
 * lifecycle hook and the final finish() cast it.
 */
package app.billing;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;

import com.evsatix.appblock.websiteblocker.siteblocker.MainActivity;
import com.evsatix.appblock.websiteblocker.siteblocker.applock.ActivityAppLock_zed;

import app.binding.FingerprintVerificationBinding;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import androidx.annotation.RequiresApi;

/**
 * Requires API 23, where FingerprintManager was added; the constructor opens the preferences file
 * once and keeps the flags for onAuthenticationSucceeded.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class FingerprintCallback extends FingerprintManager.AuthenticationCallback {

    public final Context context;
    public SharedPreferences prefs;
    /**
     * Success flags are checked in order: openMainOnSuccess, then clearingMode, then bypassMode;
     * when all are false, the app lock screen opens.
     */
    public boolean openMainOnSuccess, clearingMode;
    public boolean bypassMode;
    /**
     * Read only under bypassMode, where it adds the bypass flag and its expiry time.
     */
    public boolean timedBypass;
    public FingerprintVerificationBinding views;

    public FingerprintCallback(Context context, FingerprintVerificationBinding views, boolean openMainOnSuccess, boolean clearingMode, boolean bypassMode, boolean timedBypass) {
        this.context = context;
        this.views = views;
        this.openMainOnSuccess = openMainOnSuccess;
        this.clearingMode = clearingMode;
        this.bypassMode = bypassMode;
        this.timedBypass = timedBypass;
        prefs = context.getSharedPreferences("prefBlocker", Context.MODE_PRIVATE);
    }

    // Time five minutes from now, formatted as HH:mm
    public final String computeExpireTime() {
        // Only the clock time is kept, so the expiry wraps past midnight: at 23:58 the result is
        // "00:03", with no date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MINUTE, 5);
        Date date = calendar.getTime();
        return new SimpleDateFormat("HH:mm").format(date);
    }

    /**
     * Starts listening with a fresh CancellationSignal; without the fingerprint permission it
     * returns quietly and no callback fires.
     */
    public void startAuthentication(FingerprintManager fingerprintManager,
                                    FingerprintManager.CryptoObject cryptoObject) {
        final CancellationSignal mCancellationSignal = new CancellationSignal();

        //noinspection MissingPermission
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fingerprintManager.authenticate(cryptoObject, mCancellationSignal, 0, this, null);
        // Ties the signal to the activity's lifetime, so the sensor stops listening once that
        // activity is destroyed.
        cancelOnDestroy(mCancellationSignal);
    }

    /**
     * Registers an application-wide lifecycle listener that waits for this specific activity's
     * destruction, then cancels the signal and unregisters itself, so it acts at most once.
     */
    private void cancelOnDestroy(final CancellationSignal signal) {
        final Activity activity = (Activity) context;
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    signal.cancel();
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
    }

    /**
     * Each callback overwrites the previous status text rather than appending to it.
     */
    public final void showStatus(String str) {
        views.txtFingerprint.setText(str);
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        showStatus("Fingerprint Authentication error\n" + errString);
    }

    @Override
    public void onAuthenticationFailed() {
        showStatus("Fingerprint Authentication failed.");
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        showStatus("Fingerprint Authentication help\n" + helpString);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // Whichever branch runs, the hosting activity is finished afterwards.
        if (this.openMainOnSuccess) {
            context.startActivity(new Intent(context, MainActivity.class));
        } else if (clearingMode) {
            prefs.edit().putBoolean("isVerifiedforClearing", true).apply();
        } else if (bypassMode) {
            if (timedBypass) {
                // The bypass flag and its HH:mm expiry are written by two separate editors and
                // apply calls.
                prefs.edit().putBoolean("isByPassEnabled", true).apply();
                prefs.edit().putString("expireBypassTime", computeExpireTime()).apply();
            }
            // The broadcast stays inside this process; listeners of "verificationEvents" get
            // verificationType 3 with status "verified".
            Intent intent1 = new Intent("verificationEvents");
            intent1.putExtra("verificationType", 3);
            intent1.putExtra("status", "verified");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent1);
        } else {
            context.startActivity(new Intent(context, ActivityAppLock_zed.class));
        }
        ((Activity) context).finish();
    }

}
