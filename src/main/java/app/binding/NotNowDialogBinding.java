/*
 * Holds a RelativeLayout root with two AppCompatButtons, a title TextView and a top ImageView from
 * the not-now dialog layout. Both inflate overloads end in bind. bind checks the four children in
 * a set order and either returns a binding with every field set or throws a NullPointerException
 * naming the first id it could not find.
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

@SuppressWarnings({ "rawtypes", "unchecked" })
public final class NotNowDialogBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSure;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView topImage;

  // Assigns the five views without validation; @NonNull is only a static hint.
  public NotNowDialogBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnSure, @NonNull TextView titleText, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.titleText = titleText;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotNowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is created standalone, with no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotNowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater but attach stays false, so the addView below is the only
    // place the root joins parent. With attachToParent true, a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_not_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotNowDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // id is reassigned before each find, so a break leaves it on the failing lookup. If btnSure
      // and topImage are both absent, btnSure is reported.
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSure;
      AppCompatButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      return new NotNowDialogBinding((RelativeLayout) rootView, btnCancel, btnSure, titleText,
          topImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
