/*
 * Wraps the layout_no_ads layout, exposing one AppCompatButton, one TextView and one ImageView
 * alongside its LinearLayout root. inflate builds the tree and passes the root to bind. bind
 * resolves each child by ID and returns the binding, or throws, naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

public final class LayoutNoAdsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatButton disableButton;

    /**
     * Held as a TextView bound to R.id.btnPin, not as a Button type.
     */
    @NonNull
    public final TextView pinButton;

    /**
     * Filled from R.id.dialog_exit.
     */
    @NonNull
    public final ImageView closeIcon;

    public LayoutNoAdsBinding(@NonNull LinearLayout rootLayout,
            @NonNull AppCompatButton disableButton, @NonNull TextView pinButton,
            @NonNull ImageView closeIcon) {
        this.rootLayout = rootLayout;
        this.disableButton = disableButton;
        this.pinButton = pinButton;
        this.closeIcon = closeIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutNoAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNoAdsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the returned view as the layout's own root for bind. Attaching
        // happens below and requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_no_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNoAdsBinding bind(@NonNull View rootView) {
        int id;
        // If btnDisable is found but btnPin is not, the block exits with id at R.id.btnPin and the
        // message reports that name.
        missingId: {
            id = R.id.btnDisable;
            AppCompatButton disableButton = ViewBindings.findChildViewById(rootView, id);
            if (disableButton == null) {
                break missingId;
            }

            id = R.id.btnPin;
            TextView pinButton = ViewBindings.findChildViewById(rootView, id);
            if (pinButton == null) {
                break missingId;
            }

            id = R.id.dialog_exit;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout.
            return new LayoutNoAdsBinding((LinearLayout) rootView, disableButton, pinButton,
                    closeIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
