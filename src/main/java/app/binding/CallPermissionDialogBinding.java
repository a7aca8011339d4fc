/*
 * Holds typed references to the views of the dialog_call_permission layout: a RelativeLayout root
 * with two buttons, two images, an inner LinearLayout and a title. inflate creates the view tree
 * and defers to bind, which resolves each child by id in a fixed order. bind either yields an
 * object whose six child fields are all non-null or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evsatix.appblock.websiteblocker.siteblocker.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CallPermissionDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnPermission;

  @NonNull
  public final AppCompatButton btnSkip;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView txtTitle;

  public CallPermissionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnPermission, @NonNull AppCompatButton btnSkip,
      @NonNull ImageView exit, @NonNull LinearLayout layout, @NonNull ImageView topImage,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnPermission = btnPermission;
    this.btnSkip = btnSkip;
    this.exit = exit;
    this.layout = layout;
    this.topImage = topImage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a null parent and false, this builds a detached tree; attachToParent true needs a
   * non-null parent, since addView is called on it.
   */
  @NonNull
  public static CallPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_call_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallPermissionDialogBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches beneath the root, not the root itself, so these ids
    // must belong to children.
    missingId: {
      id = R.id.btnPermission;
      AppCompatButton btnPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnPermission == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      AppCompatButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.exit;
      ImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a RelativeLayout.
      return new CallPermissionDialogBinding((RelativeLayout) rootView, btnPermission, btnSkip,
          exit, layout, topImage, txtTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view, for example the exit entry when the exit image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
