package adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

/** The try-out screen's row of blocked sites and keywords: one browser icon each. */
public class SiteListAdapter extends AppListAdapter {
    public SiteListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.appIcon.setImageResource(R.drawable.ic_icon_browser);
        holder.binding.appIcon.setContentDescription(items.get(position).getData());
    }
}
