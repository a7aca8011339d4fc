package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

import i4.c_2;
import l.m0_2;
import l.o0_2;

/**
 * Holds the root of ad_loading_animation. The layout has no child views that need binding, so only
 * the root is kept.
 */
public final class AdLoadingAnimationBinding implements c_2 {

    @m0_2
    public final RelativeLayout root;

    public AdLoadingAnimationBinding(@m0_2 RelativeLayout root) {
        this.root = root;
    }

    @Override
    @m0_2
    public RelativeLayout getRoot() {
        return this.root;
    }

    @m0_2
    public static AdLoadingAnimationBinding inflate(@m0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @m0_2
    public static AdLoadingAnimationBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ad_loading_animation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @m0_2
    public static AdLoadingAnimationBinding bind(@m0_2 View rootView) {
        // A null root fails here with a message naming the parameter. A root that is not a
        // RelativeLayout fails the cast below instead.
        if (rootView != null) {
            return new AdLoadingAnimationBinding((RelativeLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
