/*
 * Binds shimmer_layout_small, whose ShimmerFrameLayout root holds an app icon, two body texts, a
 * call-to-action text, a headline and a MediaView from the Google Mobile Ads SDK. bind resolves
 * the six child IDs in order and throws a NullPointerException naming the first one missing.
 * shimmerContainer is not looked up; it is the root itself. ActivitySettingsBinding.bind calls
 * bind on its included view, so a failure here surfaces from that call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evsatix.appblock.websiteblocker.siteblocker.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerLayoutSmallBinding implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout rootView;

    @NonNull
    public final ImageView adAppIcon;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final TextView adBody2;

    @NonNull
    public final TextView adCallToAction;

    @NonNull
    public final TextView adHeadline;

    /**
     * Typed as the ads SDK's MediaView rather than a plain View, so its SDK-specific methods are
     * available without a cast.
     */
    @NonNull
    public final MediaView adMedia;

    /**
     * The same object as rootView, exposed under a second name; both are ShimmerFrameLayout.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerContainer;

    public ShimmerLayoutSmallBinding(@NonNull ShimmerFrameLayout rootView,
            @NonNull ImageView adAppIcon, @NonNull TextView adBody, @NonNull TextView adBody2,
            @NonNull TextView adCallToAction, @NonNull TextView adHeadline,
            @NonNull MediaView adMedia, @NonNull ShimmerFrameLayout shimmerContainer) {
        this.rootView = rootView;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adBody2 = adBody2;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.shimmerContainer = shimmerContainer;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerLayoutSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerLayoutSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout parameters from it without attaching. A
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.shimmer_layout_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerLayoutSmallBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
            // The first of the six IDs missing from the tree ends the block. For example, a tree
            // having ad_app_icon and ad_body but lacking ad_body2 reports ad_body2, and the later
            // IDs are never searched.
            id = R.id.ad_app_icon;
            ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (adAppIcon == null) {
                break missingId;
            }

            id = R.id.ad_body;
            TextView adBody = ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.ad_body2;
            TextView adBody2 = ViewBindings.findChildViewById(rootView, id);
            if (adBody2 == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            TextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.ad_media;
            MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
            if (adMedia == null) {
                break missingId;
            }

            // No lookup here, so id keeps R.id.ad_media. This cast throws a ClassCastException if
            // the root is not a ShimmerFrameLayout, which also covers the identical cast in the
            // constructor call below.
            ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) rootView;

            return new ShimmerLayoutSmallBinding((ShimmerFrameLayout) rootView, adAppIcon, adBody,
                    adBody2, adCallToAction, adHeadline, adMedia, shimmerContainer);
        }
        // Reached only via break. getResourceName turns the failed id into its package:id/name
        // form for the message, e.g. package:id/ad_media when the media view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
