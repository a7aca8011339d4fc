/*
 * Collects the views of a feedback dialog under a RelativeLayout root: a send TextView, a dismiss
 * ImageView, name and message EditTexts, a header, a LinearLayout and a privacy RelativeLayout.
 * The inflate overloads produce the tree, and bind resolves all seven children one by one. It
 * returns a binding only if every lookup succeeds, and otherwise throws with the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

@SuppressWarnings({ "rawtypes", "unchecked" })
public final class FeedbackDialogBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout layoutEnd1;

  @NonNull
  public final RelativeLayout relPrivacy;

  // Takes the root plus seven children in the order bind finds them. Nothing here checks for null,
  // and the @NonNull annotations are not enforced at runtime.
  public FeedbackDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSend,
      @NonNull ImageView dismiss, @NonNull EditText etMessage, @NonNull EditText etName,
      @NonNull TextView header, @NonNull LinearLayout layoutEnd1,
      @NonNull RelativeLayout relPrivacy) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.dismiss = dismiss;
    this.etMessage = etMessage;
    this.etName = etName;
    this.header = header;
    this.layoutEnd1 = layoutEnd1;
    this.relPrivacy = relPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true. A null
    // parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // The seven lookups run in field order. A failure at etName, for example, means btnSend,
      // dismiss and etMessage were found, while header, layoutEnd1 and rel_privacy were never
      // checked.
      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layoutEnd1;
      LinearLayout layoutEnd1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnd1 == null) {
        break missingId;
      }

      id = R.id.rel_privacy;
      RelativeLayout relPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (relPrivacy == null) {
        break missingId;
      }

      // Reached only when all seven views exist. The cast fails with ClassCastException if the
      // root is not a RelativeLayout.
      return new FeedbackDialogBinding((RelativeLayout) rootView, btnSend, dismiss, etMessage,
          etName, header, layoutEnd1, relPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resolved name, e.g. "Missing required view with
    // ID: <package>:id/etName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
