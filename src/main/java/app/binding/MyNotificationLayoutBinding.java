/*
 * Binds the my_notification_layout layout, whose root is a LinearLayout with no child views looked
 * up. bind only checks for null and then exposes the root twice, as rootView and as rootAlias.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

public final class MyNotificationLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The very same object as rootView, since bind passes one view for both parameters.
   */
  @NonNull
  public final LinearLayout rootAlias;

  public MyNotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootAlias) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only shapes layout params, and attaching is done by
    // addView.
    View root = inflater.inflate(R.layout.my_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNotificationLayoutBinding bind(@NonNull View rootView) {
    // The only check in bind, as there are no children to look up; a null root is reported under
    // the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the same view twice gives both fields one object, and a root that is not a
    // LinearLayout throws ClassCastException.
    return new MyNotificationLayoutBinding(
        (LinearLayout) rootView,
        (LinearLayout) rootView);
  }
}
