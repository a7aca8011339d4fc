/*
 * Holds references for activity_permissions, a RelativeLayout root containing two
 * AppCompatButtons, a CheckBox, two LinearLayouts and a TextView. inflate creates the layout and
 * passes the root to bind. bind finds each child in turn and, on the first miss, throws with that
 * child's resource name, so a returned holder always has all six views set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

/**
 * The fields are public and final, so the view references cannot be swapped after construction.
 */
public final class PermissionsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatButton btnNotNow;

  /**
   * Holds the view whose id is cb_accept.
   */
  @NonNull
  public final CheckBox cbAccept;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutImportant;

  @NonNull
  public final TextView txtBelow;

  /**
   * The constructor stores the views without checking them; bind is the path that guarantees they
   * are non-null.
   */
  public PermissionsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatButton btnNotNow,
      @NonNull CheckBox cbAccept, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutImportant, @NonNull TextView txtBelow) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnNotNow = btnNotNow;
    this.cbAccept = cbAccept;
    this.layoutBottom = layoutBottom;
    this.layoutImportant = layoutImportant;
    this.txtBelow = txtBelow;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and no attach: the root has no
    // container-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params, because attaching is done by the
    // separate addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookup order is btnContinue, btnNotNow, cb_accept, layoutBottom, layoutImportant,
    // txtBelow; this order decides which id is reported when several are missing.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnNotNow;
      AppCompatButton btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.cb_accept;
      CheckBox cbAccept = ViewBindings.findChildViewById(rootView, id);
      if (cbAccept == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutImportant;
      LinearLayout layoutImportant = ViewBindings.findChildViewById(rootView, id);
      if (layoutImportant == null) {
        break missingId;
      }

      id = R.id.txtBelow;
      TextView txtBelow = ViewBindings.findChildViewById(rootView, id);
      if (txtBelow == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeed; the cast throws ClassCastException
      // for a root that is not a RelativeLayout.
      return new PermissionsBinding((RelativeLayout) rootView, btnContinue, btnNotNow, cbAccept,
          layoutBottom, layoutImportant, txtBelow);
    }
    // id still holds the failed lookup, so the message names exactly the view that stopped the
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
