package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

import i4.c_2;
import i4.d_2;
import l.m0_2;
import l.o0_2;

public final class DialogRepairBinding implements c_2 {

    @m0_2
    public final RelativeLayout root;

    @m0_2
    public final AppCompatButton btnEnable;

    @m0_2
    public final ImageView exit;

    @m0_2
    public final TextView subText;

    @m0_2
    public final TextView titleText;

    @m0_2
    public final ImageView topImage;

    public DialogRepairBinding(@m0_2 RelativeLayout rootView, @m0_2 AppCompatButton btnEnable, @m0_2 ImageView exit, @m0_2 TextView subText, @m0_2 TextView titleText, @m0_2 ImageView topImage) {
        this.root = rootView;
        this.btnEnable = btnEnable;
        this.exit = exit;
        this.subText = subText;
        this.titleText = titleText;
        this.topImage = topImage;
    }

    @Override
    @m0_2
    public RelativeLayout getRoot() {
        return this.root;
    }

    @m0_2
    public static DialogRepairBinding inflate(@m0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @m0_2
    public static DialogRepairBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it. Attaching is done by
        // hand below, so attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_repair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @m0_2
    public static DialogRepairBinding bind(@m0_2 View rootView) {
        // Views are looked up in a fixed order, and id always holds the last one tried. If a view
        // is missing, the exception names the first absent one.
        int id = R.id.btnEnable;
        AppCompatButton appCompatButton = (AppCompatButton) d_2.a(rootView, id);
        if (appCompatButton != null) {
            id = R.id.exit;
            ImageView imageView = (ImageView) d_2.a(rootView, id);
            if (imageView != null) {
                id = R.id.subText;
                TextView textView = (TextView) d_2.a(rootView, id);
                if (textView != null) {
                    id = R.id.titleText;
                    TextView textView2 = (TextView) d_2.a(rootView, id);
                    if (textView2 != null) {
                        id = R.id.topImage;
                        ImageView imageView2 = (ImageView) d_2.a(rootView, id);
                        if (imageView2 != null) {
                            // The root must be a RelativeLayout; any other root type throws
                            // ClassCastException here.
                            return new DialogRepairBinding((RelativeLayout) rootView, appCompatButton, imageView, textView, textView2, imageView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
