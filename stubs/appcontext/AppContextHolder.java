// Stand-in for the app-usage library's context holder (the embedded usage monitor's
// "instantiate(context)" step), which no registry serves. Only the member the app calls.
package appcontext;

import android.content.Context;

public class AppContextHolder {
    /** Set by AppUsageProvider.onCreate before AppUsageInitializer.initialize(). */
    public static Context appContext;
}
