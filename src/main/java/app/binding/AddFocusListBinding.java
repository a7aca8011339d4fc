/*
 * Gives typed, final references to the views of the add-focus-list activity layout, so callers
 * avoid repeated ID lookups. Either inflate method builds the view tree and hands its root to
 * bind. bind resolves each required child by ID, in a fixed order, and passes them all to the
 * constructor. A caller may also call bind directly on a tree inflated elsewhere. Each instance
 * stays tied to the one tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evsatix.appblock.websiteblocker.siteblocker.R;

public final class AddFocusListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpPager;

  public AddFocusListBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView imgBack,
      @NonNull RelativeLayout layoutTitle, @NonNull LinearLayout layoutTop,
      @NonNull TabLayout tabLayout, @NonNull ViewPager vpPager) {
    this.rootLayout = rootLayout;
    this.imgBack = imgBack;
    this.layoutTitle = layoutTitle;
    this.layoutTop = layoutTop;
    this.tabLayout = tabLayout;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same instance as getRootLayout, typed only as View as the ViewBinding interface
    // requires.
    return rootLayout;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static AddFocusListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFocusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false defers attaching
    // so the add happens only when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_add_focus_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFocusListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so after a break id names the first absent
    // view; for example, with layoutTop absent, imgBack and layoutTitle pass and the message names
    // layoutTop.
    missingId: {
      id = R.id.img_back;
      // The generic lookup casts to the declared type, so a view with this ID but another class
      // throws ClassCastException here instead of returning null.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpPager;
      ViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // Throws ClassCastException when the root view is not a RelativeLayout.
      return new AddFocusListBinding((RelativeLayout) rootView, imgBack, layoutTitle, layoutTop,
          tabLayout, vpPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
