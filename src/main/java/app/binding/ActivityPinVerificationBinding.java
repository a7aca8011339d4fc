/*
 * View binding for activity_pin_verification, whose RelativeLayout root holds five required
 * children. One of them is a PinView from the com.chaos.view library, and btnChangeQuestion is a
 * TextView, not a button. inflate builds the view tree unattached, adds it to the parent only on
 * request and then calls bind. bind looks the children up by id in a fixed order. It returns the
 * binding only when all five are found and otherwise throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.evsatix.appblock.websiteblocker.siteblocker.R;

/**
 * Binding for activity_pin_verification: back icon, PIN entry with its status text, and the
 * continue and change-question buttons.
 */
public final class ActivityPinVerificationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView txtPinStatus;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final TextView btnChangeQuestion;

  public ActivityPinVerificationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack, @NonNull TextView txtPinStatus, @NonNull PinView pinView, @NonNull AppCompatButton btnContinue, @NonNull TextView btnChangeQuestion) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.txtPinStatus = txtPinStatus;
    this.pinView = pinView;
    this.btnContinue = btnContinue;
    this.btnChangeQuestion = btnChangeQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root belongs to no hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout's root and bind can
    // search beneath it. Attaching to a null parent throws.
    View root = inflater.inflate(R.layout.activity_pin_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out carries the missing view's id to the error
    // code below.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.txtPinStatus;
      TextView txtPinStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtPinStatus == null) {
        break missingId;
      }

      id = R.id.pinView;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnChangeQuestion;
      // A TextView is enough here because only clicks and text are needed from it.
      TextView btnChangeQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeQuestion == null) {
        break missingId;
      }

      // The cast requires activity_pin_verification to have a RelativeLayout at its root; any
      // other root throws ClassCastException.
      return new ActivityPinVerificationBinding((RelativeLayout) rootView, btnBack, txtPinStatus, pinView, btnContinue, btnChangeQuestion);
    }
    // The full package:id/name form of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
