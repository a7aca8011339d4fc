/*
 * Gives typed access to the views of the fragment_fingerprint layout, so callers read fields
 * instead of calling findViewById. Both inflate overloads end in bind, which looks up each
 * required view by id in field order and then either builds the binding through the constructor or
 * throws at the first id it cannot find. Once a binding exists, every field refers to a view
 * inside rootView, and getRoot hands that root to the host.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

/**
 * Binding for fragment_fingerprint, the fingerprint set-up page: the on/off switch and the recovery
 * question with its answer and save button.
 */
public final class FingerprintBinding implements ViewBinding {
  /**
   * Top of the layout; bind casts the view it is given to ScrollView, so a root of any other type
   * fails with a ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout lnrFingerprintDis;

  @NonNull
  public final SwitchCompat switchFingerprint;

  @NonNull
  public final LinearLayout lnrFingerprintInput;

  @NonNull
  public final RelativeLayout rltPattern;

  @NonNull
  public final Spinner spinnerRecoveryQues;

  @NonNull
  public final LinearLayout lnrEditTxt;

  @NonNull
  public final EditText edtRecoveryAnsFinger;

  @NonNull
  public final AppCompatButton btnSave;

  /**
   * Only stores the references and checks neither ids nor nesting, which is why bind is the usual
   * way to get an instance.
   */
  public FingerprintBinding(@NonNull ScrollView rootView, @NonNull LinearLayout lnrFingerprintDis, @NonNull SwitchCompat switchFingerprint, @NonNull LinearLayout lnrFingerprintInput, @NonNull RelativeLayout rltPattern, @NonNull Spinner spinnerRecoveryQues, @NonNull LinearLayout lnrEditTxt, @NonNull EditText edtRecoveryAnsFinger, @NonNull AppCompatButton btnSave) {
    this.rootView = rootView;
    this.lnrFingerprintDis = lnrFingerprintDis;
    this.switchFingerprint = switchFingerprint;
    this.lnrFingerprintInput = lnrFingerprintInput;
    this.rltPattern = rltPattern;
    this.spinnerRecoveryQues = spinnerRecoveryQues;
    this.lnrEditTxt = lnrEditTxt;
    this.edtRecoveryAnsFinger = edtRecoveryAnsFinger;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build LayoutParams from,
    // so the host decides its size when it adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutParams match its type, but attach is false so the call returns
    // the layout root rather than the parent; attaching happens by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FingerprintBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.lnrFingerprintDis;
      LinearLayout lnrFingerprintDis = ViewBindings.findChildViewById(rootView, id);
      if (lnrFingerprintDis == null) {
        break missingId;
      }

      id = R.id.switchFingerprint;
      SwitchCompat switchFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (switchFingerprint == null) {
        break missingId;
      }

      id = R.id.lnrFingerprintInput;
      LinearLayout lnrFingerprintInput = ViewBindings.findChildViewById(rootView, id);
      if (lnrFingerprintInput == null) {
        break missingId;
      }

      id = R.id.rltPattern;
      RelativeLayout rltPattern = ViewBindings.findChildViewById(rootView, id);
      if (rltPattern == null) {
        break missingId;
      }

      id = R.id.spinnerRecoveryQues;
      Spinner spinnerRecoveryQues = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRecoveryQues == null) {
        break missingId;
      }

      id = R.id.lnrEditTxt;
      LinearLayout lnrEditTxt = ViewBindings.findChildViewById(rootView, id);
      if (lnrEditTxt == null) {
        break missingId;
      }

      id = R.id.edtRecoveryAnsFinger;
      EditText edtRecoveryAnsFinger = ViewBindings.findChildViewById(rootView, id);
      if (edtRecoveryAnsFinger == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      return new FingerprintBinding((ScrollView) rootView, lnrFingerprintDis, switchFingerprint, lnrFingerprintInput, rltPattern, spinnerRecoveryQues, lnrEditTxt, edtRecoveryAnsFinger, btnSave);
    }
    // Example: if lnrFingerprintDis is found but switchFingerprint is not, id keeps
    // R.id.switchFingerprint, the remaining six views are never looked up, and the message ends
    // with that resource name in package:id/switchFingerprint form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
