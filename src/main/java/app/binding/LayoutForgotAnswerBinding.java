/*
 * Binds the forgot-answer dialog layout, whose root is a LinearLayout holding a PIN text button, a
 * send button and an exit image. inflate creates the view and hands it to bind, which resolves the
 * three children in order and returns a binding only when all are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LayoutForgotAnswerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView btnPin;
    @NonNull
    public final AppCompatButton btnSend;
    @NonNull
    public final ImageView dialogExit;

    /**
     * Unlike most bindings here the root type is LinearLayout, so getRoot and the cast in bind
     * both expect a LinearLayout top element.
     */
    public LayoutForgotAnswerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPin, @NonNull AppCompatButton btnSend, @NonNull ImageView dialogExit) {
        this.root = rootView;
        this.btnPin = btnPin;
        this.btnSend = btnSend;
        this.dialogExit = dialogExit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static LayoutForgotAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutForgotAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_forgot_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutForgotAnswerBinding bind(@NonNull View rootView) {
        // i tracks the ID being looked up: btnPin, then btnSend, then dialog_exit. If btnPin
        // resolves but btnSend is null, i stays R.id.btnSend and dialog_exit is never looked up.
        int i = R.id.btnPin;
        TextView btnPin = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (btnPin != null) {
            i = R.id.btnSend;
            AppCompatButton btnSend = (AppCompatButton) ViewBindings.findChildViewById(rootView, i);
            if (btnSend != null) {
                i = R.id.dialog_exit;
                ImageView dialogExit = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (dialogExit != null) {
                    // A root that is not a LinearLayout fails here with ClassCastException even
                    // when all three children were found.
                    return new LayoutForgotAnswerBinding((LinearLayout) rootView, btnPin, btnSend, dialogExit);
                }
            }
        }
        // Turns the last attempted ID into its resource name so the exception points at the
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
