/*
 * Binds the dialog_buy layout, whose LinearLayout root carries btnBuy, btnDismiss, btnTrial and
 * txtItemName. bind looks up those four by ID in order and fails with a NullPointerException
 * naming the first one missing. contentLayout is not looked up: it is the root view itself, so the
 * rootView and contentLayout fields refer to the same object.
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
import com.evsatix.appblock.websiteblocker.siteblocker.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBuyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * btnBuy and btnTrial are typed as LinearLayout, not as buttons, to match the views found
     * under those IDs.
     */
    @NonNull
    public final LinearLayout btnBuy;

    @NonNull
    public final ImageView btnDismiss;

    @NonNull
    public final LinearLayout btnTrial;

    /**
     * The same object as rootView, set from the root in bind.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView txtItemName;

    public DialogBuyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBuy,
            @NonNull ImageView btnDismiss, @NonNull LinearLayout btnTrial,
            @NonNull LinearLayout contentLayout, @NonNull TextView txtItemName) {
        this.rootView = rootView;
        this.btnBuy = btnBuy;
        this.btnDismiss = btnDismiss;
        this.btnTrial = btnTrial;
        this.contentLayout = contentLayout;
        this.txtItemName = txtItemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBuyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false supplies layout parameters from it without attaching. The view
        // is attached below only on request, and a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_buy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBuyBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.btnBuy;
            LinearLayout btnBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnBuy == null) {
                break missingId;
            }

            id = R.id.btnDismiss;
            ImageView btnDismiss = ViewBindings.findChildViewById(rootView, id);
            if (btnDismiss == null) {
                break missingId;
            }

            id = R.id.btnTrial;
            LinearLayout btnTrial = ViewBindings.findChildViewById(rootView, id);
            if (btnTrial == null) {
                break missingId;
            }

            // Uses the root itself with no lookup, so id is not updated and this step never takes
            // the missing-view path. A root that is not a LinearLayout fails on this cast with a
            // ClassCastException before txtItemName is checked.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.txtItemName;
            TextView txtItemName = ViewBindings.findChildViewById(rootView, id);
            if (txtItemName == null) {
                break missingId;
            }

            return new DialogBuyBinding((LinearLayout) rootView, btnBuy, btnDismiss, btnTrial,
                    contentLayout, txtItemName);
        }
        // Reached only via break, with id naming the failed lookup. For example, a tree with
        // btnBuy but no btnDismiss reports btnDismiss, and btnTrial is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
