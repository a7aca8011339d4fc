/*
 * Binds a bottom sheet layout made of a root RelativeLayout, an install button and a close image.
 * The inflate overloads create the view and pass it to bind, which resolves the button first and
 * then the close image, returning a binding only when both exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BottomSheetLayoutBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final AppCompatButton btnInstall;

    @NonNull
    public final ImageView permissionExit;

    public BottomSheetLayoutBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnInstall, @NonNull ImageView permissionExit) {
        this.root = rootView;
        this.btnInstall = btnInstall;
        this.permissionExit = permissionExit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource is named bottomsheetlayout without separators, unlike the class
        // name.
        View root = inflater.inflate(R.layout.bottomsheetlayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetLayoutBinding bind(@NonNull View rootView) {
        // Lookup order is btnInstall then permission_exit; if btnInstall is null the second lookup
        // is skipped and id still names btnInstall for the error.
        int id = R.id.btnInstall;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (appCompatButton != null) {
            id = R.id.permission_exit;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                return new BottomSheetLayoutBinding((RelativeLayout) rootView, appCompatButton, imageView);
            }
        }
        // Reports whichever ID id held when a lookup first returned null, resolved to its resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
