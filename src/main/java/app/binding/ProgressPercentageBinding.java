/*
 * Holds references for progress_percentage, a RelativeLayout root with one TextView. inflate
 * creates the layout and passes the root to bind, which checks that single child and throws
 * NullPointerException naming its id if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

public final class ProgressPercentageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the view whose id is number; the field name differs from the id.
   */
  @NonNull
  public final TextView txtNumber;

  public ProgressPercentageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtNumber) {
    this.rootView = rootView;
    this.txtNumber = txtNumber;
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
  public static ProgressPercentageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressPercentageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching happens in the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.progress_percentage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressPercentageBinding bind(@NonNull View rootView) {
    // There is only one child to find, so a direct null check replaces the labelled block used in
    // larger bindings.
    int id = R.id.number;
    TextView number = ViewBindings.findChildViewById(rootView, id);
    if (number == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new ProgressPercentageBinding((RelativeLayout) rootView, number);
  }
}
