/*
 * Shows one icon per blocklist entry and treats each entry's getData() as a package name. setItems
 * replaces the list and redraws every row. onCreateViewHolder inflates DesignTryAppsBinding rows,
 * and onBindViewHolder asks the package manager for each icon. When the package cannot be found, a
 * fixed drawable is used instead.
 */
package adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.DesignTryAppsBinding;
import model.BlocklistModel;

/** The try-out screen's row of blocked apps: one icon per package, read from the package manager. */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ViewHolder> {
    protected final Context context;
    /**
     * Starts empty, so getItemCount returns 0 until setItems is called; subclasses read this field
     * directly when binding.
     */
    protected List<BlocklistModel> items = new ArrayList<>();

    public AppListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<BlocklistModel> items) {
        // The adapter holds the caller's list object itself, so later edits to that list appear
        // only after another notify call.
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DesignTryAppsBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            holder.binding.appIcon.setImageDrawable(
                    context.getPackageManager().getApplicationIcon(items.get(position).getData()));
        } catch (PackageManager.NameNotFoundException e) {
            holder.binding.appIcon.setImageResource(R.drawable.ic_icon_unknown);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final DesignTryAppsBinding binding;

        ViewHolder(DesignTryAppsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
