/*
 * Shows one UsageStat per row, using views looked up once by id in design_insights. setItems
 * replaces the list and redraws all rows. Each bind fills in the name, the launch count, the
 * formatted usage time and the installed app's icon. It also attaches a click that reports the
 * package name to whichever listener is set when the tap happens.
 */
package adapters;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

import java.util.ArrayList;
import java.util.List;

import app.billing.BlockerState;
import model.UsageStat;

/**
 * One row per app on the insights screen: icon, name, launches and time used in the chosen range.
 * Tapping a row reports its package name.
 */
public class InsightsAdapter extends RecyclerView.Adapter<InsightsAdapter.ViewHolder> {
    public interface OnPackageClickListener {
        void onPackageClick(String packageName);
    }

    private final Context context;
    /**
     * Starts empty. setItems may store null, and getItemCount then reports zero rows.
     */
    private List<UsageStat> items = new ArrayList<>();
    private OnPackageClickListener listener;

    public InsightsAdapter(Context context) {
        this.context = context;
    }

    public void setOnPackageClickListener(OnPackageClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<UsageStat> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.design_insights, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UsageStat item = items.get(position);
        holder.name.setText(item.name);
        // Built by plain concatenation; a launchCount of 3 shows "3 launches".
        holder.launches.setText(item.launchCount + " launches");
        holder.usageTime.setText(BlockerState.BlockerHelper.formatDuration(item.usageTime));
        try {
            holder.icon.setImageDrawable(context.getPackageManager().getApplicationIcon(item.packageName));
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found gets the system's default activity icon, which also
            // replaces an icon left from a recycled holder.
            holder.icon.setImageDrawable(context.getPackageManager().getDefaultActivityIcon());
        }
        // Set on every bind, so a recycled row reports the item it now shows. The listener is read
        // at tap time, and the tap does nothing while it is null.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onPackageClick(item.packageName);
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView launches;
        final TextView usageTime;

        /**
         * Views are looked up once per holder, so a bind only sets values. An id absent from the
         * layout leaves its field null.
         */
        ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.appIcon);
            name = view.findViewById(R.id.txtAppName);
            launches = view.findViewById(R.id.txtLaunches);
            usageTime = view.findViewById(R.id.txtUsageTime);
        }
    }
}
