/*
 * Binds the large focus timer layout with the same fields, ID lookups and check order as the
 * regular timer binding; only the inflated layout resource differs. inflate builds the view tree
 * and passes its root to bind. bind requires all five children, and otherwise throws a
 * NullPointerException naming the first ID it failed to find. rootLayout and rootView refer to one
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

public final class FocusTimerLargeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Set by bind to the root view itself rather than to a child, so it is identical to rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout layoutDuration;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout mid;

  @NonNull
  public final TextView txtCurrentDuration;

  @NonNull
  public final TextView txtTitle;

  public FocusTimerLargeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull LinearLayout layoutDuration,
      @NonNull ImageView logo, @NonNull LinearLayout mid, @NonNull TextView txtCurrentDuration,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.layoutDuration = layoutDuration;
    this.logo = logo;
    this.mid = mid;
    this.txtCurrentDuration = txtCurrentDuration;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FocusTimerLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FocusTimerLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params. Attaching
    // happens below, and it throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.layout_focus_timer_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FocusTimerLargeBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw, with id holding
    // the lookup that failed.
    missingId: {
      // Because this cast comes first, a root of the wrong type raises ClassCastException before
      // any child is looked up.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.layoutDuration;
      LinearLayout layoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuration == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mid;
      LinearLayout mid = ViewBindings.findChildViewById(rootView, id);
      if (mid == null) {
        break missingId;
      }

      id = R.id.txtCurrentDuration;
      TextView txtCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentDuration == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FocusTimerLargeBinding((RelativeLayout) rootView, rootLayout, layoutDuration, logo,
          mid, txtCurrentDuration, txtTitle);
    }
    // For example, if the first four lookups succeed and txtTitle is absent, id is R.id.txtTitle
    // and the thrown message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
