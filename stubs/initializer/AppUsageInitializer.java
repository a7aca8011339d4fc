// Stand-in for the app-usage library's data-manager start-up ("init()"), which no registry
// serves. It looks up UsageStatsManager for TimeFilter.
package initializer;

import android.app.usage.UsageStatsManager;
import android.content.Context;

import appcontext.AppContextHolder;

public class AppUsageInitializer {
    static UsageStatsManager usageStatsManager;

    public static void initialize() {
        usageStatsManager = (UsageStatsManager) AppContextHolder.appContext.getSystemService(Context.USAGE_STATS_SERVICE);
    }

    public static UsageStatsManager getUsageStatsManager() {
        if (usageStatsManager == null) initialize();
        return usageStatsManager;
    }
}
