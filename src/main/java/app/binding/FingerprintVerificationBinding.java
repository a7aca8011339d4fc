/*
 * Gives typed access to the views of the activity_fingerprint_verification layout: a retry button,
 * a fingerprint icon and two text views under a RelativeLayout root. Both inflate methods inflate
 * the layout unattached and hand its root to bind. bind looks up the four views by id and throws,
 * naming the first one not found. The fields are final and set once by the constructor.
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

import com.evsatix.appblock.websiteblocker.siteblocker.R;

public final class FingerprintVerificationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnVerifyAgain;

  @NonNull
  public final ImageView fingerprintIcon;

  @NonNull
  public final TextView txtFingerprint;

  @NonNull
  public final TextView txtForgotPassword;

  public FingerprintVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnVerifyAgain, @NonNull ImageView fingerprintIcon,
      @NonNull TextView txtFingerprint, @NonNull TextView txtForgotPassword) {
    this.rootView = rootView;
    this.btnVerifyAgain = btnVerifyAgain;
    this.fingerprintIcon = fingerprintIcon;
    this.txtFingerprint = txtFingerprint;
    this.txtForgotPassword = txtForgotPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FingerprintVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, since the view is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static FingerprintVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fingerprint_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id the error names: if only txtFingerprint and
   * txtForgotPassword are missing, the message names txtFingerprint.
   */
  @NonNull
  public static FingerprintVerificationBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnVerifyAgain;
      // The button is fetched as AppCompatButton, so a plain view of another class under this id
      // fails with a cast error, not with the missing-view exception.
      AppCompatButton btnVerifyAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyAgain == null) {
        break missingId;
      }

      id = R.id.fingerprintIcon;
      ImageView fingerprintIcon = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIcon == null) {
        break missingId;
      }

      id = R.id.txtFingerprint;
      TextView txtFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (txtFingerprint == null) {
        break missingId;
      }

      id = R.id.txtForgotPassword;
      TextView txtForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotPassword == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout fails with ClassCastException when a tree with a
      // different root class is passed to bind.
      return new FingerprintVerificationBinding((RelativeLayout) rootView, btnVerifyAgain,
          fingerprintIcon, txtFingerprint, txtForgotPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
