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

import i4.c_2;
import i4.d_2;
import l.m0_2;
import l.o0_2;

/**
 * Field names differ from the layout ids: skipButton is btnSkip, bottomLayout is layoutBottom,
 * nextLayout is layoutNext, viewPager is pager and dotsIndicator is worm_dots_indicator.
 */
public final class ActivityGuideZedBinding implements c_2 {

    @m0_2
    public final RelativeLayout root;

    @m0_2
    public final RelativeLayout bottomLayout;

    @m0_2
    public final WormDotsIndicator dotsIndicator;

    @m0_2
    public final LinearLayout nextLayout;

    @m0_2
    public final TextView skipButton;

    @m0_2
    public final ViewPager viewPager;

    /**
     * Parameters run in id lookup order, not field order, so the arguments in bind must follow
     * this list.
     */
    public ActivityGuideZedBinding(@m0_2 RelativeLayout rootView, @m0_2 TextView skipButton, @m0_2 RelativeLayout bottomLayout, @m0_2 LinearLayout nextLayout, @m0_2 ViewPager viewPager, @m0_2 WormDotsIndicator dotsIndicator) {
        this.root = rootView;
        this.skipButton = skipButton;
        this.bottomLayout = bottomLayout;
        this.nextLayout = nextLayout;
        this.viewPager = viewPager;
        this.dotsIndicator = dotsIndicator;
    }

    @Override
    @m0_2
    public RelativeLayout getRoot() {
        return this.root;
    }

    @m0_2
    public static ActivityGuideZedBinding inflate(@m0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @m0_2
    public static ActivityGuideZedBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_guide_zed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @m0_2
    public static ActivityGuideZedBinding bind(@m0_2 View rootView) {
        // id is updated before each lookup, so the thrown message names the first view that is
        // absent.
        int id = R.id.btnSkip;
        TextView textView = (TextView) d_2.a(rootView, id);
        if (textView != null) {
            id = R.id.layoutBottom;
            RelativeLayout relativeLayout = (RelativeLayout) d_2.a(rootView, id);
            if (relativeLayout != null) {
                id = R.id.layoutNext;
                LinearLayout linearLayout = (LinearLayout) d_2.a(rootView, id);
                if (linearLayout != null) {
                    id = R.id.pager;
                    ViewPager viewPager = (ViewPager) d_2.a(rootView, id);
                    if (viewPager != null) {
                        id = R.id.worm_dots_indicator;
                        WormDotsIndicator wormDotsIndicator = (WormDotsIndicator) d_2.a(rootView, id);
                        if (wormDotsIndicator != null) {
                            return new ActivityGuideZedBinding((RelativeLayout) rootView, textView, relativeLayout, linearLayout, viewPager, wormDotsIndicator);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
