/*
 * Binds the fragment_custom layout to five required views: two AppCompatButtons, two LinearLayouts
 * and an ImageView. inflate builds the tree and calls bind. bind looks each view up in turn and
 * either builds the binding or throws a NullPointerException naming the first missing ID. The root
 * must be a RelativeLayout, since bind casts it.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

public final class FragmentCustomBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * btnAddImage and btnApply are real AppCompatButtons, while btnNoImage and deleteBtn below are
   * LinearLayouts that only act as buttons.
   */
  @NonNull
  public final AppCompatButton btnAddImage;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final LinearLayout btnNoImage;

  /**
   * Filled from the ID deletebtn, all lower case, which differs from the field's casing.
   */
  @NonNull
  public final LinearLayout deleteBtn;

  @NonNull
  public final ImageView img;

  /**
   * Stores the five views and the root without checks; bind is the path that makes sure none are
   * null.
   */
  public FragmentCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAddImage, @NonNull AppCompatButton btnApply,
      @NonNull LinearLayout btnNoImage, @NonNull LinearLayout deleteBtn, @NonNull ImageView img) {
    this.rootView = rootView;
    this.btnAddImage = btnAddImage;
    this.btnApply = btnApply;
    this.btnNoImage = btnNoImage;
    this.deleteBtn = deleteBtn;
    this.img = img;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here, and attaching happens through addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // id tracks the lookup in progress. With btnAddImage and btnApply present but btnNoImage
    // absent, the break leaves id as R.id.btnNoImage.
    missingId: {
      id = R.id.btnAddImage;
      AppCompatButton btnAddImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImage == null) {
        break missingId;
      }

      id = R.id.btnApply;
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnNoImage;
      LinearLayout btnNoImage = ViewBindings.findChildViewById(rootView, id);
      if (btnNoImage == null) {
        break missingId;
      }

      id = R.id.deletebtn;
      LinearLayout deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentCustomBinding((RelativeLayout) rootView, btnAddImage, btnApply, btnNoImage,
          deleteBtn, img);
    }
    // Only a break reaches this line, and the message carries the full resource name of the ID
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
