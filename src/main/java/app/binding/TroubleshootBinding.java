/*
 * Wraps a RelativeLayout root and five children of the troubleshoot layout: three LinearLayouts, a
 * back ImageView and a top LinearLayout. Inflating goes through bind, which resolves the children
 * in order and constructs the binding only when all five exist. Any binding returned therefore has
 * non-null fields, and they stay fixed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

@SuppressWarnings({ "rawtypes", "unchecked" })
public final class TroubleshootBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  // This field is named button2, while bind finds it by the id btn2; the same pairing holds for
  // button3 and button4.
  @NonNull
  public final LinearLayout button2;

  @NonNull
  public final LinearLayout button3;

  @NonNull
  public final LinearLayout button4;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutTop;

  public TroubleshootBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout button2,
      @NonNull LinearLayout button3, @NonNull LinearLayout button4, @NonNull ImageView imgBack,
      @NonNull LinearLayout layoutTop) {
    this.rootView = rootView;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.imgBack = imgBack;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TroubleshootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TroubleshootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, then added to parent only on request. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_troubleshoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TroubleshootBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // Lookups stop at the first miss, and id keeps that value. If btn4 is absent, btn2 and btn3
      // were found, img_back and layoutTop are not checked, and the message names btn4.
      id = R.id.btn2;
      LinearLayout button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      LinearLayout button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      LinearLayout button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      return new TroubleshootBinding((RelativeLayout) rootView, button2, button3, button4, imgBack,
          layoutTop);
    }
    // getResourceName returns a qualified name such as "<package>:id/btn4". An id with no resource
    // name would throw Resources.NotFoundException here instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
