/*
 * Holds references for activity_pattern_verification, a RelativeLayout root holding a back image,
 * two LinearLayout groups, one PatternLockView and three text views. inflate creates the layout
 * and hands the root to bind. bind resolves the seven children in declaration order and throws
 * NullPointerException naming the first id not found, so no holder is ever built from a partial
 * layout.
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

import com.andrognito.patternlockview.PatternLockView;
import com.evsatix.appblock.websiteblocker.siteblocker.R;

/**
 * The fields are public and final, so the references are fixed once bind or the constructor sets
 * them.
 */
public final class PatternVerificationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the view whose id is img_back; other field names here are camel-case forms of ids such
   * as txt_pattern_title and pattern_lock_view.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutPattern;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final PatternLockView patternLockView;

  @NonNull
  public final TextView txtForgotPassword;

  @NonNull
  public final TextView txtPatternTitle;

  @NonNull
  public final TextView txtSetPattern;

  /**
   * The constructor assigns without checking, so only bind guarantees that each view is present.
   */
  public PatternVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull LinearLayout layoutPattern,
      @NonNull LinearLayout layoutTitle, @NonNull PatternLockView patternLockView,
      @NonNull TextView txtForgotPassword, @NonNull TextView txtPatternTitle,
      @NonNull TextView txtSetPattern) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layoutPattern = layoutPattern;
    this.layoutTitle = layoutTitle;
    this.patternLockView = patternLockView;
    this.txtForgotPassword = txtForgotPassword;
    this.txtPatternTitle = txtPatternTitle;
    this.txtSetPattern = txtSetPattern;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  /**
   * Returns the same object as getRootView, typed as View for the ViewBinding interface.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PatternVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no container-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatternVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new root; if attachToParent is true, the
    // addView below needs a non-null parent or it throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_pattern_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatternVerificationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The first lookup that returns null breaks out of this block with id still holding that
    // lookup's id.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutPattern;
      LinearLayout layoutPattern = ViewBindings.findChildViewById(rootView, id);
      if (layoutPattern == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.pattern_lock_view;
      PatternLockView patternLockView = ViewBindings.findChildViewById(rootView, id);
      if (patternLockView == null) {
        break missingId;
      }

      id = R.id.txtForgotPassword;
      TextView txtForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotPassword == null) {
        break missingId;
      }

      id = R.id.txt_pattern_title;
      TextView txtPatternTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPatternTitle == null) {
        break missingId;
      }

      id = R.id.txtSetPattern;
      TextView txtSetPattern = ViewBindings.findChildViewById(rootView, id);
      if (txtSetPattern == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; it runs only after
      // all seven lookups succeed.
      return new PatternVerificationBinding((RelativeLayout) rootView, imgBack, layoutPattern,
          layoutTitle, patternLockView, txtForgotPassword, txtPatternTitle, txtSetPattern);
    }
    // getResourceName yields a name in the package:type/entry form for the message, and it needs
    // the id to exist in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
