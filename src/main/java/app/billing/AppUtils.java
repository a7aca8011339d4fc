/*
 * Static helpers for the app's screens and services, mostly stateless. They resolve an installed
 * app's label and icon into an ImageView, report whether an accessibility service is running or
 * enabled, and post a fixed-id notification that opens the consent screen. buildPermissionDialog
 * hands its button to openAppSettings, which raises the static openedNotificationSettings flag;
 * the remaining methods format or compare small strings such as HH:mm times, title case, device
 * names and comma-joined lists.
 */
package app.billing;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.appcompat.app.AlertDialog;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.evsatix.appblock.websiteblocker.siteblocker.ActivityUserConsent_zed;
import com.evsatix.appblock.websiteblocker.siteblocker.R;
import com.evsatix.appblock.websiteblocker.siteblocker.service.MyAccessibilityService_zed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import androidx.annotation.RequiresApi;

import helpers.ErrorLogger;

public class AppUtils {

    /**
     * Set to true by openAppSettings when its permission argument is "notification"; nothing in
     * this class sets it back to false.
     */
    public static boolean openedNotificationSettings = false;

    /**
     * Looks up pkgName's ApplicationInfo, returns its label and loads the icon into logo with
     * Glide. When the lookup fails, the error is logged, the label becomes "(unknown)" and a
     * placeholder drawable is shown instead.
     */
    public static String bindAppIconAndLabel(Context context, ImageView logo, String pkgName, PackageManager pm) {
        ApplicationInfo ai = null;
        try {
            ai = pm.getApplicationInfo(pkgName, 0);
        } catch (Exception e) {
            ErrorLogger.log(e, new StringBuilder("Error : "), "pkgError");
        }
        String appLabel = ai != null ? (String) pm.getApplicationLabel(ai) : "(unknown)";
        if (!appLabel.equalsIgnoreCase("(unknown)")) {
            try {
                // The icon comes from the context's PackageManager, not pm; a
                // NameNotFoundException here only prints its trace and leaves logo unchanged.
                Drawable appIcon = context.getPackageManager().getApplicationIcon(pkgName);
                Glide.with(context).load(appIcon).into(logo);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            Glide.with(context).load(R.drawable.ic_icon_unknown).into(logo);
        }
        return appLabel;
    }

    // 0 when the service is running, -2 when it is enabled but not running, -1 when it is not enabled
    public static int getAccessibilityStatus(Context context, Class<?> aClass) {
        // The running check comes first, so a service that is both running and enabled reports 0.
        if (MyAccessibilityService_zed.Companion.isActiveNow()) {
            return 0;
        } else if (isAccessibilityServiceEnabled(context, aClass)) {
            return -2;
        } else {
            return -1;
        }
    }

    /**
     * Builds the dialog but does not show it. "Open" passes permission on to openAppSettings,
     * which dismisses the dialog itself; "Cancel" only dismisses.
     */
    public static AlertDialog buildPermissionDialog(Context context, String permission) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("Open Settings");
        alertDialog.setMessage("You need to enable permission from settings for this app to work properly.");
        alertDialog.setPositiveButton("Open", (dialog, which) -> AppUtils.openAppSettings(permission, context, dialog, which));
        alertDialog.setNegativeButton("Cancel", (dialog, which) -> {
            dialog.dismiss();
        });
        return alertDialog.create();
    }

