/*
 * Wraps the inflated guide screen layout so callers reach its skip text, bottom bar, next-button
 * area, pager and dot indicator through typed final fields. Both inflate overloads end in bind,
 * which looks up the five children in a fixed order and either builds the binding or throws, so an
 * instance exists only when every view was found. getRoot returns the outer RelativeLayout, ready
 * to be set as content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;
import com.evsatix.appblock.websiteblocker.siteblocker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityGuideZedBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final WormDotsIndicator dotsIndicator;

    @NonNull
    public final LinearLayout nextLayout;

    @NonNull
    public final TextView skipButton;

    @NonNull
    public final ViewPager viewPager;

    /**
     * bind passes its arguments by position in this order, which differs from the field order
     * above, so reordering these parameters means changing that call too.
     */
    public ActivityGuideZedBinding(@NonNull RelativeLayout rootView, @NonNull TextView skipButton, @NonNull RelativeLayout bottomLayout, @NonNull LinearLayout nextLayout, @NonNull ViewPager viewPager, @NonNull WormDotsIndicator dotsIndicator) {
        this.root = rootView;
        this.skipButton = skipButton;
        this.bottomLayout = bottomLayout;
        this.nextLayout = nextLayout;
        this.viewPager = viewPager;
        this.dotsIndicator = dotsIndicator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityGuideZedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuideZedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; attaching is done by hand so the same bind path
        // runs either way. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_guide_zed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGuideZedBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup about to run, so a null result leaves it naming
        // that view; for example, if btnSkip and layoutBottom resolve but layoutNext does not, the
        // exception names layoutNext.
        int id = R.id.btnSkip;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = R.id.layoutBottom;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout != null) {
                id = R.id.layoutNext;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (linearLayout != null) {
                    id = R.id.pager;
                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
                    if (viewPager != null) {
                        id = R.id.worm_dots_indicator;
                        WormDotsIndicator wormDotsIndicator = (WormDotsIndicator) ViewBindings.findChildViewById(rootView, id);
                        if (wormDotsIndicator != null) {
                            // The cast throws ClassCastException if the layout's top element is
                            // not a RelativeLayout.
                            return new ActivityGuideZedBinding((RelativeLayout) rootView, textView, relativeLayout, linearLayout, viewPager, wormDotsIndicator);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
