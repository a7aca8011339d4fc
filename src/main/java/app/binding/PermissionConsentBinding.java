/*
 * Holds the views of the dialog_permission_consent layout under a RelativeLayout root. They are
 * two text views used as enable and not-now controls, an accept checkbox, an exit image, a header,
 * two linear layouts and a top image. The inflate overloads inflate the layout unattached and hand
 * it to bind, which looks up all eight views by id in field order. A missing view stops the lookup
 * and throws with that id's resource name; a root that is not a RelativeLayout fails on the cast
 * instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

public final class PermissionConsentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * btnEnable and btnNotNow are typed TextView, not a button class, so bind accepts any TextView
   * subclass under these ids, a Button included.
   */
  @NonNull
  public final TextView btnEnable;

  @NonNull
  public final TextView btnNotNow;

  /**
   * The checkbox is found under cb_accept, and the field takes its camel-case form.
   */
  @NonNull
  public final CheckBox cbAccept;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout scrollEnd;

  @NonNull
  public final ImageView topImage;

  /**
   * Parameters follow field order, and several share the type TextView, ImageView or LinearLayout.
   * A caller other than bind that swaps two of them still compiles but binds the wrong views.
   */
  public PermissionConsentBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnEnable,
      @NonNull TextView btnNotNow, @NonNull CheckBox cbAccept, @NonNull ImageView exit,
      @NonNull TextView header, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout scrollEnd, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.btnEnable = btnEnable;
    this.btnNotNow = btnNotNow;
    this.cbAccept = cbAccept;
    this.exit = exit;
    this.header = header;
    this.layoutBottom = layoutBottom;
    this.scrollEnd = scrollEnd;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent only supplies layout params and is never changed.
    View root = inflater.inflate(R.layout.dialog_permission_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionConsentBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnEnable;
      TextView btnEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnEnable == null) {
        break missingId;
      }

      id = R.id.btnNotNow;
      TextView btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.cb_accept;
      CheckBox cbAccept = ViewBindings.findChildViewById(rootView, id);
      if (cbAccept == null) {
        break missingId;
      }

      id = R.id.exit;
      ImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.scrollEnd;
      LinearLayout scrollEnd = ViewBindings.findChildViewById(rootView, id);
      if (scrollEnd == null) {
        break missingId;
      }

      // topImage is checked last, so it is named in an error only when all seven earlier views
      // were found.
      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // This is reached only after all eight lookups returned non-null.
      return new PermissionConsentBinding((RelativeLayout) rootView, btnEnable, btnNotNow,
          cbAccept, exit, header, layoutBottom, scrollEnd, topImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
