/*
 * Binds a repair dialog layout holding an enable button, an exit image, a title text, a sub text
 * and a top image under a root RelativeLayout. Both inflate overloads end in bind, which looks up
 * five children in sequence and stops at the first missing one, so a returned binding always has
 * every field set. Callers typically set the root as dialog content and wire click handlers
 * through the fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogRepairBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final AppCompatButton btnEnable;

    @NonNull
    public final ImageView exit;

    @NonNull
    public final TextView subText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView topImage;

    /**
     * bind passes arguments by position; the two ImageView parameters (exit, topImage) and the two
     * TextView parameters (subText, titleText) share types, so a swapped order would still compile
     * and silently mix them up.
     */
    public DialogRepairBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnEnable, @NonNull ImageView exit, @NonNull TextView subText, @NonNull TextView titleText, @NonNull ImageView topImage) {
        this.root = rootView;
        this.btnEnable = btnEnable;
        this.exit = exit;
        this.subText = subText;
        this.titleText = titleText;
        this.topImage = topImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DialogRepairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRepairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is only used for layout params during inflation; the view is attached afterwards
        // only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_repair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRepairBinding bind(@NonNull View rootView) {
        // Order is btnEnable, exit, subText, titleText, topImage; if the first three resolve and
        // titleText does not, id is R.id.titleText when the throw runs, and topImage is never
        // searched.
        int id = R.id.btnEnable;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (appCompatButton != null) {
            id = R.id.exit;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.subText;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    id = R.id.titleText;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView2 != null) {
                        id = R.id.topImage;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageView2 != null) {
                            // The root is cast to RelativeLayout, so a layout whose top element is
                            // another ViewGroup fails here with ClassCastException.
                            return new DialogRepairBinding((RelativeLayout) rootView, appCompatButton, imageView, textView, textView2, imageView2);
                        }
                    }
                }
            }
        }
        // A missing child is reported as a NullPointerException carrying the resource name, not as
        // a null binding.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
