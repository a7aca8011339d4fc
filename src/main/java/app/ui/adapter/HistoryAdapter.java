/*
 * Shows blocked-site history records in a RecyclerView, one row per record. Each row has a browser
 * icon, the site, the URL, the blocking source, the date and time, and a per-row selection tick.
 * setItems and updateItems replace the whole list and redraw it, while the bulk methods change
 * each record's enabled or selected flag in place. A row click toggles the record's selected flag
 * and its tick directly, then reports the change to the SelectionListener, which must be
 * registered before any row is clicked.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.evsatix.appblock.websiteblocker.siteblocker.R;

import androidx.annotation.NonNull;

import app.blocklist.BlockDataManager;

import model.BlockedHistoryModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final static int VIEW_TYPE_DEFAULT = 0;
    public Context context;
    public BlockDataManager store;
    /**
     * Null until setItems or updateItems runs. getItemCount treats null as empty, but the checkbox
     * and select methods iterate the list directly and need it set first.
     */
    public List<BlockedHistoryModel> items;
    public SelectionListener listener;

    public HistoryAdapter(Context context) {
        this.context = context;
    }

    public void setItems(ArrayList<BlockedHistoryModel> arrayList) {
        this.items = arrayList;
        notifyDataSetChanged();
    }

    public void updateItems(List<BlockedHistoryModel> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    /**
     * Sets each record's enabled flag to true and redraws. The row binding in this adapter reads
     * only the selected flag, not enabled.
     */
    public void showCheckboxes() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setEnabled(true);
        }
        notifyDataSetChanged();
    }

    public void hideCheckboxes() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setEnabled(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Changes only the selected flags and does not notify the adapter, so ticks already on screen
     * keep their old visibility until those rows are rebound.
     */
    public void selectAll() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(true);
        }
    }

    public void deselectAll() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(false);
        }
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.listener = selectionListener;
    }

    @Override
    public int getItemCount() {
        List<BlockedHistoryModel> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int i) {
        // Always the single type VIEW_TYPE_DEFAULT, since every row uses the same layout.
        return 0;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // A fresh BlockDataManager is created and stored in store each time a holder is created,
        // replacing the previous one.
        store = new BlockDataManager(context);
        return new HistoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.design_history, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {

        // The position is read once here and captured by the click listener below, so a click
        // reports the index the row had when it was bound.
        final int position = holder.getAdapterPosition();
        final BlockedHistoryModel item = items.get(position);

        RequestBuilder<Drawable> load;
        RequestOptions options;

        // The browser package name picks the icon: six known package names across four branches
        // map to dedicated drawables, and any other name falls back to a generic browser icon.
        // getBrowser must not return null, or the first equals call throws.
        if (item.getBrowser().equals("com.android.chrome")) {
            load = Glide.with(context)
                    .load(R.drawable.ic_icon_chrome);
            options = new RequestOptions();
        } else if (item.getBrowser().equals("org.mozilla.firefox")) {
            load = Glide.with(context)
                    .load(R.drawable.ic_icon_mozilla);
            options = new RequestOptions();
        } else if (item.getBrowser().equals("com.opera.browser")) {
            load = Glide.with(context)
                    .load(R.drawable.ic_icon_opera);
            options = new RequestOptions();
        } else if (item.getBrowser().equals("com.sec.android.app.sbrowser") ||
                item.getBrowser().equals("com.sec.android.app.sbrowser.lite") ||
                item.getBrowser().equals("com.sec.android.app.sbrowser.beta")) {
            load = Glide.with(context)
                    .load(R.drawable.ic_samsung_internet);
            options = new RequestOptions();
        } else {
            load = Glide.with(context)
                    .load(R.drawable.ic_icon_browser);
            options = new RequestOptions();
        }
        // Every branch shares the same decoding: 32-bit ARGB, resized to 92 by 92 pixels.
        load.apply(options
                .format(DecodeFormat.PREFER_ARGB_8888)
                .override(92, 92))
                .into(((HistoryViewHolder) holder).icon);


        ((HistoryViewHolder) holder).titleText.setText(item.getWebsite());
        ((HistoryViewHolder) holder).dataText.setText(item.getUrl());
        ((HistoryViewHolder) holder).blockedByText.setText(item.getBlockedBy());

        // getTime must hold epoch milliseconds as a decimal string; anything else makes
        // Long.parseLong throw NumberFormatException. The formats use the device's default time
        // zone, and Locale.US fixes the AM/PM marker, so a record at 13:05 shows its time as 1:05
        // PM.
        Date date = new Date(Long.parseLong(item.getTime()));
        DateFormat dfDate = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        DateFormat dfTime = new SimpleDateFormat("h:mm a", Locale.US);

        ((HistoryViewHolder) holder).dateText.setText(dfDate.format(date));
        ((HistoryViewHolder) holder).timeText.setText(dfTime.format(date));

        ((HistoryViewHolder) holder).tickIcon.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        ((HistoryViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the selected flag and the tick without rebinding. In both cases the
                // listener gets multiSelect as true and the new selected state as its last
                // argument.
                if (!item.isSelected()) {
                    item.setSelected(true);
                    listener.onSelectionChanged(items, true, position, true);
                    ((HistoryViewHolder) holder).tickIcon.setVisibility(View.VISIBLE);
                    Log.d("testingSelected", "select");
                } else {
                    item.setSelected(false);
                    listener.onSelectionChanged(items, true, position, false);
                    ((HistoryViewHolder) holder).tickIcon.setVisibility(View.GONE);
                    Log.d("testingSelected", "unselect");
                }
            }
        });
    }

    /**
     * Looks up the row's icon, its tick and its five text views once, so binding does not repeat
     * findViewById.
     */
    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public ImageView tickIcon;
        public TextView titleText;
        public TextView dataText;
        public TextView blockedByText;
        public TextView dateText;
        public TextView timeText;
        public HistoryViewHolder(View view) {
            super(view);

            this.icon = view.findViewById(R.id.img);
            this.tickIcon = view.findViewById(R.id.img_tick);
            this.titleText = view.findViewById(R.id.txt_data_title);
            this.dataText = view.findViewById(R.id.txt_data);
            this.blockedByText = view.findViewById(R.id.txt_blocked_by);
            this.dateText = view.findViewById(R.id.txt_date);
            this.timeText = view.findViewById(R.id.txt_time);
        }
    }

    public interface SelectionListener {
        void onModeChanged(boolean enabled);
        /**
         * Receives the full current record list on every toggle, not just the changed record,
         * along with the captured position and the new selected state.
         */
        void onSelectionChanged(List<BlockedHistoryModel> object, boolean multiSelect, int position, boolean selected);
    }
}
