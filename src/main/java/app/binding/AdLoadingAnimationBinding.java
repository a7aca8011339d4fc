/*
 * Binds a layout that has no referenced children, so the binding carries only its root
 * RelativeLayout. bind does no child lookups; it only rejects a null view and casts it, and
 * inflate creates the view and hands it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AdLoadingAnimationBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    public AdLoadingAnimationBinding(@NonNull RelativeLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static AdLoadingAnimationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdLoadingAnimationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ad_loading_animation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdLoadingAnimationBinding bind(@NonNull View rootView) {
        // Only null is rejected here; a non-null view that is not a RelativeLayout fails on the
        // cast with ClassCastException instead.
        if (rootView != null) {
            return new AdLoadingAnimationBinding((RelativeLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
