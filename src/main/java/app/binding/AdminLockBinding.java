/*
 * Gathers the views of the layout_adminlock layout into one object, with a typed field for each
 * view. Callers either use an inflate overload, which ends in bind, or pass an already inflated
 * root straight to bind. bind looks up the three required children and throws if any is absent, so
 * an instance it returns has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evsatix.appblock.websiteblocker.siteblocker.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdminLockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnActivate;

  @NonNull
  public final TextView btnPin;

  @NonNull
  public final ImageView dialogExit;

  public AdminLockBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnActivate,
      @NonNull TextView btnPin, @NonNull ImageView dialogExit) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.btnPin = btnPin;
    this.dialogExit = dialogExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout parameters; attaching
    // happens separately below. Passing true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_adminlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminLockBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first missing view in lookup order.
    missingId: {
      id = R.id.btnActivate;
      AppCompatButton btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btnPin;
      TextView btnPin = ViewBindings.findChildViewById(rootView, id);
      if (btnPin == null) {
        break missingId;
      }

      id = R.id.dialog_exit;
      ImageView dialogExit = ViewBindings.findChildViewById(rootView, id);
      if (dialogExit == null) {
        break missingId;
      }

      return new AdminLockBinding((LinearLayout) rootView, btnActivate, btnPin, dialogExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
