/*
 * Binds a RecyclerView of wallpaper previews, loading each drawable resource id from imageIds with
 * Glide at a fixed pixel size and drawing a badge over it. The badge is chosen from purchase flags
 * in PurchasePrefs and per-row trial flags in TrialPrefs, read again on every bind, so a changed
 * flag shows after the row is bound again. Tapping a row opens a full-screen image screen and
 * passes it that row's position.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evsatix.appblock.websiteblocker.siteblocker.R;
import com.evsatix.appblock.websiteblocker.siteblocker.customscreens.ActivityCustomScreens_zed;
import com.evsatix.appblock.websiteblocker.siteblocker.customscreens.ActivityFullScreenImage_zed;

import java.util.List;

import app.blocklist.BlockDataManager;


import app.billing.PurchasePrefs;
import app.billing.TrialPrefs;

import androidx.annotation.NonNull;

/**
 * One row per wallpaper. Rows 0 and 1 always show the unlocked badge. Rows 2 to 9 accept premium
 * or lifetime. Otherwise the row's own trial flag picks the trial badge, and without it the locked
 * badge shows.
 */
public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageViewHolder> {
    public Context context;
    /**
     * Drawable resource ids, one per row. Glide loads each id as a resource, and the list size
     * sets the row count.
     */
    public List<Integer> imageIds;
    public BlockDataManager imageHelper;
    public PurchasePrefs displaySettings;
    public TrialPrefs lockSettings;

    public ImageListAdapter(Context context, List<Integer> imageIds) {
        this.context = context;
        this.imageIds = imageIds;
        displaySettings = new PurchasePrefs(context);
        lockSettings = new TrialPrefs(context);
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        imageHelper = new BlockDataManager(context);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.design_image_list, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // Read from the holder. If the holder has no adapter position this is -1, so imageIds.get
        // throws below and no case of the switch matches.
        final int index = holder.getAdapterPosition();

        try {
            // The preview is resized to the pixel sizes of _150sdp by _230sdp. An out-of-range
            // index throws here and is only printed, so the badge and click steps below still run.
            Glide.with(context).load(imageIds.get(index)).override(context.getResources().getDimensionPixelSize(R.dimen._150sdp),
                    context.getResources().getDimensionPixelSize(R.dimen._230sdp)).into(holder.image);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Row n reads the trial getter numbered n+1. For example, row 2 with neither purchase flag
        // equal to 1 and getWallpaperTrail3() returning 1 shows ic_icon_trial_adapter. Positions
        // above 9 match no case and get no badge in this bind, although their image still loads.
        switch (index) {
            case 0:
            case 1:
                Glide.with(context).load(R.drawable.ic_icon_unlocked_image).into(holder.topImage);
                break;
            case 2:
                // A purchase flag of 1 wins over the trial flag, which is read only when neither
                // purchase flag is 1.
                if (displaySettings.getPremiumPurchase() == 1 || displaySettings.getLifeTimePurchase() == 1) {
                    Glide.with(context).load(R.drawable.ic_icon_unlocked_image).into(holder.topImage);
                }
                else {
                    if(lockSettings.getWallpaperTrail3() == 1) {
                        Glide.with(context).load(R.drawable.ic_icon_trial_adapter).into(holder.topImage);
                    }
                    else {
                        Glide.with(context).load(R.drawable.ic_icon_locked).into(holder.topImage);
                    }
                }
                break;
            case 3:
                if (displaySettings.getPremiumPurchase() == 1 || displaySettings.getLifeTimePurchase() == 1) {
                    Glide.with(context).load(R.drawable.ic_icon_unlocked_image).into(holder.topImage);
                }
                else {
                    if(lockSettings.getWallpaperTrail4() == 1) {
                        Glide.with(context).load(R.drawable.ic_icon_trial_adapter).into(holder.topImage);
                    }
                    else {
                        Glide.with(context).load(R.drawable.ic_icon_locked).into(holder.topImage);
                    }
                }
                break;
            case 4:
                if (displaySettings.getPremiumPurchase() == 1 || displaySettings.getLifeTimePurchase() == 1) {
                    Glide.with(context).load(R.drawable.ic_icon_unlocked_image).into(holder.topImage);
                }
                else {
                    if(lockSettings.getWallpaperTrail5() == 1) {
                        Glide.with(context).load(R.drawable.ic_icon_trial_adapter).into(holder.topImage);
                    }
                    else {
                        Glide.with(context).load(R.drawable.ic_icon_locked).into(holder.topImage);
                    }
                }
                break;
            case 5:
                if (displaySettings.getPremiumPurchase() == 1 || displaySettings.getLifeTimePurchase() == 1) {
                    Glide.with(context).load(R.drawable.ic_icon_unlocked_image).into(holder.topImage);
                }
                else {
                    if(lockSettings.getWallpaperTrail6() == 1) {
                        Glide.with(context).load(R.drawable.ic_icon_trial_adapter).into(holder.topImage);
                    }
                    else {
                        Glide.with(context).load(R.drawable.ic_icon_locked).into(holder.topImage);
                    }
                }
                break;
            case 6:
                if (displaySettings.getPremiumPurchase() == 1 || displaySettings.getLifeTimePurchase() == 1) {
                    Glide.with(context).load(R.drawable.ic_icon_unlocked_image).into(holder.topImage);
                }
                else {
                    if(lockSettings.getWallpaperTrail7() == 1) {
                        Glide.with(context).load(R.drawable.ic_icon_trial_adapter).into(holder.topImage);
                    }
                    else {
                        Glide.with(context).load(R.drawable.ic_icon_locked).into(holder.topImage);
                    }
                }
                break;
            case 7:
                if (displaySettings.getPremiumPurchase() == 1 || displaySettings.getLifeTimePurchase() == 1) {
                    Glide.with(context).load(R.drawable.ic_icon_unlocked_image).into(holder.topImage);
                }
                else {
                    if(lockSettings.getWallpaperTrail8() == 1) {
                        Glide.with(context).load(R.drawable.ic_icon_trial_adapter).into(holder.topImage);
                    }
                    else {
                        Glide.with(context).load(R.drawable.ic_icon_locked).into(holder.topImage);
                    }
                }
                break;
            case 8:
                if (displaySettings.getPremiumPurchase() == 1 || displaySettings.getLifeTimePurchase() == 1) {
                    Glide.with(context).load(R.drawable.ic_icon_unlocked_image).into(holder.topImage);
                }
                else {
                    if(lockSettings.getWallpaperTrail9() == 1) {
                        Glide.with(context).load(R.drawable.ic_icon_trial_adapter).into(holder.topImage);
                    }
                    else {
                        Glide.with(context).load(R.drawable.ic_icon_locked).into(holder.topImage);
                    }
                }
                break;
            case 9:
                if (displaySettings.getPremiumPurchase() == 1 || displaySettings.getLifeTimePurchase() == 1) {
                    Glide.with(context).load(R.drawable.ic_icon_unlocked_image).into(holder.topImage);
                }
                else {
                    if(lockSettings.getWallpaperTrail10() == 1) {
                        Glide.with(context).load(R.drawable.ic_icon_trial_adapter).into(holder.topImage);
                    }
                    else {
                        Glide.with(context).load(R.drawable.ic_icon_locked).into(holder.topImage);
                    }
                }
                break;
        }

        // Each bind replaces the listener. It sends the index captured at this bind as the
        // "position" extra, after setting the flag through ActivityCustomScreens_zed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityCustomScreens_zed.setFlagSet(true);
                Intent intent = new Intent(context, ActivityFullScreenImage_zed.class);
                intent.putExtra("position", index);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from imageIds, while badges exist only for positions 0 to 9.
        return imageIds.size();
    }

    /**
     * Looks up the preview image and the badge image of design_image_list once per inflated row,
     * so binds reuse them.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView topImage;

        public ImageViewHolder(View v) {
            super(v);
            image = (ImageView) itemView.findViewById(R.id.img);
            topImage = (ImageView) itemView.findViewById(R.id.imgTop);

        }
    }
}
