/*
 * Holds typed references to the views of the design_image_list layout: a CardView root with one
 * nested CardView and two ImageViews. Both inflate overloads create the layout and pass the new
 * root to bind. bind looks up each required child by id in a fixed order and builds the holder
 * only when all of them are found. A caller can also call bind directly on a view that was
 * inflated elsewhere.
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

import com.evsatix.appblock.websiteblocker.siteblocker.R;

/**
 * The fields are public and final, so each reference is fixed for the life of the holder.
 */
public final class DesignImageListBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Holds the child whose id is bottom; the field name does not match the layout id.
   */
  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgTop;

  public DesignImageListBinding(@NonNull CardView rootView, @NonNull CardView bottomCard,
      @NonNull ImageView img, @NonNull ImageView imgTop) {
    this.rootView = rootView;
    this.bottomCard = bottomCard;
    this.img = img;
    this.imgTop = imgTop;
  }

  @NonNull
  public CardView getRootView() {
    return rootView;
  }

  /**
   * Returns the same object as getRootView, typed as a plain View for the ViewBinding interface.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout params for the root;
    // attaching is the separate addView step, which throws NullPointerException if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(com.evsatix.appblock.websiteblocker.siteblocker.R.layout.design_image_list,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignImageListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.bottom;
      CardView bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = com.evsatix.appblock.websiteblocker.siteblocker.R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = com.evsatix.appblock.websiteblocker.siteblocker.R.id.imgTop;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CardView.
      return new DesignImageListBinding((CardView) rootView, bottomCard, img, imgTop);
    }
    // This line is reached only through a break, so id is the first lookup that returned null;
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
