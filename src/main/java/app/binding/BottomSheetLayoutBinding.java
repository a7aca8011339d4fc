package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

import i4.c_2;
import i4.d_2;
import l.m0_2;
import l.o0_2;

/**
 * Binds bottomsheetlayout: an install button and the permission_exit image, held as
 * permissionExit.
 */
public final class BottomSheetLayoutBinding implements c_2 {

    @m0_2
    public final RelativeLayout root;

    @m0_2
    public final AppCompatButton btnInstall;

    @m0_2
    public final ImageView permissionExit;

    public BottomSheetLayoutBinding(@m0_2 RelativeLayout rootView, @m0_2 AppCompatButton btnInstall, @m0_2 ImageView permissionExit) {
        this.root = rootView;
        this.btnInstall = btnInstall;
        this.permissionExit = permissionExit;
    }

    @Override
    @m0_2
    public RelativeLayout getRoot() {
        return this.root;
    }

    @m0_2
    public static BottomSheetLayoutBinding inflate(@m0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @m0_2
    public static BottomSheetLayoutBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching happens through addView, which throws
        // on a null parent.
        View root = inflater.inflate(R.layout.bottomsheetlayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @m0_2
    public static BottomSheetLayoutBinding bind(@m0_2 View rootView) {
        // id tracks the current lookup, so the exception names whichever of the two views is
        // missing.
        int id = R.id.btnInstall;
        AppCompatButton appCompatButton = (AppCompatButton) d_2.a(rootView, id);
        if (appCompatButton != null) {
            id = R.id.permission_exit;
            ImageView imageView = (ImageView) d_2.a(rootView, id);
            if (imageView != null) {
                return new BottomSheetLayoutBinding((RelativeLayout) rootView, appCompatButton, imageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
