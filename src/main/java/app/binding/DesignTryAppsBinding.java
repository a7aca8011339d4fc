/*
 * Holds references for the design_try_apps layout, whose RelativeLayout root contains one required
 * ImageView. inflate creates the layout and hands the root to bind, which checks for that single
 * child and fails with its resource name if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

public final class DesignTryAppsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView appIcon;

  /**
   * This is not a separate child view: bind fills it with the root itself, so contentLayout and
   * rootView are the same object.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  public DesignTryAppsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appIcon,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignTryAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignTryAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, a parent is used only for layout params, and a null parent is
    // allowed.
    View root = inflater.inflate(R.layout.design_try_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignTryAppsBinding bind(@NonNull View rootView) {
    // With only one required child, a direct check replaces the labelled-block pattern used
    // elsewhere; the field appIcon receives the view whose id is appicon.
    int id = R.id.appicon;
    ImageView appicon = ViewBindings.findChildViewById(rootView, id);
    if (appicon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This cast and the one below throw ClassCastException if the root is not a RelativeLayout.
    RelativeLayout contentLayout = (RelativeLayout) rootView;

    return new DesignTryAppsBinding((RelativeLayout) rootView, appicon, contentLayout);
  }
}
