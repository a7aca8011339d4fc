/*
 * Holds references for fragment_pattern_lock, a layout rooted in a CustomScrollView. It contains
 * two PatternLockView instances, three buttons, a spinner, an answer field with its
 * TextInputLayout, three LinearLayout groups, an image and two text views. A caller gets a holder
 * either from inflate, which creates the layout and passes the root to bind, or by calling bind on
 * an existing root. bind resolves each child in a fixed order and stops at the first missing id,
 * throwing with that id's resource name, so a holder exists only when every field is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andrognito.patternlockview.PatternLockView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evsatix.appblock.websiteblocker.siteblocker.R;
import com.evsatix.appblock.websiteblocker.siteblocker.utils.CustomScrollView;

/**
 * The fields are public and final; code that uses this class reads the views through them
 * directly.
 */
public final class PatternLockBinding implements ViewBinding {
  /**
   * This is the inflated root, and every lookup in bind searches the views below it.
   */
  @NonNull
  public final CustomScrollView rootView;

  @NonNull
  public final AppCompatButton btnClear;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final TextInputEditText etAnswer;

  @NonNull
  public final TextInputLayout etAnswerLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutPattern;

  @NonNull
  public final LinearLayout layoutSecurityQuestion;

  /**
   * Holds the view whose id is pattern_lock_view; patternLockViewConfirm holds
   * pattern_lock_view_confirm, a separate PatternLockView in the same layout.
   */
  @NonNull
  public final PatternLockView patternLockView;

  @NonNull
  public final PatternLockView patternLockViewConfirm;

  /**
   * This view is not looked up by id: bind assigns the root itself, so scrollView and rootView
   * refer to the same object.
   */
  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView txtPatternTitle;

  @NonNull
  public final TextView txtSetPattern;

  /**
   * The constructor only assigns; it does no checks, so a direct caller must supply the non-null
   * views that the annotations require, and bind is the path that guarantees them.
   */
  public PatternLockBinding(@NonNull CustomScrollView rootView, @NonNull AppCompatButton btnClear,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatButton btnFinish,
      @NonNull TextInputEditText etAnswer, @NonNull TextInputLayout etAnswerLayout,
      @NonNull ImageView img, @NonNull LinearLayout layoutButtons,
      @NonNull LinearLayout layoutPattern, @NonNull LinearLayout layoutSecurityQuestion,
      @NonNull PatternLockView patternLockView, @NonNull PatternLockView patternLockViewConfirm,
      @NonNull CustomScrollView scrollView, @NonNull Spinner spinner,
      @NonNull TextView txtPatternTitle, @NonNull TextView txtSetPattern) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnConfirm = btnConfirm;
    this.btnFinish = btnFinish;
    this.etAnswer = etAnswer;
    this.etAnswerLayout = etAnswerLayout;
    this.img = img;
    this.layoutButtons = layoutButtons;
    this.layoutPattern = layoutPattern;
    this.layoutSecurityQuestion = layoutSecurityQuestion;
    this.patternLockView = patternLockView;
    this.patternLockViewConfirm = patternLockViewConfirm;
    this.scrollView = scrollView;
    this.spinner = spinner;
    this.txtPatternTitle = txtPatternTitle;
    this.txtSetPattern = txtSetPattern;
  }

  @NonNull
  public CustomScrollView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object as getRootView, under the View type that the ViewBinding interface
    // expects.
    return rootView;
  }

  @NonNull
  public static PatternLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no layout params from a container until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatternLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent; attaching, when asked for, is the separate addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pattern_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatternLockBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labelled block lets any failed lookup skip past the constructor call to the single error
    // path after the block.
    missingId: {
      id = R.id.btnClear;
      AppCompatButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnFinish;
      AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.etAnswer;
      TextInputEditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.etAnswerLayout;
      TextInputLayout etAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (etAnswerLayout == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutPattern;
      LinearLayout layoutPattern = ViewBindings.findChildViewById(rootView, id);
      if (layoutPattern == null) {
        break missingId;
      }

      id = R.id.layoutSecurityQuestion;
      LinearLayout layoutSecurityQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecurityQuestion == null) {
        break missingId;
      }

      id = R.id.pattern_lock_view;
      PatternLockView patternLockView = ViewBindings.findChildViewById(rootView, id);
      if (patternLockView == null) {
        break missingId;
      }

      id = R.id.pattern_lock_view_confirm;
      PatternLockView patternLockViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (patternLockViewConfirm == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a CustomScrollView throws
      // ClassCastException here, before spinner, txt_pattern_title and txtSetPattern are checked.
      CustomScrollView scrollView = (CustomScrollView) rootView;

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.txt_pattern_title;
      TextView txtPatternTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPatternTitle == null) {
        break missingId;
      }

      // This is the last lookup; if it succeeds, every field is non-null and the block returns
      // without reaching the throw.
      id = R.id.txtSetPattern;
      TextView txtSetPattern = ViewBindings.findChildViewById(rootView, id);
      if (txtSetPattern == null) {
        break missingId;
      }

      return new PatternLockBinding((CustomScrollView) rootView, btnClear, btnConfirm, btnFinish,
          etAnswer, etAnswerLayout, img, layoutButtons, layoutPattern, layoutSecurityQuestion,
          patternLockView, patternLockViewConfirm, scrollView, spinner, txtPatternTitle,
          txtSetPattern);
    }
    // For example, if btnClear and btnFinish are both absent, the break at btnClear fires first,
    // so only btnClear's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
