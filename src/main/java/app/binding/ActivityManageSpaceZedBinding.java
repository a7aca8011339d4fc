/*
 * View binding for activity_manage_space_zed, whose RelativeLayout root holds a notice text and
 * two buttons, all required. inflate never lets the inflater attach the view; it attaches the view
 * itself when asked and then calls bind. bind checks the three ids in order and either returns the
 * binding or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

/**
 * Binding for activity_manage_space_zed: the notice shown when a password guards clearing, and the
 * clear and cancel buttons.
 */
public final class ActivityManageSpaceZedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView passwordNotice;

  @NonNull
  public final AppCompatButton btnClear;

  @NonNull
  public final AppCompatButton btnCancel;

  public ActivityManageSpaceZedBinding(@NonNull RelativeLayout rootView, @NonNull TextView passwordNotice, @NonNull AppCompatButton btnClear, @NonNull AppCompatButton btnCancel) {
    this.rootView = rootView;
    this.passwordNotice = passwordNotice;
    this.btnClear = btnClear;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageSpaceZedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add the returned root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageSpaceZedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout's own root for bind. A null parent combined with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_manage_space_zed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageSpaceZedBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the view that was not
    // found.
    missingId: {
      id = R.id.passwordNotice;
      TextView passwordNotice = ViewBindings.findChildViewById(rootView, id);
      if (passwordNotice == null) {
        break missingId;
      }

      id = R.id.btnClear;
      AppCompatButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Casting the root requires activity_manage_space_zed to use a RelativeLayout at its top
      // level.
      return new ActivityManageSpaceZedBinding((RelativeLayout) rootView, passwordNotice, btnClear, btnCancel);
    }
    // The resource name makes the exception message name the missing view rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
