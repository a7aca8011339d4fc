// Stand-in for the app-usage library's view contract (getUsageData plus show/hideProgress),
// which no registry serves.
package usage;

import java.util.List;

import model.UsageStat;

public class UsageView {
    public interface Callback {
        void onLoading();

        void onUsageLoaded(List<UsageStat> modelList, long totalTime, int duration);

        void onEmpty();
    }
}
