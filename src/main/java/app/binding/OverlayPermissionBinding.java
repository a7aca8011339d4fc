/*
 * Binds the activity_overlay_permission layout into a holder of six final references: the
 * RelativeLayout root, three AppCompatButtons and two RelativeLayout sections. inflate creates the
 * layout and hands the root to bind. bind resolves the five children in a fixed order and builds
 * the holder only when all of them are present. Otherwise it throws a NullPointerException whose
 * message is the resource name of the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

public final class OverlayPermissionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatButton btnNotificationPermission;

  @NonNull
  public final AppCompatButton btnTurnOnOverlay;

  @NonNull
  public final RelativeLayout layoutNotificationPermission;

  @NonNull
  public final RelativeLayout layoutOverlay;

  /**
   * Assigns the references without checks. Instances made by bind always have all five children
   * resolved, but direct callers must supply them.
   */
  public OverlayPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatButton btnNotificationPermission,
      @NonNull AppCompatButton btnTurnOnOverlay,
      @NonNull RelativeLayout layoutNotificationPermission,
      @NonNull RelativeLayout layoutOverlay) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnNotificationPermission = btnNotificationPermission;
    this.btnTurnOnOverlay = btnTurnOnOverlay;
    this.layoutNotificationPermission = layoutNotificationPermission;
    this.layoutOverlay = layoutOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // id is set before each lookup so that the throw below names the failing one. For example,
      // with btnContinue present and btnNotificationPermission absent, the message names
      // btnNotificationPermission and the remaining three lookups are skipped.
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnNotificationPermission;
      AppCompatButton btnNotificationPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationPermission == null) {
        break missingId;
      }

      id = R.id.btnTurnOnOverlay;
      AppCompatButton btnTurnOnOverlay = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOnOverlay == null) {
        break missingId;
      }

      id = R.id.layoutNotificationPermission;
      // The generic lookup casts on assignment, so the view with this id must be a RelativeLayout;
      // any other layout class throws ClassCastException.
      RelativeLayout layoutNotificationPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotificationPermission == null) {
        break missingId;
      }

      id = R.id.layoutOverlay;
      RelativeLayout layoutOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverlay == null) {
        break missingId;
      }

      return new OverlayPermissionBinding((RelativeLayout) rootView, btnContinue,
          btnNotificationPermission, btnTurnOnOverlay, layoutNotificationPermission, layoutOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OverlayPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root rather than parent, which is
    // the view bind expects to cast.
    View root = inflater.inflate(R.layout.activity_overlay_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
