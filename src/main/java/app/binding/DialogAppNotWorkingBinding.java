/*
 * Binds the dialog_app_not_working layout: a RelativeLayout root holding btnOpenGuide, exit,
 * titleText and topImage. The inflate overloads inflate the layout and call bind. bind resolves
 * the four IDs in that order and throws a NullPointerException carrying the resource name of the
 * first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evsatix.appblock.websiteblocker.siteblocker.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAppNotWorkingBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnOpenGuide;

    /**
     * exit and topImage are both ImageViews; only their IDs, R.id.exit and R.id.topImage, tell
     * them apart.
     */
    @NonNull
    public final ImageView exit;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView topImage;

    public DialogAppNotWorkingBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btnOpenGuide, @NonNull ImageView exit,
            @NonNull TextView titleText, @NonNull ImageView topImage) {
        this.rootView = rootView;
        this.btnOpenGuide = btnOpenGuide;
        this.exit = exit;
        this.titleText = titleText;
        this.topImage = topImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAppNotWorkingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater builds no layout parameters for the root from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAppNotWorkingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_app_not_working, parent, false);
        // The view is added by hand so the returned binding wraps the inflated root rather than
        // the parent. A true flag with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAppNotWorkingBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.btnOpenGuide;
            AppCompatButton btnOpenGuide = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenGuide == null) {
                break missingId;
            }

            id = R.id.exit;
            ImageView exit = ViewBindings.findChildViewById(rootView, id);
            if (exit == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.topImage;
            ImageView topImage = ViewBindings.findChildViewById(rootView, id);
            if (topImage == null) {
                break missingId;
            }

            // Every lookup succeeded. The cast throws a ClassCastException if the root is not a
            // RelativeLayout.
            return new DialogAppNotWorkingBinding((RelativeLayout) rootView, btnOpenGuide, exit,
                    titleText, topImage);
        }
        // Only a break reaches this point. For example, a tree lacking R.id.titleText but holding
        // btnOpenGuide and exit reports the titleText name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
