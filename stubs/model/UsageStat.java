// Stand-in for the app-usage library's per-app record ("AppData": name, package, usage time,
// launch count, mobile data, last event time), which no registry serves.
package model;

import java.util.ArrayList;
import java.util.List;

public class UsageStat {
    public String name;
    public String packageName;
    public long usageTime;
    public int launchCount;
    public long mobileData;
    public long lastEventTime;
    /** Foreground sessions as {start, end} in epoch milliseconds, oldest first. */
    public List<long[]> sessions = new ArrayList<>();

    public UsageStat(String packageName) {
        this.packageName = packageName;
        this.name = packageName;
    }
}
