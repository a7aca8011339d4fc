/*
 * Binds the activity_menu_zed layout to typed view references. The inflate methods build the view
 * tree and pass its root to bind. bind looks up twenty required views by ID and hands them, with
 * the root, to the constructor. Every field is final and set once, so one binding stands for
 * exactly one inflated tree. If any view is absent, bind throws a NullPointerException naming the
 * first missing ID. It casts the root to RelativeLayout only after all lookups have succeeded.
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

import com.evsatix.appblock.websiteblocker.siteblocker.R;

public final class ActivityMenuZedBinding implements ViewBinding {
  /**
   * Root of the inflated tree, filled by casting the view given to bind; getRoot returns this same
   * object every time.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * arrow1 to arrow6 and icon1 to icon6 are plain ImageView references, each tied only to the ID
   * with the same name, so R.id.arrow1 fills arrow1.
   */
  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView arrow3;

  @NonNull
  public final ImageView arrow4;

  @NonNull
  public final ImageView arrow5;

  @NonNull
  public final ImageView arrow6;

  /**
   * The six rows btnFaqs through btnShare are RelativeLayouts rather than buttons, so any click
   * handling has to be attached to the layout itself.
   */
  @NonNull
  public final RelativeLayout btnFaqs;

  @NonNull
  public final RelativeLayout btnFeedback;

  @NonNull
  public final RelativeLayout btnPrivacy;

  @NonNull
  public final RelativeLayout btnRate;

  @NonNull
  public final RelativeLayout btnRepair;

  @NonNull
  public final RelativeLayout btnShare;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final ImageView icon6;

  /**
   * Filled from the ID img_back, not imgBack, so renaming the ID means changing the lookup in bind
   * too.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutTop;

  public ActivityMenuZedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow1,
      @NonNull ImageView arrow2, @NonNull ImageView arrow3, @NonNull ImageView arrow4,
      @NonNull ImageView arrow5, @NonNull ImageView arrow6, @NonNull RelativeLayout btnFaqs,
      @NonNull RelativeLayout btnFeedback, @NonNull RelativeLayout btnPrivacy,
      @NonNull RelativeLayout btnRate, @NonNull RelativeLayout btnRepair,
      @NonNull RelativeLayout btnShare, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull ImageView icon4, @NonNull ImageView icon5,
      @NonNull ImageView icon6, @NonNull ImageView imgBack, @NonNull LinearLayout layoutTop) {
    this.rootView = rootView;
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.arrow4 = arrow4;
    this.arrow5 = arrow5;
    this.arrow6 = arrow6;
    this.btnFaqs = btnFaqs;
    this.btnFeedback = btnFeedback;
    this.btnPrivacy = btnPrivacy;
    this.btnRate = btnRate;
    this.btnRepair = btnRepair;
    this.btnShare = btnShare;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.imgBack = imgBack;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * to anything.
   */
  @NonNull
  public static ActivityMenuZedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuZedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing parent still lets it build layout params that
    // suit that parent, and addView below does the attaching, so one path serves both cases.
    View root = inflater.inflate(R.layout.activity_menu_zed, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuZedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // id always holds the ID being tried, so after a break it names the view that was not found.
    // For example, if arrow1 to arrow3 are found but arrow4 is not, the block ends with id equal
    // to R.id.arrow4.
    missingId: {
      id = R.id.arrow1;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself. A root that is not a ViewGroup yields null, so the block ends at arrow1.
      ImageView arrow1 = ViewBindings.findChildViewById(rootView, id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.arrow2;
      ImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.arrow3;
      ImageView arrow3 = ViewBindings.findChildViewById(rootView, id);
      if (arrow3 == null) {
        break missingId;
      }

      id = R.id.arrow4;
      ImageView arrow4 = ViewBindings.findChildViewById(rootView, id);
      if (arrow4 == null) {
        break missingId;
      }

      id = R.id.arrow5;
      ImageView arrow5 = ViewBindings.findChildViewById(rootView, id);
      if (arrow5 == null) {
        break missingId;
      }

      id = R.id.arrow6;
      ImageView arrow6 = ViewBindings.findChildViewById(rootView, id);
      if (arrow6 == null) {
        break missingId;
      }

      id = R.id.btnFaqs;
      RelativeLayout btnFaqs = ViewBindings.findChildViewById(rootView, id);
      if (btnFaqs == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      RelativeLayout btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btnPrivacy;
      RelativeLayout btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btnRate;
      RelativeLayout btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btnRepair;
      RelativeLayout btnRepair = ViewBindings.findChildViewById(rootView, id);
      if (btnRepair == null) {
        break missingId;
      }

      id = R.id.btnShare;
      RelativeLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon5;
      ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.icon6;
      ImageView icon6 = ViewBindings.findChildViewById(rootView, id);
      if (icon6 == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor's parameters, so the order decides which
      // ID gets reported when several views are missing at once.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityMenuZedBinding((RelativeLayout) rootView, arrow1, arrow2, arrow3, arrow4,
          arrow5, arrow6, btnFaqs, btnFeedback, btnPrivacy, btnRate, btnRepair, btnShare, icon1,
          icon2, icon3, icon4, icon5, icon6, imgBack, layoutTop);
    }
    // Reached only through a break. getResourceName turns the integer ID into its full resource
    // name, so with arrow4 missing the message ends in that entry's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
