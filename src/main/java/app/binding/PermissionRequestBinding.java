/*
 * Binds layout_permission_request, keeping its RelativeLayout root plus an AppCompatButton, an
 * ImageView and a TextView. inflate builds the view tree and passes it to bind, which resolves
 * btnRetry, noThanks and txtContent in that order and throws a NullPointerException naming the
 * first that is absent. It has the same shape as PermissionSettingsBinding except that the button
 * id is btnRetry instead of btnOpen.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PermissionRequestBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnRetry;

  /**
   * An ImageView, so the layout's noThanks view must be an ImageView or subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView noThanks;

  @NonNull
  public final TextView txtContent;

  public PermissionRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnRetry, @NonNull ImageView noThanks,
      @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.noThanks = noThanks;
    this.txtContent = txtContent;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind gets the layout root; a true attachToParent adds it by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_permission_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionRequestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If only txtContent is absent, the first two lookups succeed, id ends as R.id.txtContent, and
    // the message names it.
    missingId: {
      id = R.id.btnRetry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.noThanks;
      ImageView noThanks = ViewBindings.findChildViewById(rootView, id);
      if (noThanks == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a RelativeLayout.
      return new PermissionRequestBinding((RelativeLayout) rootView, btnRetry, noThanks,
          txtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
