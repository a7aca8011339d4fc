/*
 * Binds the user consent layout: a root RelativeLayout, an agree button, a bottom LinearLayout and
 * two TextViews. inflate builds the tree and hands it to bind. bind checks the four children in a
 * fixed order and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first ID it failed to find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

public final class UserConsentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAgree;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView txtPrivacy;

  @NonNull
  public final TextView txtTermCondition;

  public UserConsentBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnAgree,
      @NonNull LinearLayout layoutBottom, @NonNull TextView txtPrivacy,
      @NonNull TextView txtTermCondition) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.layoutBottom = layoutBottom;
    this.txtPrivacy = txtPrivacy;
    this.txtTermCondition = txtTermCondition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params. Attaching
    // is done below on request and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_user_consent_zed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserConsentBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the throw after this block, with id holding the ID that was not
    // found. Success returns from within the block.
    missingId: {
      id = R.id.btnAgree;
      AppCompatButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // The field names are camel case, but the lookups use the snake-case IDs txt_privacy and
      // txt_termcondition.
      id = R.id.txt_privacy;
      TextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacy == null) {
        break missingId;
      }

      id = R.id.txt_termcondition;
      TextView txtTermCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtTermCondition == null) {
        break missingId;
      }

      return new UserConsentBinding((RelativeLayout) rootView, btnAgree, layoutBottom, txtPrivacy,
          txtTermCondition);
    }
    // The message uses the resource name, not the field name. For example, if btnAgree and
    // layoutBottom are found but the privacy text is not, the message names txt_privacy rather
    // than txtPrivacy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
