/*
 * Binds the app-open loading layout, which has a single ImageView child with ID img inside a root
 * RelativeLayout. inflate creates the view and hands it to bind, which finds that one child and
 * builds the binding, or throws if the layout lacks it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AppOpenLoadingBinding implements ViewBinding {
    @NonNull
    public final ImageView img;
    @NonNull
    public final RelativeLayout root;

    public AppOpenLoadingBinding(@NonNull RelativeLayout root, @NonNull ImageView img) {
        this.root = root;
        this.img = img;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static AppOpenLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppOpenLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_open_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppOpenLoadingBinding bind(@NonNull View rootView) {
        // With only one required child, no running id variable is needed; R.id.img is used both
        // for the lookup and, if it fails, for the error message below.
        ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img);
        if (img != null) {
            return new AppOpenLoadingBinding((RelativeLayout) rootView, img);
        }
        // The message names the img resource, since it is the only view that can be missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.img)));
    }
}
