/*
 * Binds the newer rating dialog layout: a LinearLayout root and three TextViews. inflate creates
 * the tree and passes it to bind. bind looks the text views up in a fixed order and builds the
 * binding when all three exist. Otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

public final class RatingNewDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView txtAskMeLater;

  @NonNull
  public final TextView txtFeedback;

  @NonNull
  public final TextView txtYes;

  public RatingNewDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAskMeLater,
      @NonNull TextView txtFeedback, @NonNull TextView txtYes) {
    this.rootView = rootView;
    this.txtAskMeLater = txtAskMeLater;
    this.txtFeedback = txtFeedback;
    this.txtYes = txtYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingNewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingNewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so a given parent only supplies layout params.
    // Requesting attachment with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_rating_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingNewDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // A missing view breaks out of this block, keeping its ID in id for the message. Otherwise the
    // method returns inside the block.
    missingId: {
      id = R.id.txtAskMeLater;
      TextView txtAskMeLater = ViewBindings.findChildViewById(rootView, id);
      if (txtAskMeLater == null) {
        break missingId;
      }

      id = R.id.txtFeedback;
      TextView txtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (txtFeedback == null) {
        break missingId;
      }

      id = R.id.txtYes;
      TextView txtYes = ViewBindings.findChildViewById(rootView, id);
      if (txtYes == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all three lookups succeed.
      return new RatingNewDialogBinding((LinearLayout) rootView, txtAskMeLater, txtFeedback, txtYes);
    }
    // For example, if txtAskMeLater is found but txtFeedback is not, id is R.id.txtFeedback, and
    // txtYes is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
