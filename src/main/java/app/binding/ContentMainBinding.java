/*
 * Binds the content_main layout to typed view references through the same inflate, then bind, then
 * constructor path. bind looks up twenty-one required views in a fixed order. It stops at the
 * first one it can't find and throws a NullPointerException carrying that ID's resource name. The
 * views come in mixed types: LinearLayouts used as buttons, a Lottie animation view, a CardView, a
 * SwitchCompat and several TextViews. Each is cast to its declared type by the generic lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evsatix.appblock.websiteblocker.siteblocker.R;

public final class ContentMainBinding implements ViewBinding {
  /**
   * Root of the tree, a RelativeLayout, while layoutStart below is a separate RelativeLayout found
   * inside it.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * btnAdd through btnTroubleshoot are LinearLayouts, not Button widgets, so clicks must be
   * handled on the layouts.
   */
  @NonNull
  public final LinearLayout btnAdd;

  @NonNull
  public final LinearLayout btnCustomScreens;

  @NonNull
  public final LinearLayout btnFocusMode;

  @NonNull
  public final LinearLayout btnHistory;

  @NonNull
  public final LinearLayout btnInsights;

  @NonNull
  public final LinearLayout btnSchedule;

  @NonNull
  public final LinearLayout btnSettings;

  @NonNull
  public final LinearLayout btnTroubleshoot;

  /**
   * Filled from the ID img_menu; the field name and the resource ID differ in form.
   */
  @NonNull
  public final ImageView imgMenu;

  /**
   * Filled from the ID img_noAds and typed as LottieAnimationView, so animation calls need no cast
   * even though the name suggests a plain image.
   */
  @NonNull
  public final LottieAnimationView imgNoAds;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutStart;

  /**
   * The title area is a CardView, unlike the other layout* fields, which are Linear or Relative
   * layouts.
   */
  @NonNull
  public final CardView layoutTitle;

  /**
   * Filled from the ID switch_enable. Its checked state is whatever the layout sets, since nothing
   * here changes it.
   */
  @NonNull
  public final SwitchCompat switchEnable;

  @NonNull
  public final TextView txtAbove;

  @NonNull
  public final TextView txtEnable;

  /**
   * txtEnableAccessibility and txtEnableXiaomiGuide are separate required TextViews, so a layout
   * without either one fails in bind.
   */
  @NonNull
  public final TextView txtEnableAccessibility;

  @NonNull
  public final TextView txtEnableXiaomiGuide;

  @NonNull
  public final TextView txtTap;

  /**
   * Twenty-two parameters, the root first, in the same order bind passes them; swapping two of the
   * same type would compile but bind the wrong views.
   */
  public ContentMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnAdd,
      @NonNull LinearLayout btnCustomScreens, @NonNull LinearLayout btnFocusMode,
      @NonNull LinearLayout btnHistory, @NonNull LinearLayout btnInsights,
      @NonNull LinearLayout btnSchedule, @NonNull LinearLayout btnSettings,
      @NonNull LinearLayout btnTroubleshoot, @NonNull ImageView imgMenu,
      @NonNull LottieAnimationView imgNoAds, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutMain,
      @NonNull RelativeLayout layoutStart, @NonNull CardView layoutTitle,
      @NonNull SwitchCompat switchEnable, @NonNull TextView txtAbove, @NonNull TextView txtEnable,
      @NonNull TextView txtEnableAccessibility, @NonNull TextView txtEnableXiaomiGuide,
      @NonNull TextView txtTap) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCustomScreens = btnCustomScreens;
    this.btnFocusMode = btnFocusMode;
    this.btnHistory = btnHistory;
    this.btnInsights = btnInsights;
    this.btnSchedule = btnSchedule;
    this.btnSettings = btnSettings;
    this.btnTroubleshoot = btnTroubleshoot;
    this.imgMenu = imgMenu;
    this.imgNoAds = imgNoAds;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.layoutMain = layoutMain;
    this.layoutStart = layoutStart;
    this.layoutTitle = layoutTitle;
    this.switchEnable = switchEnable;
    this.txtAbove = txtAbove;
    this.txtEnable = txtEnable;
    this.txtEnableAccessibility = txtEnableAccessibility;
    this.txtEnableXiaomiGuide = txtEnableXiaomiGuide;
    this.txtTap = txtTap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to shape layout params; attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    // Calling this with true and a null parent fails at addView, so true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block ends either in a return or in a break that leaves id set to the failed
    // lookup. If btnAdd through btnSettings are found but btnTroubleshoot is not, id is
    // R.id.btnTroubleshoot.
    missingId: {
      id = R.id.btnAdd;
      LinearLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCustomScreens;
      LinearLayout btnCustomScreens = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomScreens == null) {
        break missingId;
      }

      id = R.id.btnFocusMode;
      LinearLayout btnFocusMode = ViewBindings.findChildViewById(rootView, id);
      if (btnFocusMode == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      LinearLayout btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnInsights;
      LinearLayout btnInsights = ViewBindings.findChildViewById(rootView, id);
      if (btnInsights == null) {
        break missingId;
      }

      id = R.id.btnSchedule;
      LinearLayout btnSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnSchedule == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      LinearLayout btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnTroubleshoot;
      LinearLayout btnTroubleshoot = ViewBindings.findChildViewById(rootView, id);
      if (btnTroubleshoot == null) {
        break missingId;
      }

      id = R.id.img_menu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.img_noAds;
      // The generic lookup infers LottieAnimationView from the assignment. A view of another type
      // under this ID would throw ClassCastException here rather than count as missing.
      LottieAnimationView imgNoAds = ViewBindings.findChildViewById(rootView, id);
      if (imgNoAds == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutStart;
      RelativeLayout layoutStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStart == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      CardView layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.switch_enable;
      SwitchCompat switchEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchEnable == null) {
        break missingId;
      }

      id = R.id.txtAbove;
      TextView txtAbove = ViewBindings.findChildViewById(rootView, id);
      if (txtAbove == null) {
        break missingId;
      }

      id = R.id.txtEnable;
      TextView txtEnable = ViewBindings.findChildViewById(rootView, id);
      if (txtEnable == null) {
        break missingId;
      }

      id = R.id.txtEnableAccessibility;
      TextView txtEnableAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (txtEnableAccessibility == null) {
        break missingId;
      }

      id = R.id.txtEnableXiaomiGuide;
      TextView txtEnableXiaomiGuide = ViewBindings.findChildViewById(rootView, id);
      if (txtEnableXiaomiGuide == null) {
        break missingId;
      }

      id = R.id.txtTap;
      TextView txtTap = ViewBindings.findChildViewById(rootView, id);
      if (txtTap == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The root cast to RelativeLayout is the
      // last check that can fail.
      return new ContentMainBinding((RelativeLayout) rootView, btnAdd, btnCustomScreens,
          btnFocusMode, btnHistory, btnInsights, btnSchedule, btnSettings, btnTroubleshoot,
          imgMenu, imgNoAds, layoutBottom, layoutContent, layoutMain, layoutStart, layoutTitle,
          switchEnable, txtAbove, txtEnable, txtEnableAccessibility, txtEnableXiaomiGuide, txtTap);
    }
    // The resource name, not the raw integer, goes into the message, so the failure points
    // straight at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
