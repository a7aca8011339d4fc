/*
 * Wraps an inflated fragment_animations layout, holding its LinearLayout root and one RecyclerView
 * so callers reach them without their own id lookups. Both inflate overloads end in bind, which
 * looks the child up by id and throws if it is absent, so a returned binding always has non-null
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnimationsBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; getRootLayout and getRoot both return this same object, the
   * first typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleAnim;

  public AnimationsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycleAnim) {
    this.rootView = rootView;
    this.recycleAnim = recycleAnim;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params, and keeps the returned view
    // the layout root that bind expects; when attachToParent is true the root is added by hand, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_animations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationsBinding bind(@NonNull View rootView) {
    int id = R.id.recycleAnim;
    RecyclerView recycleAnim = ViewBindings.findChildViewById(rootView, id);
    if (recycleAnim == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
    return new AnimationsBinding((LinearLayout) rootView, recycleAnim);
  }
}
