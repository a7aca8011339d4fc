package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

import i4.c_2;
import i4.d_2;
import l.m0_2;
import l.o0_2;

/**
 * Binding for app_open_loading, with one required child, img, inside a RelativeLayout root.
 */
public final class AppOpenLoadingBinding implements c_2 {
    @m0_2
    public final ImageView img;
    @m0_2
    public final RelativeLayout root;

    public AppOpenLoadingBinding(@m0_2 RelativeLayout root, @m0_2 ImageView img) {
        this.root = root;
        this.img = img;
    }

    @Override
    @m0_2
    public RelativeLayout getRoot() {
        return this.root;
    }

    @m0_2
    public static AppOpenLoadingBinding inflate(@m0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @m0_2
    public static AppOpenLoadingBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_open_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @m0_2
    public static AppOpenLoadingBinding bind(@m0_2 View rootView) {
        // A missing img is the only failure path. The message repeats R.id.img because there is no
        // running id variable.
        ImageView img = (ImageView) d_2.a(rootView, R.id.img);
        if (img != null) {
            return new AppOpenLoadingBinding((RelativeLayout) rootView, img);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.img)));
    }
}
