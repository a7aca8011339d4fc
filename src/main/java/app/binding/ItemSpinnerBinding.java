/*
 * Binds item_spinner, a RelativeLayout root holding one TextView, txtType. bind finds txtType by
 * ID or throws a NullPointerException naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evsatix.appblock.websiteblocker.siteblocker.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSpinnerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView txtType;

    public ItemSpinnerBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtType) {
        this.rootView = rootView;
        this.txtType = txtType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout parameters from it without attaching.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpinnerBinding bind(@NonNull View rootView) {
        // With a single lookup no labeled block is needed; the null check throws directly with the
        // name of R.id.txtType.
        int id = R.id.txtType;
        TextView txtType = ViewBindings.findChildViewById(rootView, id);
        if (txtType == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast comes after the lookup, so a root of another type fails with a
        // ClassCastException only once txtType has been found.
        return new ItemSpinnerBinding((RelativeLayout) rootView, txtType);
    }
}
