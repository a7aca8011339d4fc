/*
 * Fills a RecyclerView with Lottie animation rows, where positions 0 to 11 each get their own raw
 * animation and a badge, and tapping a row opens a full-screen screen for that position.
 * onBindViewHolder picks both the animation and the badge from the row position alone. It reads
 * purchase flags from PurchasePrefs and per-row trial flags from TrialPrefs. The shared animating
 * field decides whether each bound row loops its animation or is paused at its first frame, and
 * playAnimations and stopAnimations flip it and rebind every row. onViewRecycled releases a row's
 * animation, which the next bind loads again through setAnimation.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.evsatix.appblock.websiteblocker.siteblocker.R;
import com.evsatix.appblock.websiteblocker.siteblocker.customscreens.ActivityCustomScreens_zed;
import com.evsatix.appblock.websiteblocker.siteblocker.customscreens.ActivityFullScreenAnim_zed;

import java.util.List;

import app.blocklist.BlockDataManager;


import app.billing.PurchasePrefs;
import app.billing.TrialPrefs;

import androidx.annotation.NonNull;

public class AnimationListAdapter extends RecyclerView.Adapter<AnimationListAdapter.AnimationViewHolder> {
    public Context context;
    public List<String> items;
    public BlockDataManager imageHelper;
    /**
     * Purchase and trial flags are read again on every bind, so a flag changed elsewhere shows
     * once the row is bound again, for example after playAnimations or stopAnimations.
     */
    public PurchasePrefs displaySettings;
    public TrialPrefs lockSettings;
    /**
     * Shared by every row: true makes each bind loop its animation, false pauses it at frame 0. It
     * starts false, so rows stay still until playAnimations is called.
     */
    public boolean animating ;

    public AnimationListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        displaySettings = new PurchasePrefs(context);
        lockSettings = new TrialPrefs(context);
        animating = false;
    }

    @NonNull
    @Override
    public AnimationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        imageHelper = new BlockDataManager(context);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.design_anim_list, parent, false);
        return new AnimationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AnimationViewHolder holder, int position) {

        // The position is read from the holder rather than the position argument. When the holder
        // has no adapter position this is -1 (RecyclerView.NO_POSITION), no case matches, and no
        // badge or animation is set in this bind.
        final int index = holder.getAdapterPosition();

        try {
            // Rows 0 and 1 always get the unlocked badge, and rows 2 to 11 follow one three-way
            // rule. Row n reads the trial getter and raw animation numbered n+1. For example, row
            // 4 with both purchase flags not 1 and getAnimTrail5() returning 1 shows the orange
            // trial badge over anim5. Positions above 11 match no case.
            switch (index) {
                case 0:
                    Glide.with(context).load(R.drawable.ic_icon_unlocked_anim).into(holder.topImage);
                    holder.animationView.setAnimation(R.raw.anim1);
                    break;
                case 1:
                    Glide.with(context).load(R.drawable.ic_icon_unlocked_anim).into(holder.topImage);
                    holder.animationView.setAnimation(R.raw.anim2);
                    break;
                case 2:
                    // A purchase flag equal to 1 overrides the trial flag. The trial flag is
                    // checked only when neither purchase flag is 1, and any trial value other than
                    // 1 gives the locked badge.
                    if (displaySettings.getPremiumPurchase() == 1 || displaySettings.getLifeTimePurchase() == 1) {
                        Glide.with(context).load(R.drawable.ic_icon_unlocked_anim).into(holder.topImage);
                    }
                    else {
                        if(lockSettings.getAnimTrail3() == 1) {
                            Glide.with(context).load(R.drawable.ic_icon_trial_adapter_orange).into(holder.topImage);
                        }
                        else {
                            Glide.with(context).load(R.drawable.ic_icon_locked).into(holder.topImage);
                        }
                    }
                    // The animation is set whatever badge was chosen, so locked and trial rows
                    // still show their animation in the list.
                    holder.animationView.setAnimation(R.raw.anim3);
                    break;
                case 3:
                    if (displaySettings.getPremiumPurchase() == 1 || displaySettings.getLifeTimePurchase() == 1) {
                        Glide.with(context).load(R.drawable.ic_icon_unlocked_anim).into(holder.topImage);
                    }
                    else {
                        if(lockSettings.getAnimTrail4() == 1) {
                            Glide.with(context).load(R.drawable.ic_icon_trial_adapter_orange).into(holder.topImage);
                        }
                        else {
                            Glide.with(context).load(R.drawable.ic_icon_locked).into(holder.topImage);
                        }
                    }
                    holder.animationView.setAnimation(R.raw.anim4);
                    break;
                case 4:
                    if (displaySettings.getPremiumPurchase() == 1 || displaySettings.getLifeTimePurchase() == 1) {
                        Glide.with(context).load(R.drawable.ic_icon_unlocked_anim).into(holder.topImage);
                    }
                    else {
                        if(lockSettings.getAnimTrail5() == 1) {
                            Glide.with(context).load(R.drawable.ic_icon_trial_adapter_orange).into(holder.topImage);
                        }
                        else {
                            Glide.with(context).load(R.drawable.ic_icon_locked).into(holder.topImage);
                        }
                    }
                    holder.animationView.setAnimation(R.raw.anim5);
                    break;
                case 5:
                    if (displaySettings.getPremiumPurchase() == 1 || displaySettings.getLifeTimePurchase() == 1) {
                        Glide.with(context).load(R.drawable.ic_icon_unlocked_anim).into(holder.topImage);
                    }
                    else {
                        if(lockSettings.getAnimTrail6() == 1) {
                            Glide.with(context).load(R.drawable.ic_icon_trial_adapter_orange).into(holder.topImage);
                        }
                        else {
                            Glide.with(context).load(R.drawable.ic_icon_locked).into(holder.topImage);
                        }
                    }
                    holder.animationView.setAnimation(R.raw.anim6);
                    break;
                case 6:
                    if (displaySettings.getPremiumPurchase() == 1 || displaySettings.getLifeTimePurchase() == 1) {
                        Glide.with(context).load(R.drawable.ic_icon_unlocked_anim).into(holder.topImage);
                    }
                    else {
                        if(lockSettings.getAnimTrail7() == 1) {
                            Glide.with(context).load(R.drawable.ic_icon_trial_adapter_orange).into(holder.topImage);
                        }
                        else {
                            Glide.with(context).load(R.drawable.ic_icon_locked).into(holder.topImage);
                        }
                    }
                    holder.animationView.setAnimation(R.raw.anim7);
                    break;
                case 7:
                    if (displaySettings.getPremiumPurchase() == 1 || displaySettings.getLifeTimePurchase() == 1) {
                        Glide.with(context).load(R.drawable.ic_icon_unlocked_anim).into(holder.topImage);
                    }
                    else {
                        if(lockSettings.getAnimTrail8() == 1) {
                            Glide.with(context).load(R.drawable.ic_icon_trial_adapter_orange).into(holder.topImage);
                        }
                        else {
                            Glide.with(context).load(R.drawable.ic_icon_locked).into(holder.topImage);
                        }
                    }
                    holder.animationView.setAnimation(R.raw.anim8);
                    break;
                case 8:
                    if (displaySettings.getPremiumPurchase() == 1 || displaySettings.getLifeTimePurchase() == 1) {
                        Glide.with(context).load(R.drawable.ic_icon_unlocked_anim).into(holder.topImage);
                    }
                    else {
                        if(lockSettings.getAnimTrail9() == 1) {
                            Glide.with(context).load(R.drawable.ic_icon_trial_adapter_orange).into(holder.topImage);
                        }
                        else {
                            Glide.with(context).load(R.drawable.ic_icon_locked).into(holder.topImage);
                        }
                    }
                    holder.animationView.setAnimation(R.raw.anim9);
                    break;
                case 9:
                    if (displaySettings.getPremiumPurchase() == 1 || displaySettings.getLifeTimePurchase() == 1) {
                        Glide.with(context).load(R.drawable.ic_icon_unlocked_anim).into(holder.topImage);
                    }
                    else {
                        if(lockSettings.getAnimTrail10() == 1) {
                            Glide.with(context).load(R.drawable.ic_icon_trial_adapter_orange).into(holder.topImage);
                        }
                        else {
                            Glide.with(context).load(R.drawable.ic_icon_locked).into(holder.topImage);
                        }
                    }
                    holder.animationView.setAnimation(R.raw.anim10);
                    break;
                case 10:
                    if (displaySettings.getPremiumPurchase() == 1 || displaySettings.getLifeTimePurchase() == 1) {
                        Glide.with(context).load(R.drawable.ic_icon_unlocked_anim).into(holder.topImage);
                    }
                    else {
                        if(lockSettings.getAnimTrail11() == 1) {
                            Glide.with(context).load(R.drawable.ic_icon_trial_adapter_orange).into(holder.topImage);
                        }
                        else {
                            Glide.with(context).load(R.drawable.ic_icon_locked).into(holder.topImage);
                        }
                    }
                    holder.animationView.setAnimation(R.raw.anim11);
                    break;
                case 11:
                    if (displaySettings.getPremiumPurchase() == 1 || displaySettings.getLifeTimePurchase() == 1) {
                        Glide.with(context).load(R.drawable.ic_icon_unlocked_anim).into(holder.topImage);
                    }
                    else {
                        if(lockSettings.getAnimTrail12() == 1) {
                            Glide.with(context).load(R.drawable.ic_icon_trial_adapter_orange).into(holder.topImage);
                        }
                        else {
                            Glide.with(context).load(R.drawable.ic_icon_locked).into(holder.topImage);
                        }
                    }
                    holder.animationView.setAnimation(R.raw.anim12);
                    break;
            }
        } catch (Exception e) {
                // A failure while loading a badge or animation is only printed. The play or pause
                // step below and the click listener still run for the row.
                e.printStackTrace();
            }

            // This runs on every bind, so a row scrolled into view while animating is true starts
            // looping as soon as it is bound.
            if (animating) {
                // Play the animation
                holder.animationView.setRepeatCount(LottieDrawable.INFINITE);
                // Playback is started only when the view is not already running, so a row that is
                // playing is left as it is.
                if (!holder.animationView.isAnimating()) {
                    holder.animationView.playAnimation();
                }
            } else {
                // Stop the animation and reset to the first frame
                if (holder.animationView.isAnimating()) {
                    // Pausing and then setting frame 0 leaves the row showing its first frame. A
                    // row that is not animating is not touched.
                    holder.animationView.pauseAnimation();
                    holder.animationView.setFrame(0);
                }
            }

        // Each bind replaces the listener. The listener captures index from this bind and sends it
        // as the "position" extra, so the full-screen screen receives the row number, not an entry
        // of items.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set through ActivityCustomScreens_zed before startActivity, so it is
                // already set when the full-screen screen is launched.
                ActivityCustomScreens_zed.setFlagSet(true);
                Intent intent = new Intent(context, ActivityFullScreenAnim_zed.class);
                intent.putExtra("position", index);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Only the size of items is used. What each row shows comes from its position, not from
        // the strings in the list.
        return items.size();
    }

    // Stops the animation and frees its composition.
    @Override
    public void onViewRecycled(@NonNull AnimationViewHolder holder) {
        Log.d("recycleTest", "called");
        // Cancelling comes before clearing so the drawable is stopped before its composition is
        // dropped. The cleared composition is loaded again by setAnimation on the next bind.
        holder.animationView.cancelAnimation();
        Drawable drawable = holder.animationView.getDrawable();
        // If the view's drawable is not a LottieDrawable there is no composition to clear, and
        // only the cancel above applies.
        if (drawable instanceof LottieDrawable) {
            ((LottieDrawable) drawable).clearComposition();
        }
    }

    /**
     * Looks up the animation view and the badge image of design_anim_list once per inflated row,
     * so binds reuse them.
     */
    public static class AnimationViewHolder extends RecyclerView.ViewHolder {
        public LottieAnimationView animationView;
        public ImageView topImage;

        public AnimationViewHolder(View view) {
            super(view);
            animationView = (LottieAnimationView) view.findViewById(R.id.anim);
            topImage = view.findViewById(R.id.imgTop);
        }
    }

    /**
     * Sets the shared flag and rebinds all rows, because the flag is applied only inside
     * onBindViewHolder.
     */
    public void playAnimations() {
        Log.d("animTest", "playAnim");
        animating = true;
        notifyDataSetChanged();
    }

    public void stopAnimations() {
        Log.d("animTest", "stopAnim");
        // With the flag false, the rebind below pauses each playing row and resets it to frame 0.
        animating = false;
        notifyDataSetChanged();
    }
}
