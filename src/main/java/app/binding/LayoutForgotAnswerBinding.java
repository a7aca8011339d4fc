package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

import i4.c_2;
import i4.d_2;
import l.m0_2;
import l.o0_2;

/**
 * Binding for layout_forgot_answer. All three child views are required, and btnPin is a TextView,
 * not a button class.
 */
public final class LayoutForgotAnswerBinding implements c_2 {
    @m0_2
    public final LinearLayout root;
    @m0_2
    public final TextView btnPin;
    @m0_2
    public final AppCompatButton btnSend;
    @m0_2
    public final ImageView dialogExit;

    public LayoutForgotAnswerBinding(@m0_2 LinearLayout rootView, @m0_2 TextView btnPin, @m0_2 AppCompatButton btnSend, @m0_2 ImageView dialogExit) {
        this.root = rootView;
        this.btnPin = btnPin;
        this.btnSend = btnSend;
        this.dialogExit = dialogExit;
    }

    @Override
    @m0_2
    public LinearLayout getRoot() {
        return this.root;
    }

    @m0_2
    public static LayoutForgotAnswerBinding inflate(@m0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @m0_2
    public static LayoutForgotAnswerBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_forgot_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @m0_2
    public static LayoutForgotAnswerBinding bind(@m0_2 View rootView) {
        // Each lookup reassigns i before it runs, so when a view is missing the message built
        // below carries that view's resource name.
        int i = R.id.btnPin;
        TextView btnPin = (TextView) d_2.a(rootView, i);
        if (btnPin != null) {
            i = R.id.btnSend;
            AppCompatButton btnSend = (AppCompatButton) d_2.a(rootView, i);
            if (btnSend != null) {
                i = R.id.dialog_exit;
                ImageView dialogExit = (ImageView) d_2.a(rootView, i);
                if (dialogExit != null) {
                    // dialogExit comes from the id dialog_exit. The root is cast to LinearLayout,
                    // not RelativeLayout as in the other dialogs.
                    return new LayoutForgotAnswerBinding((LinearLayout) rootView, btnPin, btnSend, dialogExit);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
