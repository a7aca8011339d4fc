/*
 * Binds the layout resource named test, a subscription plan screen: a RelativeLayout root with
 * lifetime, monthly and yearly plan containers, their text labels, a top section, several info
 * texts and a continue button. Control passes from inflate to bind, which fetches eleven child
 * views by id in field order; the constructor only stores them. Callers of bind get either a
 * complete object or a NullPointerException naming the first id not found, never a partial
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evsatix.appblock.websiteblocker.siteblocker.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubscriptionPlansBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * The three plan selectors are RelativeLayout containers; each has a matching TextView field
   * (txtLifeTime, txtMonthly, txtYearly) found under its own id.
   */
  @NonNull
  public final RelativeLayout btnLifeTime;

  @NonNull
  public final RelativeLayout btnMonthly;

  @NonNull
  public final RelativeLayout btnYearly;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView txtBot;

  @NonNull
  public final TextView txtItemName;

  @NonNull
  public final TextView txtLifeTime;

  @NonNull
  public final TextView txtManageSubscription;

  @NonNull
  public final TextView txtMonthly;

  @NonNull
  public final TextView txtYearly;

  public SubscriptionPlansBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull RelativeLayout btnLifeTime,
      @NonNull RelativeLayout btnMonthly, @NonNull RelativeLayout btnYearly,
      @NonNull LinearLayout layoutTop, @NonNull TextView txtBot, @NonNull TextView txtItemName,
      @NonNull TextView txtLifeTime, @NonNull TextView txtManageSubscription,
      @NonNull TextView txtMonthly, @NonNull TextView txtYearly) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnLifeTime = btnLifeTime;
    this.btnMonthly = btnMonthly;
    this.btnYearly = btnYearly;
    this.layoutTop = layoutTop;
    this.txtBot = txtBot;
    this.txtItemName = txtItemName;
    this.txtLifeTime = txtLifeTime;
    this.txtManageSubscription = txtManageSubscription;
    this.txtMonthly = txtMonthly;
    this.txtYearly = txtYearly;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The class name and the layout name differ, so renaming the test layout must be matched here.
    View root = inflater.inflate(R.layout.test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionPlansBinding bind(@NonNull View rootView) {
    int id;
    // With eleven sequential lookups, the reported id is always the earliest missing one in this
    // order, from btnContinue through txtYearly.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnLifeTime;
      RelativeLayout btnLifeTime = ViewBindings.findChildViewById(rootView, id);
      if (btnLifeTime == null) {
        break missingId;
      }

      id = R.id.btnMonthly;
      RelativeLayout btnMonthly = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthly == null) {
        break missingId;
      }

      id = R.id.btnYearly;
      RelativeLayout btnYearly = ViewBindings.findChildViewById(rootView, id);
      if (btnYearly == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.txtBot;
      TextView txtBot = ViewBindings.findChildViewById(rootView, id);
      if (txtBot == null) {
        break missingId;
      }

      id = R.id.txtItemName;
      TextView txtItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemName == null) {
        break missingId;
      }

      id = R.id.txtLifeTime;
      TextView txtLifeTime = ViewBindings.findChildViewById(rootView, id);
      if (txtLifeTime == null) {
        break missingId;
      }

      id = R.id.txtManageSubscription;
      TextView txtManageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (txtManageSubscription == null) {
        break missingId;
      }

      id = R.id.txtMonthly;
      TextView txtMonthly = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthly == null) {
        break missingId;
      }

      id = R.id.txtYearly;
      TextView txtYearly = ViewBindings.findChildViewById(rootView, id);
      if (txtYearly == null) {
        break missingId;
      }

      // All eleven children are non-null at this point; the remaining risk is the RelativeLayout
      // cast of the root, which throws ClassCastException for other root types.
      return new SubscriptionPlansBinding((RelativeLayout) rootView, btnContinue, btnLifeTime,
          btnMonthly, btnYearly, layoutTop, txtBot, txtItemName, txtLifeTime, txtManageSubscription,
          txtMonthly, txtYearly);
    }
    // getResourceName itself throws Resources.NotFoundException if the id is unknown to these
    // resources, so the NullPointerException below appears only when the id resolves.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
