/*
 * Binds the dialog_permission_consent_appusage layout, whose root is a LinearLayout, to an enable
 * button and an exit image. inflate hands the inflated root to bind. bind finds both views by id,
 * btnEnable first, and throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

public final class PermissionConsentAppUsageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnEnable;

  @NonNull
  public final ImageView dialogExit;

  public PermissionConsentAppUsageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnEnable, @NonNull ImageView dialogExit) {
    this.rootView = rootView;
    this.btnEnable = btnEnable;
    this.dialogExit = dialogExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionConsentAppUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionConsentAppUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets parent set the root's layout params while
    // inflate still returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.dialog_permission_consent_appusage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionConsentAppUsageBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnEnable;
      AppCompatButton btnEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnEnable == null) {
        break missingId;
      }

      // The id is dialog_exit while the field is dialogExit; an error message shows only the id
      // name.
      id = R.id.dialog_exit;
      ImageView dialogExit = ViewBindings.findChildViewById(rootView, id);
      if (dialogExit == null) {
        break missingId;
      }

      // Here the root is cast to LinearLayout, so this binding cannot be built over a tree whose
      // root is a RelativeLayout or any other class.
      return new PermissionConsentAppUsageBinding((LinearLayout) rootView, btnEnable,
          dialogExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
