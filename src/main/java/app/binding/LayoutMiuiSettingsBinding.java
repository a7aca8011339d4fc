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

import i4.c_2;
import i4.d_2;
import l.m0_2;
import l.o0_2;

/**
 * The root field is declared last, and the constructor takes imageGuide before layoutDesc, unlike
 * the field order. bind passes arguments in constructor order.
 */
public final class LayoutMiuiSettingsBinding implements c_2 {
    @m0_2
    public final AppCompatButton btnEnable;
    @m0_2
    public final ImageView dialogExit;
    @m0_2
    public final LinearLayout layoutDesc;
    @m0_2
    public final ImageView imageGuide;
    @m0_2
    public final TextView txtDescription;
    @m0_2
    public final TextView txtSubTitle;
    @m0_2
    public final RelativeLayout root;

    /**
     * Argument order follows the id lookup order in bind: btnEnable, dialog_exit, imageGuide,
     * layoutDesc, txtDescription, txtSubTitle.
     */
    public LayoutMiuiSettingsBinding(@m0_2 RelativeLayout root, @m0_2 AppCompatButton btnEnable, @m0_2 ImageView dialogExit, @m0_2 ImageView imageGuide, @m0_2 LinearLayout layoutDesc, @m0_2 TextView txtDescription, @m0_2 TextView txtSubTitle) {
        this.root = root;
        this.btnEnable = btnEnable;
        this.dialogExit = dialogExit;
        this.imageGuide = imageGuide;
        this.layoutDesc = layoutDesc;
        this.txtDescription = txtDescription;
        this.txtSubTitle = txtSubTitle;
    }

    @Override
    @m0_2
    public RelativeLayout getRoot() {
        return this.root;
    }

    @m0_2
    public static LayoutMiuiSettingsBinding inflate(@m0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @m0_2
    public static LayoutMiuiSettingsBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached. When attachToParent is true it is added by addView, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_miui_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @m0_2
    public static LayoutMiuiSettingsBinding bind(@m0_2 View rootView) {
        // i always holds the id of the view being looked up, so the message names the first
        // missing one.
        int i = R.id.btnEnable;
        AppCompatButton btnEnable = (AppCompatButton) d_2.a(rootView, i);
        if (btnEnable != null) {
            i = R.id.dialog_exit;
            ImageView dialogExit = (ImageView) d_2.a(rootView, i);
            if (dialogExit != null) {
                i = R.id.imageGuide;
                ImageView imageGuide = (ImageView) d_2.a(rootView, i);
                if (imageGuide != null) {
                    i = R.id.layoutDesc;
                    LinearLayout layoutDesc = (LinearLayout) d_2.a(rootView, i);
                    if (layoutDesc != null) {
                        i = R.id.txtDescription;
                        TextView txtDescription = (TextView) d_2.a(rootView, i);
                        if (txtDescription != null) {
                            i = R.id.txtSubTitle;
                            TextView txtSubTitle = (TextView) d_2.a(rootView, i);
                            if (txtSubTitle != null) {
                                // Reached only when all six views are non-null. A root that is not
                                // a RelativeLayout throws ClassCastException.
                                return new LayoutMiuiSettingsBinding((RelativeLayout) rootView, btnEnable, dialogExit, imageGuide, layoutDesc, txtDescription, txtSubTitle);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
