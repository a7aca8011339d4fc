/*
 * Binds the activity_change_question layout: a LinearLayout root holding a title row, an image, a
 * back image, a spinner, an answer text field with its TextInputLayout, and a finish button. The
 * inflate overloads build the view tree and pass the root to bind, which fetches all seven
 * children by id. The resulting object exposes them as final fields, so callers reach the views
 * without repeated lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evsatix.appblock.websiteblocker.siteblocker.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChangeQuestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnFinish;

  /**
   * etAnswer and etAnswerLayout are found by separate ids; bind does not check how the two are
   * nested.
   */
  @NonNull
  public final TextInputEditText etAnswer;

  @NonNull
  public final TextInputLayout etAnswerLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final Spinner spinner;

  public ChangeQuestionBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnFinish,
      @NonNull TextInputEditText etAnswer, @NonNull TextInputLayout etAnswerLayout,
      @NonNull ImageView img, @NonNull ImageView imgBack, @NonNull LinearLayout layoutTitle,
      @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.etAnswer = etAnswer;
    this.etAnswerLayout = etAnswerLayout;
    this.img = img;
    this.imgBack = imgBack;
    this.layoutTitle = layoutTitle;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root are not resolved against
   * any container, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ChangeQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed, and only the first missing id is reported, so once one
    // reported view is fixed, another missing one may surface on the next run.
    missingId: {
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

      // The field imgBack maps to the resource id img_back; renaming either side breaks this
      // lookup.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Casting the root to LinearLayout ties bind to view trees whose top element is a
      // LinearLayout; any other root type throws ClassCastException here.
      return new ChangeQuestionBinding((LinearLayout) rootView, btnFinish, etAnswer, etAnswerLayout,
          img, imgBack, layoutTitle, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
