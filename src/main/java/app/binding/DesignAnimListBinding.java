/*
 * Binds the design_anim_list layout, whose root is a CardView, to three required children: an
 * animation view, a nested CardView and an image. inflate builds the tree and calls bind, which
 * looks up the children in a fixed order. bind throws a NullPointerException naming the first
 * absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evsatix.appblock.websiteblocker.siteblocker.R;

public final class DesignAnimListBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LottieAnimationView anim;

  /**
   * A second CardView inside the root CardView; it is distinct from rootView.
   */
  @NonNull
  public final CardView bottom;

  @NonNull
  public final ImageView imgTop;

  public DesignAnimListBinding(@NonNull CardView rootView, @NonNull LottieAnimationView anim,
      @NonNull CardView bottom, @NonNull ImageView imgTop) {
    this.rootView = rootView;
    this.anim = anim;
    this.bottom = bottom;
    this.imgTop = imgTop;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignAnimListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignAnimListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the explicit addView below does it when asked, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.design_anim_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignAnimListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // If anim is found but bottom is not, the block breaks with id equal to R.id.bottom, and that
    // name ends up in the message.
    missingId: {
      id = R.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.bottom;
      CardView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.imgTop;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a CardView or the cast
      // throws.
      return new DesignAnimListBinding((CardView) rootView, anim, bottom, imgTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
