/*
 * Holds references for fragment_pin_lock, whose ScrollView root holds two TextInputEditText fields
 * with their two TextInputLayouts, three buttons, a spinner, an image, two LinearLayout groups and
 * a title text. inflate creates the layout and passes the root to bind. bind resolves twelve
 * children in a fixed order and throws NullPointerException with the resource name of the first
 * one missing. Unlike PatternLockBinding, the root is not also exposed as a separately named
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evsatix.appblock.websiteblocker.siteblocker.R;

/**
 * The fields are public and final; the holder has no other state.
 */
public final class PinLockBinding implements ViewBinding {
  /**
   * The root is typed as ScrollView; getRootView returns it with that type, and getRoot returns it
   * as a plain View.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final AppCompatButton btnOK;

  @NonNull
  public final TextInputEditText etAnswer;

  @NonNull
  public final TextInputLayout etAnswerLayout;

  /**
   * Paired with etPasswordLayout, and each is looked up by its own id, so the layout must contain
   * both for bind to succeed.
   */
  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputLayout etPasswordLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout layoutPin;

  @NonNull
  public final LinearLayout layoutSecurityQuestion;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView txtPinTitle;

  /**
   * The constructor assigns only, with no validation; bind performs all the presence checks before
   * calling it.
   */
  public PinLockBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton btnContinue,
      @NonNull AppCompatButton btnFinish, @NonNull AppCompatButton btnOK,
      @NonNull TextInputEditText etAnswer, @NonNull TextInputLayout etAnswerLayout,
      @NonNull TextInputEditText etPassword, @NonNull TextInputLayout etPasswordLayout,
      @NonNull ImageView img, @NonNull LinearLayout layoutPin,
      @NonNull LinearLayout layoutSecurityQuestion, @NonNull Spinner spinner,
      @NonNull TextView txtPinTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnFinish = btnFinish;
    this.btnOK = btnOK;
    this.etAnswer = etAnswer;
    this.etAnswerLayout = etAnswerLayout;
    this.etPassword = etPassword;
    this.etPasswordLayout = etPasswordLayout;
    this.img = img;
    this.layoutPin = layoutPin;
    this.layoutSecurityQuestion = layoutSecurityQuestion;
    this.spinner = spinner;
    this.txtPinTitle = txtPinTitle;
  }

  @NonNull
  public ScrollView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PinLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and no attach leaves the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; attaching is the separate
    // addView step, which throws NullPointerException if the parent is null.
    View root = inflater.inflate(R.layout.fragment_pin_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinLockBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out here to the single error path after the block, leaving id set
    // to that lookup.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnFinish;
      AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btnOK;
      AppCompatButton btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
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

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordLayout;
      TextInputLayout etPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordLayout == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layoutPin;
      LinearLayout layoutPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutPin == null) {
        break missingId;
      }

      id = R.id.layoutSecurityQuestion;
      LinearLayout layoutSecurityQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecurityQuestion == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // This is the last lookup; txt_pin_title maps to the txtPinTitle field.
      id = R.id.txt_pin_title;
      TextView txtPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPinTitle == null) {
        break missingId;
      }

      // Casting to ScrollView throws ClassCastException if bind is given some other root type; the
      // cast is checked only after every child is found.
      return new PinLockBinding((ScrollView) rootView, btnContinue, btnFinish, btnOK, etAnswer,
          etAnswerLayout, etPassword, etPasswordLayout, img, layoutPin, layoutSecurityQuestion,
          spinner, txtPinTitle);
    }
    // For example, a layout that has btnContinue, btnFinish, btnOK, etAnswer and etAnswerLayout
    // but lacks etPassword fails at the sixth lookup, and the message names etPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
