/*
 * Binds the rating dialog layout: a root RelativeLayout, a footer LinearLayout, two ImageViews, a
 * MaterialRatingBar, three TextViews and a nested RelativeLayout. The inflate overloads build the
 * tree and pass it to bind. bind checks the eight required children one after another and builds
 * the binding only when every one is present. Otherwise it throws a NullPointerException naming
 * the first missing ID.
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

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class RatingDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView noThanks;

  /**
   * Typed as the rating bar library's view, so the view found under this ID must be that class.
   */
  @NonNull
  public final MaterialRatingBar rateStars;

  @NonNull
  public final TextView rateUsAllow;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout topImage;

  @NonNull
  public final ImageView topText;

  public RatingDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout footer,
      @NonNull ImageView noThanks, @NonNull MaterialRatingBar rateStars,
      @NonNull TextView rateUsAllow, @NonNull TextView subText, @NonNull TextView titleText,
      @NonNull RelativeLayout topImage, @NonNull ImageView topText) {
    this.rootView = rootView;
    this.footer = footer;
    this.noThanks = noThanks;
    this.rateStars = rateStars;
    this.rateUsAllow = rateUsAllow;
    this.subText = subText;
    this.titleText = titleText;
    this.topImage = topImage;
    this.topText = topText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach; a non-null parent just sets layout params. addView
    // below attaches when requested, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // Each null result breaks out to the throw after this block, with id set to the failing
    // lookup. The return inside the block is reached only when all eight succeed.
    missingId: {
      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.noThanks;
      ImageView noThanks = ViewBindings.findChildViewById(rootView, id);
      if (noThanks == null) {
        break missingId;
      }

      id = R.id.rateStars;
      // The assignment depends on the found view being a MaterialRatingBar. A different view class
      // under this ID would fail with a ClassCastException rather than the missing-view exception.
      MaterialRatingBar rateStars = ViewBindings.findChildViewById(rootView, id);
      if (rateStars == null) {
        break missingId;
      }

      id = R.id.rateUsAllow;
      TextView rateUsAllow = ViewBindings.findChildViewById(rootView, id);
      if (rateUsAllow == null) {
        break missingId;
      }

      id = R.id.subText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topImage;
      RelativeLayout topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.topText;
      ImageView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      return new RatingDialogBinding((RelativeLayout) rootView, footer, noThanks, rateStars,
          rateUsAllow, subText, titleText, topImage, topText);
    }
    // For example, if the first five children exist but titleText does not, id is R.id.titleText
    // and the message names that entry. topImage and topText are then never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
