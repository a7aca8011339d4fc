// Stand-in for the app-usage library's scanner ("scan().getAppLists(view).fetchFor(duration)"
// and its package/timeline queries), which no registry serves. A small replacement over
// UsageStatsManager events (and NetworkStatsManager for an app's mobile data).
// Durations: 0 today, 1 yesterday, 2 last 7 days, 3 last 30 days.
package filter;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import appcontext.AppContextHolder;
import initializer.AppUsageInitializer;
import model.UsageStat;
import usage.UsageView;

public class TimeFilter {
    private static TimeFilter instance;
    private UsageView.Callback callback;
    private int duration;

    public static TimeFilter getInstance() {
        if (instance == null) instance = new TimeFilter();
        return instance;
    }

    public TimeFilter attach(UsageView.Callback callback) {
        this.callback = callback;
        return this;
    }

    public int getDuration() {
        return duration;
    }

    /** Loads the apps used in the range and reports them to the attached callback, posted on the main thread. */
    public void setDuration(int duration) {
        this.duration = duration;
        final UsageView.Callback target = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target == null) return;
            target.onLoading();
            List<UsageStat> list = new ArrayList<>(scan(duration).values());
            list.removeIf(s -> s.usageTime <= 0);
            if (list.isEmpty()) {
                target.onEmpty();
                return;
            }
            Collections.sort(list, (a, b) -> Long.compare(b.usageTime, a.usageTime));
            long total = 0;
            for (UsageStat s : list) total += s.usageTime;
            target.onUsageLoaded(list, total, duration);
        });
    }

    /** One app's usage, sessions and mobile data for the range. */
    public UsageStat loadPackage(String packageName, int duration) {
        UsageStat stat = scan(duration).get(packageName);
        if (stat == null) stat = named(new UsageStat(packageName));
        long[] range = range(duration);
        stat.mobileData = mobileData(packageName, range[0], range[1]);
        return stat;
    }

    static long[] range(int duration) {
        long now = System.currentTimeMillis();
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long today = midnight.getTimeInMillis();
        switch (duration) {
            case 1: return new long[]{today - 86_400_000L, today};
            case 2: return new long[]{now - 7 * 86_400_000L, now};
            case 3: return new long[]{now - 30 * 86_400_000L, now};
            default: return new long[]{today, now};
        }
    }

    private Map<String, UsageStat> scan(int duration) {
        long[] range = range(duration);
        Map<String, UsageStat> stats = new LinkedHashMap<>();
        Map<String, Long> open = new LinkedHashMap<>();
        UsageStatsManager usm = AppUsageInitializer.getUsageStatsManager();
        UsageEvents events = usm.queryEvents(range[0], range[1]);
        UsageEvents.Event event = new UsageEvents.Event();
        while (events != null && events.hasNextEvent()) {
            events.getNextEvent(event);
            String pkg = event.getPackageName();
            UsageStat stat = stats.get(pkg);
            if (stat == null) stats.put(pkg, stat = new UsageStat(pkg));
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                stat.launchCount++;
                stat.lastEventTime = Math.max(stat.lastEventTime, event.getTimeStamp());
                if (!open.containsKey(pkg)) open.put(pkg, event.getTimeStamp());
            } else if (event.getEventType() == UsageEvents.Event.MOVE_TO_BACKGROUND && open.containsKey(pkg)) {
                addSession(stat, open.remove(pkg), event.getTimeStamp());
            }
        }
        for (Map.Entry<String, Long> e : open.entrySet()) {
            addSession(stats.get(e.getKey()), e.getValue(), Math.min(range[1], System.currentTimeMillis()));
        }
        for (UsageStat s : stats.values()) named(s);
        return stats;
    }

    private static void addSession(UsageStat stat, long start, long end) {
        stat.usageTime += end - start;
        stat.sessions.add(new long[]{start, end});
    }

    private static UsageStat named(UsageStat stat) {
        PackageManager pm = AppContextHolder.appContext.getPackageManager();
        try {
            stat.name = pm.getApplicationLabel(pm.getApplicationInfo(stat.packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            stat.name = stat.packageName;
        }
        return stat;
    }

    private static long mobileData(String packageName, long start, long end) {
        long bytes = 0;
        try {
            Context ctx = AppContextHolder.appContext;
            int uid = ctx.getPackageManager().getApplicationInfo(packageName, 0).uid;
            NetworkStatsManager nsm = (NetworkStatsManager) ctx.getSystemService(Context.NETWORK_STATS_SERVICE);
            NetworkStats ns = nsm.queryDetailsForUid(ConnectivityManager.TYPE_MOBILE, null, start, end, uid);
            NetworkStats.Bucket bucket = new NetworkStats.Bucket();
            while (ns.hasNextBucket()) {
                ns.getNextBucket(bucket);
                bytes += bucket.getRxBytes() + bucket.getTxBytes();
            }
            ns.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }
}