    /**
     * Posts a high-priority notification with a custom RemoteViews layout; tapping it opens
     * ActivityUserConsent_zed. The fixed id 1018 makes each call replace the previous notification
     * rather than add another.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void showBlockingNotification(Context context) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "notify_006");

        Intent intent = new Intent(context, ActivityUserConsent_zed.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls;
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.my_notification_layout);

        notificationBuilder.setSmallIcon(R.drawable.app_icon_small);
        notificationBuilder.setContentTitle("Block Websites");
        notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setContentIntent(pendingIntent);
        // With the id fixed, this keeps a repeated post from sounding or vibrating again while the
        // notification is still shown.
        notificationBuilder.setOnlyAlertOnce(true);
        notificationBuilder.setContent(contentView);

        // Channels exist only from Android 8.0. There, the builder's "notify_006" id is replaced
        // by "channel_id", which is created on every call; creating it again with the same id does
        // not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "channel_id";
            String channelName = "channel name";
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
        }
        notificationManager.notify(1018, notificationBuilder.build());
    }

    /**
     * Reads the secure setting that lists enabled accessibility services as flattened component
     * names joined by ':', e.g. "pkg/.Service:other/x.Y". Returns true when any entry matches the
     * ComponentName of context's package and aClass; an unset setting yields false.
     */
    public static boolean isAccessibilityServiceEnabled(Context context, Class<?> aClass) {
        ComponentName serviceName = new ComponentName(context, aClass);
        String enabledServices = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabledServices == null) return false;
        TextUtils.SimpleStringSplitter colonSplitter = new TextUtils.SimpleStringSplitter(':');
        colonSplitter.setString(enabledServices);
        while (colonSplitter.hasNext()) {
            // unflattenFromString expands the short ".Service" form, so long and short entries
            // both match; a malformed entry gives null and is skipped.
            ComponentName enabledService = ComponentName.unflattenFromString(colonSplitter.next());
            if (enabledService != null && enabledService.equals(serviceName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uppercases the first letter at the start and after any whitespace, leaving every other
     * character as it is: "hello wORLD" gives "Hello WORLD". Null or empty input is returned
     * unchanged.
     */
    public static String toTitleCase(String str) {
        if (TextUtils.isEmpty(str)) return str;
        char[] arr = str.toCharArray();
        boolean capitalizeNext = true;
        String result = "";
        for (char c : arr) {
            // capitalizeNext stays true across non-letters, so digits or punctuation before a word
            // push the capital onward: "1st place" becomes "1St Place".
            if (capitalizeNext && Character.isLetter(c)) {
                result += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            result += c;
        }
        return result;
    }

    /**
     * Parses both strings as 24-hour HH:mm and returns true only when time1 is strictly earlier.
     * For example, "09:30" vs "10:00" is true and equal times are false; a string that fails to
     * parse makes the result false.
     */
    public static boolean isTimeBefore(String time1, String time2) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        try {
            Date date1 = format.parse(time1);
            Date date2 = format.parse(time2);
            if (date1 == null || !date1.before(date2)) {
                return false;
            } else {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Joins names with commas and no spaces: [a, b, c] gives "a,b,c". The list must hold at least
     * one name, since the last element is read unconditionally and get(-1) throws.
     */
    public static String joinNames(List<String> nameList) {
        StringBuilder appNames = new StringBuilder();
        for (int i = 0; i < nameList.size() - 1; i++) {
            appNames.append(nameList.get(i)).append(",");
        }
        appNames.append(nameList.get(nameList.size() - 1));
        return appNames.toString();
    }

    /**
     * Works like joinNames but keeps only the first two characters of each name: [alpha, beta]
     * gives "al,be". Every name needs at least two characters, or substring throws.
     */
    public static String joinNamePrefixes(List<String> nameList) {
        StringBuilder appNames = new StringBuilder();
        for (int i = 0; i < nameList.size() - 1; i++) {
            appNames.append(nameList.get(i).substring(0, 2)).append(",");
        }
        appNames.append(nameList.get(nameList.size() - 1).substring(0, 2));
        return appNames.toString();
    }

    /**
     * Returns the ISO country code of the registered mobile network as TelephonyManager reports
     * it; this can be empty when no network is registered.
     */
    public static String getNetworkCountry(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getNetworkCountryIso();
    }

    /**
     * Manufacturer "maker" with model "Z9" gives "Maker Z9". When the model already starts with
     * the manufacturer (case-sensitive), only the title-cased model is returned, so "maker Z9"
     * also gives "Maker Z9" rather than repeating the maker.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return toTitleCase(model);
        } else {
            return toTitleCase(manufacturer) + " " + model;
        }
    }

    /**
     * Opens this app's system App info page. The flag is raised before the activity starts, so it
     * is set even if starting fails; any exception is printed, and the dialog is dismissed in
     * every case.
     */
    public static void openAppSettings(String permission, Context context, DialogInterface dialog, int which) {
        try {
            if (permission.equals("notification"))
                openedNotificationSettings = true;
            Intent settingsIntent = new Intent();
            settingsIntent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            settingsIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(settingsIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }

    /**
     * Its parameters match DialogInterface.OnClickListener.onClick, so it can serve as a method
     * reference for a button that only closes the dialog.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Strips every leading and trailing '/' and keeps inner ones: "//a/b//" becomes "a/b", and
     * "///" becomes an empty string.
     */
    public static String trimSlashes(String value) {
        String s1 = value;
        while (s1.startsWith("/"))
            s1 = s1.substring(1);
        while (s1.endsWith("/"))
            s1 = s1.substring(0, s1.length() - 1);
        return s1;
    }

}
