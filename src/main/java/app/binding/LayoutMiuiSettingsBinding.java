/*
 * Binds a settings prompt layout with an enable button, an exit image, a guide image, a
 * description container and two texts under a root RelativeLayout. The inflate overloads feed
 * bind, which looks up six children one after another and returns a full binding or throws for the
 * first missing one. Callers show the root in a dialog and use the fields to set text and handle
 * the enable and exit taps.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LayoutMiuiSettingsBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton btnEnable;
    @NonNull
    public final ImageView dialogExit;
    @NonNull
    public final LinearLayout layoutDesc;
    @NonNull
    public final ImageView imageGuide;
    @NonNull
    public final TextView txtDescription;
    @NonNull
    public final TextView txtSubTitle;
    @NonNull
    public final RelativeLayout root;

    /**
     * Constructor order is not field order: imageGuide comes before layoutDesc here, and root is
     * declared last among the fields; bind must follow this parameter order.
     */
    public LayoutMiuiSettingsBinding(@NonNull RelativeLayout root, @NonNull AppCompatButton btnEnable, @NonNull ImageView dialogExit, @NonNull ImageView imageGuide, @NonNull LinearLayout layoutDesc, @NonNull TextView txtDescription, @NonNull TextView txtSubTitle) {
        this.root = root;
        this.btnEnable = btnEnable;
        this.dialogExit = dialogExit;
        this.imageGuide = imageGuide;
        this.layoutDesc = layoutDesc;
        this.txtDescription = txtDescription;
        this.txtSubTitle = txtSubTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static LayoutMiuiSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMiuiSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_miui_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMiuiSettingsBinding bind(@NonNull View rootView) {
        // Order is btnEnable, dialog_exit, imageGuide, layoutDesc, txtDescription, txtSubTitle; i
        // names the lookup in progress, so if everything up to layoutDesc resolves and
        // txtDescription is null, the exception names txtDescription and txtSubTitle is never
        // searched.
        int i = R.id.btnEnable;
        AppCompatButton btnEnable = (AppCompatButton) ViewBindings.findChildViewById(rootView, i);
        if (btnEnable != null) {
            i = R.id.dialog_exit;
            ImageView dialogExit = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (dialogExit != null) {
                i = R.id.imageGuide;
                ImageView imageGuide = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (imageGuide != null) {
                    i = R.id.layoutDesc;
                    LinearLayout layoutDesc = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                    if (layoutDesc != null) {
                        i = R.id.txtDescription;
                        TextView txtDescription = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (txtDescription != null) {
                            i = R.id.txtSubTitle;
                            TextView txtSubTitle = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (txtSubTitle != null) {
                                // The two ImageViews (dialogExit, imageGuide) and two TextViews
                                // (txtDescription, txtSubTitle) share types, so only their
                                // position keeps them on the right fields.
                                return new LayoutMiuiSettingsBinding((RelativeLayout) rootView, btnEnable, dialogExit, imageGuide, layoutDesc, txtDescription, txtSubTitle);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; the message uses the resource name for i, the first
        // child that was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
