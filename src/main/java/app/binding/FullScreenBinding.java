/*
 * Binds the full-screen layout that shows a static image: a root RelativeLayout, a CardView, an
 * apply button, a LinearLayout used as the back control, and an ImageView. inflate builds the tree
 * and hands it to bind. bind requires all four children in a fixed order, and otherwise throws a
 * NullPointerException naming the first missing ID. The resource class is written with its full
 * package name throughout, because it is not imported here.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FullScreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView bottom;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageView img;

  public FullScreenBinding(@NonNull RelativeLayout rootView, @NonNull CardView bottom,
      @NonNull AppCompatButton btnApply, @NonNull LinearLayout btnBack, @NonNull ImageView img) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnApply = btnApply;
    this.btnBack = btnBack;
    this.img = img;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; a given parent only contributes layout params. The
    // manual addView below attaches on request and throws when parent is null.
    View root = inflater.inflate(
        com.evsatix.appblock.websiteblocker.siteblocker.R.layout.activity_full_screen_zed, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // On a failed lookup, the break skips to the throw after this block, with id still holding the
    // ID that was not found. Success returns from inside the block.
    missingId: {
      id = com.evsatix.appblock.websiteblocker.siteblocker.R.id.bottom;
      CardView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = com.evsatix.appblock.websiteblocker.siteblocker.R.id.btnApply;
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = com.evsatix.appblock.websiteblocker.siteblocker.R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.evsatix.appblock.websiteblocker.siteblocker.R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails at this cast only after all four children have
      // been found.
      return new FullScreenBinding((RelativeLayout) rootView, bottom, btnApply, btnBack, img);
    }
    // For example, if bottom, btnApply and btnBack are found but img is missing, id is the img ID
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
