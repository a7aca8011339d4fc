/*
 * Wraps the bottomsheetlayout_guide layout, exposing its two AppCompatButtons and one TextView
 * alongside the LinearLayout root. inflate builds the tree and hands the root to bind. bind
 * resolves each child by ID and either returns the populated binding or throws, naming the first
 * ID that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

public final class BottomsheetlayoutGuideBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final AppCompatButton openButton;

    /**
     * Filled from R.id.txt2 in bind, so search the layout by that ID rather than by this field's
     * name.
     */
    @NonNull
    public final TextView messageText;

    public BottomsheetlayoutGuideBinding(@NonNull LinearLayout rootLayout,
            @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton openButton,
            @NonNull TextView messageText) {
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.openButton = openButton;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BottomsheetlayoutGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetlayoutGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root, which bind casts; the parent only
        // supplies layout params. Attaching happens below when requested, and that path needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.bottomsheetlayout_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetlayoutGuideBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress. For example, if btnCancel and btnOpen exist but txt2
        // does not, the block is left with id at R.id.txt2 and the message names it.
        missingId: {
            id = R.id.btnCancel;
            AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.btnOpen;
            AppCompatButton openButton = ViewBindings.findChildViewById(rootView, id);
            if (openButton == null) {
                break missingId;
            }

            id = R.id.txt2;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout.
            return new BottomsheetlayoutGuideBinding((LinearLayout) rootView, cancelButton,
                    openButton, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
