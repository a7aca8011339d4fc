/*
 * Binds the focus timer layout, exposing its root RelativeLayout together with a duration row, a
 * logo image, a middle LinearLayout and two text views. inflate builds the tree and hands it to
 * bind. bind checks the five required children in a fixed order and builds the binding only when
 * all are present. If one is absent, it throws a NullPointerException that names the first missing
 * ID.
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

public final class FocusTimerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind takes it from the root itself rather than from
   * a child lookup.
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

  public FocusTimerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout layoutDuration, @NonNull ImageView logo, @NonNull LinearLayout mid,
      @NonNull TextView txtCurrentDuration, @NonNull TextView txtTitle) {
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
  public static FocusTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root is left unattached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FocusTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a given parent supply layout params without
    // attaching. addView below attaches only on request, and a null parent with attachToParent
    // true throws there.
    View root = inflater.inflate(R.layout.layout_focus_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FocusTimerBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // Any lookup that comes back null breaks to the code after this block, with id left on the
    // failing ID. The success path returns inside the block.
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any missing child could be reported.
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

      return new FocusTimerBinding((RelativeLayout) rootView, rootLayout, layoutDuration, logo, mid,
          txtCurrentDuration, txtTitle);
    }
    // For example, if layoutDuration, logo and mid are found but txtCurrentDuration is not, id is
    // R.id.txtCurrentDuration. The message then names only that entry, and txtTitle is never
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
