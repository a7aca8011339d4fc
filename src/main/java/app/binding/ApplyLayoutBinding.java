/*
 * Gives typed access to a LinearLayout root holding two LinearLayout rows and an ImageView, taken
 * from the apply layout. Both inflate overloads send the inflated tree through bind. bind looks up
 * the three children in a fixed order and throws a NullPointerException naming the first absent
 * id; otherwise it builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

@SuppressWarnings({ "rawtypes", "unchecked" })
public final class ApplyLayoutBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAppBlocker;

  @NonNull
  public final LinearLayout btnWebBlocker;

  @NonNull
  public final ImageView dialogExit;

  public ApplyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAppBlocker, @NonNull LinearLayout btnWebBlocker,
      @NonNull ImageView dialogExit) {
    this.rootView = rootView;
    this.btnAppBlocker = btnAppBlocker;
    this.btnWebBlocker = btnWebBlocker;
    this.dialogExit = dialogExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If btnAppBlocker is found but btnWebBlocker is
      // not, the message names btnWebBlocker even when dialog_exit is also absent.
      id = R.id.btnAppBlocker;
      LinearLayout btnAppBlocker = ViewBindings.findChildViewById(rootView, id);
      if (btnAppBlocker == null) {
        break missingId;
      }

      id = R.id.btnWebBlocker;
      LinearLayout btnWebBlocker = ViewBindings.findChildViewById(rootView, id);
      if (btnWebBlocker == null) {
        break missingId;
      }

      id = R.id.dialog_exit;
      ImageView dialogExit = ViewBindings.findChildViewById(rootView, id);
      if (dialogExit == null) {
        break missingId;
      }

      return new ApplyLayoutBinding((LinearLayout) rootView, btnAppBlocker, btnWebBlocker,
          dialogExit);
    }
    // getResourceName gives the package-qualified form, for example "<package>:id/dialog_exit". It
    // throws Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
