/*
 * Wraps the activity_insight_detail layout so callers get its thirteen required child views and
 * its RelativeLayout root as typed final fields. inflate builds the view tree and passes its root
 * to bind. bind looks up each child by ID in a fixed order and returns a complete binding, or
 * throws on the first ID it cannot find. The fields are set once in the constructor, so a binding
 * stays tied to the one view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

public final class ActivityInsightDetailBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind gets it by casting the view it was given, so the layout's top
     * element has to be a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView dataUsed;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final TextView lastLaunched;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final RelativeLayout layoutTitle;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView nameText;

    /**
     * Bound to R.id.timelineRecyclerView. Nothing here sets an adapter or layout manager, so the
     * caller must supply both before any rows appear.
     */
    @NonNull
    public final RecyclerView timelineRecyclerView;

    @NonNull
    public final RelativeLayout totalTimeLayout;

    @NonNull
    public final TextView totalTimesLaunched;

    @NonNull
    public final TextView totalUsageTime;

    /**
     * Does no checks of its own. Code that calls it directly instead of through bind must pass
     * non-null views in exactly this order, since several parameters share a type.
     */
    public ActivityInsightDetailBinding(@NonNull RelativeLayout rootLayout,
            @NonNull CardView cardView, @NonNull TextView dataUsed, @NonNull ImageView icon,
            @NonNull ImageView imageBack, @NonNull TextView lastLaunched,
            @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutTitle,
            @NonNull LinearLayout linearLayout, @NonNull TextView nameText,
            @NonNull RecyclerView timelineRecyclerView, @NonNull RelativeLayout totalTimeLayout,
            @NonNull TextView totalTimesLaunched, @NonNull TextView totalUsageTime) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.dataUsed = dataUsed;
        this.icon = icon;
        this.imageBack = imageBack;
        this.lastLaunched = lastLaunched;
        this.layoutBottom = layoutBottom;
        this.layoutTitle = layoutTitle;
        this.linearLayout = linearLayout;
        this.nameText = nameText;
        this.timelineRecyclerView = timelineRecyclerView;
        this.totalTimeLayout = totalTimeLayout;
        this.totalTimesLaunched = totalTimesLaunched;
        this.totalUsageTime = totalUsageTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityInsightDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInsightDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params from it. Passing false makes the
        // returned value the inflated root rather than the parent, which is the view bind expects.
        // Attaching is then done by hand below.
        View root = inflater.inflate(R.layout.activity_insight_detail, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInsightDetailBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up when the block is left early, so the error below names the
        // exact view that was absent.
        int id;
        // The first miss breaks out, so only one ID is reported even if several are absent. For
        // example, if card_view is found but data_used is not, id stays R.id.data_used and the
        // message ends with that name.
        missingId: {
            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.data_used;
            TextView dataUsed = ViewBindings.findChildViewById(rootView, id);
            if (dataUsed == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
            if (imageBack == null) {
                break missingId;
            }

            id = R.id.last_launched;
            TextView lastLaunched = ViewBindings.findChildViewById(rootView, id);
            if (lastLaunched == null) {
                break missingId;
            }

            id = R.id.layoutBottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layoutTitle;
            RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.linear_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.timelineRecyclerView;
            RecyclerView timelineRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (timelineRecyclerView == null) {
                break missingId;
            }

            id = R.id.total_time_layout;
            RelativeLayout totalTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (totalTimeLayout == null) {
                break missingId;
            }

            id = R.id.total_times_launched;
            TextView totalTimesLaunched = ViewBindings.findChildViewById(rootView, id);
            if (totalTimesLaunched == null) {
                break missingId;
            }

            id = R.id.total_usage_time;
            TextView totalUsageTime = ViewBindings.findChildViewById(rootView, id);
            if (totalUsageTime == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed. The cast throws ClassCastException
            // if rootView is not a RelativeLayout.
            return new ActivityInsightDetailBinding((RelativeLayout) rootView, cardView, dataUsed,
                    icon, imageBack, lastLaunched, layoutBottom, layoutTitle, linearLayout,
                    nameText, timelineRecyclerView, totalTimeLayout, totalTimesLaunched,
                    totalUsageTime);
        }
        // Turns the numeric ID into its "package:id/name" form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
