/*
 * Binds activity_transparent_zed, a ConstraintLayout screen with an app icon, a title, a top
 * RelativeLayout section, a bottom ConstraintLayout section and a LinearLayout used as the dismiss
 * control. inflate builds the tree, and bind resolves five children by id. The main layout is the
 * root itself, so in a binding from bind, rootView and layoutMain refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evsatix.appblock.websiteblocker.siteblocker.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TransparentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final LinearLayout btnDismiss;

  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * When built through bind, this is the same instance as rootView; it is set from the root rather
   * than found by id.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView title;

  public TransparentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIcon,
      @NonNull LinearLayout btnDismiss, @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout layoutMain, @NonNull RelativeLayout layoutTop,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.btnDismiss = btnDismiss;
    this.layoutBottom = layoutBottom;
    this.layoutMain = layoutMain;
    this.layoutTop = layoutTop;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransparentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters are not resolved, so a caller adding
    // getRoot() to a container may need to supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transparent_zed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransparentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.btnDismiss;
      LinearLayout btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // findChildViewById only searches beneath the root and cannot return it, so the main layout
      // is taken from the root directly. A non-ConstraintLayout root throws ClassCastException
      // here, before layoutTop and title are checked.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TransparentBinding((ConstraintLayout) rootView, appIcon, btnDismiss, layoutBottom,
          layoutMain, layoutTop, title);
    }
    // The layoutMain step sets no id, so a failure message names one of the five looked-up ids,
    // never the main layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
