/*
 * Exposes the ten child views of activity_landing_purchase and its RelativeLayout root as final
 * fields. Control goes from inflate, which builds the view tree, to bind, which resolves every
 * child by id in field order and throws a NullPointerException naming the first absent id; only a
 * full set reaches the constructor. The fields mix buttons, texts, an image, layouts and one plain
 * View.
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

import com.evsatix.appblock.websiteblocker.siteblocker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LandingPurchaseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A LinearLayout despite its btn prefix; the layout must declare a LinearLayout or subclass
   * under this id, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * A TextView, not a button type.
   */
  @NonNull
  public final TextView btnRestorePurchase;

  @NonNull
  public final AppCompatButton btnUnlock;

  /**
   * Kept as a plain View, so any view type under the center id satisfies bind.
   */
  @NonNull
  public final View center;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtBot;

  public LandingPurchaseBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull AppCompatButton btnContinue, @NonNull TextView btnRestorePurchase,
      @NonNull AppCompatButton btnUnlock, @NonNull View center, @NonNull ImageView img,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTop,
      @NonNull TextView txtAmount, @NonNull TextView txtBot) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.btnRestorePurchase = btnRestorePurchase;
    this.btnUnlock = btnUnlock;
    this.center = center;
    this.img = img;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.txtAmount = txtAmount;
    this.txtBot = txtBot;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself for bind; a true attachToParent then adds
    // it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_landing_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingPurchaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the lookup in progress; if btnUnlock is absent the checks stop at the fourth step,
    // the message names btnUnlock, and the three views found before it are discarded.
    missingId: {
      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnRestorePurchase;
      TextView btnRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnRestorePurchase == null) {
        break missingId;
      }

      id = R.id.btnUnlock;
      AppCompatButton btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtBot;
      TextView txtBot = ViewBindings.findChildViewById(rootView, id);
      if (txtBot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a RelativeLayout.
      return new LandingPurchaseBinding((RelativeLayout) rootView, btnBack, btnContinue,
          btnRestorePurchase, btnUnlock, center, img, layoutBottom, layoutTop, txtAmount, txtBot);
    }
    // Reached only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
