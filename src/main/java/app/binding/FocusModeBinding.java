/*
 * Gives typed access to the focus mode screen: the root RelativeLayout, a back image, a title
 * layout, a tab layout and a view pager. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up the four required children in a fixed order and constructs the binding only
 * when all of them exist. Otherwise it throws a NullPointerException naming the first ID it could
 * not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evsatix.appblock.websiteblocker.siteblocker.R;

public final class FocusModeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpPager;

  public FocusModeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull RelativeLayout layoutTitle, @NonNull TabLayout tabLayout,
      @NonNull ViewPager vpPager) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layoutTitle = layoutTitle;
    this.tabLayout = tabLayout;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FocusModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FocusModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root itself, so when a parent is given it only supplies
    // layout params; addView below does the attaching, and would throw if parent were null.
    View root = inflater.inflate(R.layout.activity_focus_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FocusModeBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still set to
    // the missing view's ID. When every lookup succeeds, the method returns from inside the block.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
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

      return new FocusModeBinding((RelativeLayout) rootView, imgBack, layoutTitle, tabLayout,
          vpPager);
    }
    // For example, if img_back is found but layoutTitle is not, id holds R.id.layoutTitle here, so
    // the message names that entry. tabLayout and vpPager are then never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
