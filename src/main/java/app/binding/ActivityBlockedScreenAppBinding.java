/*
 * Binds the views of the activity_blocked_screen_app layout to typed, final fields so callers
 * reach each child without repeated findViewById calls. Callers either inflate the layout through
 * one of the two inflate methods or pass an already inflated root to bind. Both paths end in bind,
 * which looks up every child by resource ID, wraps the shimmer_layout child in its own nested
 * binding and hands the results to the constructor. If any looked-up child is absent, bind throws
 * a NullPointerException naming the first missing ID, so every view field set through bind is
 * non-null. The fields never change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evsatix.appblock.websiteblocker.siteblocker.R;

/**
 * Implements ViewBinding so generic code can fetch the root through getRoot; it holds no state
 * besides the view references set once in the constructor.
 */
public final class ActivityBlockedScreenAppBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout; bind casts the view it receives to RelativeLayout, so
   * the layout's root element has to be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animApp;

  @NonNull
  public final CardView bottom;

  @NonNull
  public final AppCompatButton btnBackApp;

  @NonNull
  public final AppCompatButton btnBackApp1;

  @NonNull
  public final AppCompatButton btnBackApp2;

  /**
   * The btnUpgrade group uses irregular suffixes (00, 1, 11, 111 and so on), each a distinct
   * required ID; adding or removing one means changing the field, the constructor parameter, the
   * lookup in bind and the constructor call together.
   */
  @NonNull
  public final AppCompatButton btnUpgrade00;

  @NonNull
  public final AppCompatButton btnUpgrade1;

  @NonNull
  public final AppCompatButton btnUpgrade11;

  @NonNull
  public final AppCompatButton btnUpgrade111;

  @NonNull
  public final AppCompatButton btnUpgrade2;

  @NonNull
  public final AppCompatButton btnUpgrade22;

  @NonNull
  public final AppCompatButton btnUpgrade222;

  @NonNull
  public final AppCompatButton btnUpgrade3;

  @NonNull
  public final AppCompatButton btnUpgrade33;

  @NonNull
  public final AppCompatButton btnUpgrade333;

  @NonNull
  public final AppCompatButton btnUpgrade4;

  @NonNull
  public final AppCompatButton btnUpgrade44;

  @NonNull
  public final ImageView customImgSiteBlock;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon11;

  @NonNull
  public final ImageView icon111;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon22;

  @NonNull
  public final ImageView icon222;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon33;

  @NonNull
  public final ImageView icon333;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon44;

  @NonNull
  public final ImageView icon444;

  /**
   * iconTopMenu and iconTopMenu2 are LinearLayout containers while iconTopMenu1 is an ImageView,
   * so a shared name prefix does not imply a shared type.
   */
  @NonNull
  public final LinearLayout iconTopMenu;

  @NonNull
  public final ImageView iconTopMenu1;

  @NonNull
  public final LinearLayout iconTopMenu2;

  @NonNull
  public final ImageView imageNotFound;

  @NonNull
  public final ImageView imgAppBlock;

  @NonNull
  public final RelativeLayout layoutAnimApp;

  @NonNull
  public final RelativeLayout layoutBottom;

  /**
   * layoutButtons, layoutButtons1 and layoutButtons2 are separate references, and bind requires
   * all three to be present in the layout.
   */
  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutButtons1;

  @NonNull
  public final LinearLayout layoutButtons2;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutCustomImage;

  @NonNull
  public final RelativeLayout layoutImageApp;

  @NonNull
  public final CardView layoutUpgrade;

  @NonNull
  public final CardView layoutUpgrade1;

  @NonNull
  public final CardView layoutUpgrade2;

  /**
   * Unlike the other fields this is a binding, not a View: bind finds the shimmer_layout child and
   * wraps it with ShimmerLayoutSmallBinding.bind, so views inside it are reached through that
   * nested binding.
   */
  @NonNull
  public final ShimmerLayoutSmallBinding shimmerLayout;

  @NonNull
  public final TextView txtBlockedItem;

  @NonNull
  public final TextView txtBlockedItem1;

  @NonNull
  public final TextView txtBlockedItem2;

  @NonNull
  public final TextView txtTimer;

  @NonNull
  public final TextView txtTimer1;

  @NonNull
  public final TextView txtTimer2;

  public ActivityBlockedScreenAppBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animApp, @NonNull CardView bottom,
      @NonNull AppCompatButton btnBackApp, @NonNull AppCompatButton btnBackApp1,
      @NonNull AppCompatButton btnBackApp2, @NonNull AppCompatButton btnUpgrade00,
      @NonNull AppCompatButton btnUpgrade1, @NonNull AppCompatButton btnUpgrade11,
      @NonNull AppCompatButton btnUpgrade111, @NonNull AppCompatButton btnUpgrade2,
      @NonNull AppCompatButton btnUpgrade22, @NonNull AppCompatButton btnUpgrade222,
      @NonNull AppCompatButton btnUpgrade3, @NonNull AppCompatButton btnUpgrade33,
      @NonNull AppCompatButton btnUpgrade333, @NonNull AppCompatButton btnUpgrade4,
      @NonNull AppCompatButton btnUpgrade44, @NonNull ImageView customImgSiteBlock,
      @NonNull FrameLayout frameLayout, @NonNull ImageView icon1, @NonNull ImageView icon11,
      @NonNull ImageView icon111, @NonNull ImageView icon2, @NonNull ImageView icon22,
      @NonNull ImageView icon222, @NonNull ImageView icon3, @NonNull ImageView icon33,
      @NonNull ImageView icon333, @NonNull ImageView icon4, @NonNull ImageView icon44,
      @NonNull ImageView icon444, @NonNull LinearLayout iconTopMenu, @NonNull ImageView iconTopMenu1,
      @NonNull LinearLayout iconTopMenu2, @NonNull ImageView imageNotFound,
      @NonNull ImageView imgAppBlock, @NonNull RelativeLayout layoutAnimApp,
      @NonNull RelativeLayout layoutBottom, @NonNull LinearLayout layoutButtons,
      @NonNull LinearLayout layoutButtons1, @NonNull LinearLayout layoutButtons2,
      @NonNull RelativeLayout layoutContent, @NonNull RelativeLayout layoutCustomImage,
      @NonNull RelativeLayout layoutImageApp, @NonNull CardView layoutUpgrade,
      @NonNull CardView layoutUpgrade1, @NonNull CardView layoutUpgrade2,
      @NonNull ShimmerLayoutSmallBinding shimmerLayout, @NonNull TextView txtBlockedItem,
      @NonNull TextView txtBlockedItem1, @NonNull TextView txtBlockedItem2,
      @NonNull TextView txtTimer, @NonNull TextView txtTimer1, @NonNull TextView txtTimer2) {
    this.rootView = rootView;
    this.animApp = animApp;
    this.bottom = bottom;
    this.btnBackApp = btnBackApp;
    this.btnBackApp1 = btnBackApp1;
    this.btnBackApp2 = btnBackApp2;
    this.btnUpgrade00 = btnUpgrade00;
    this.btnUpgrade1 = btnUpgrade1;
    this.btnUpgrade11 = btnUpgrade11;
    this.btnUpgrade111 = btnUpgrade111;
    this.btnUpgrade2 = btnUpgrade2;
    this.btnUpgrade22 = btnUpgrade22;
    this.btnUpgrade222 = btnUpgrade222;
    this.btnUpgrade3 = btnUpgrade3;
    this.btnUpgrade33 = btnUpgrade33;
    this.btnUpgrade333 = btnUpgrade333;
    this.btnUpgrade4 = btnUpgrade4;
    this.btnUpgrade44 = btnUpgrade44;
    this.customImgSiteBlock = customImgSiteBlock;
    this.frameLayout = frameLayout;
    this.icon1 = icon1;
    this.icon11 = icon11;
    this.icon111 = icon111;
    this.icon2 = icon2;
    this.icon22 = icon22;
    this.icon222 = icon222;
    this.icon3 = icon3;
    this.icon33 = icon33;
    this.icon333 = icon333;
    this.icon4 = icon4;
    this.icon44 = icon44;
    this.icon444 = icon444;
    this.iconTopMenu = iconTopMenu;
    this.iconTopMenu1 = iconTopMenu1;
    this.iconTopMenu2 = iconTopMenu2;
    this.imageNotFound = imageNotFound;
    this.imgAppBlock = imgAppBlock;
    this.layoutAnimApp = layoutAnimApp;
    this.layoutBottom = layoutBottom;
    this.layoutButtons = layoutButtons;
    this.layoutButtons1 = layoutButtons1;
    this.layoutButtons2 = layoutButtons2;
    this.layoutContent = layoutContent;
    this.layoutCustomImage = layoutCustomImage;
    this.layoutImageApp = layoutImageApp;
    this.layoutUpgrade = layoutUpgrade;
    this.layoutUpgrade1 = layoutUpgrade1;
    this.layoutUpgrade2 = layoutUpgrade2;
    this.shimmerLayout = shimmerLayout;
    this.txtBlockedItem = txtBlockedItem;
    this.txtBlockedItem1 = txtBlockedItem1;
    this.txtBlockedItem2 = txtBlockedItem2;
    this.txtTimer = txtTimer;
    this.txtTimer1 = txtTimer1;
    this.txtTimer2 = txtTimer2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockedScreenAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockedScreenAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: the inflater still uses parent to build the root's layout
    // params but returns the layout's own root instead of parent, which is the view bind must
    // search and cast.
    View root = inflater.inflate(R.layout.activity_blocked_screen_app, parent, false);
    // When attachToParent is true, parent must be non-null, because the inflated root is added to
    // it here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflation path ends here, so a layout lacking a required ID fails at inflation time
    // rather than at the first use of a field.
    return bind(root);
  }

  @NonNull
  public static ActivityBlockedScreenAppBinding bind(@NonNull View rootView) {
    // Every required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: each failed lookup breaks out to the code after it, while the success path
    // returns from inside, so the code after the block only runs on failure.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the ID that was
      // not found.
      id = R.id.animApp;
      // ViewBindings.findChildViewById returns null rather than throwing when no descendant has
      // the ID, which is what each null check relies on.
      LottieAnimationView animApp = ViewBindings.findChildViewById(rootView, id);
      if (animApp == null) {
        break missingId;
      }

      id = R.id.bottom;
      CardView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnBackApp;
      AppCompatButton btnBackApp = ViewBindings.findChildViewById(rootView, id);
      if (btnBackApp == null) {
        break missingId;
      }

      // Lookup order only matters for reporting: if both btnBackApp1 and icon2 were absent, the
      // break here leaves id at R.id.btnBackApp1 and icon2 is never looked up, so only btnBackApp1
      // is named.
      id = R.id.btnBackApp1;
      AppCompatButton btnBackApp1 = ViewBindings.findChildViewById(rootView, id);
      if (btnBackApp1 == null) {
        break missingId;
      }

      id = R.id.btnBackApp2;
      AppCompatButton btnBackApp2 = ViewBindings.findChildViewById(rootView, id);
      if (btnBackApp2 == null) {
        break missingId;
      }

      id = R.id.btnUpgrade00;
      AppCompatButton btnUpgrade00 = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade00 == null) {
        break missingId;
      }

      id = R.id.btnUpgrade1;
      AppCompatButton btnUpgrade1 = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade1 == null) {
        break missingId;
      }

      id = R.id.btnUpgrade11;
      AppCompatButton btnUpgrade11 = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade11 == null) {
        break missingId;
      }

      id = R.id.btnUpgrade111;
      AppCompatButton btnUpgrade111 = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade111 == null) {
        break missingId;
      }

      id = R.id.btnUpgrade2;
      AppCompatButton btnUpgrade2 = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade2 == null) {
        break missingId;
      }

      id = R.id.btnUpgrade22;
      AppCompatButton btnUpgrade22 = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade22 == null) {
        break missingId;
      }

      id = R.id.btnUpgrade222;
      AppCompatButton btnUpgrade222 = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade222 == null) {
        break missingId;
      }

      id = R.id.btnUpgrade3;
      AppCompatButton btnUpgrade3 = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade3 == null) {
        break missingId;
      }

      id = R.id.btnUpgrade33;
      AppCompatButton btnUpgrade33 = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade33 == null) {
        break missingId;
      }

      id = R.id.btnUpgrade333;
      AppCompatButton btnUpgrade333 = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade333 == null) {
        break missingId;
      }

      id = R.id.btnUpgrade4;
      AppCompatButton btnUpgrade4 = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade4 == null) {
        break missingId;
      }

      id = R.id.btnUpgrade44;
      AppCompatButton btnUpgrade44 = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade44 == null) {
        break missingId;
      }

      // Resource IDs can differ from field names: the XML ID customImg_site_block becomes the
      // field customImgSiteBlock, so search the layout for the underscore form.
      id = R.id.customImg_site_block;
      ImageView customImgSiteBlock = ViewBindings.findChildViewById(rootView, id);
      if (customImgSiteBlock == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon11;
      ImageView icon11 = ViewBindings.findChildViewById(rootView, id);
      if (icon11 == null) {
        break missingId;
      }

      id = R.id.icon111;
      ImageView icon111 = ViewBindings.findChildViewById(rootView, id);
      if (icon111 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon22;
      ImageView icon22 = ViewBindings.findChildViewById(rootView, id);
      if (icon22 == null) {
        break missingId;
      }

      id = R.id.icon222;
      ImageView icon222 = ViewBindings.findChildViewById(rootView, id);
      if (icon222 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon33;
      ImageView icon33 = ViewBindings.findChildViewById(rootView, id);
      if (icon33 == null) {
        break missingId;
      }

      id = R.id.icon333;
      ImageView icon333 = ViewBindings.findChildViewById(rootView, id);
      if (icon333 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon44;
      ImageView icon44 = ViewBindings.findChildViewById(rootView, id);
      if (icon44 == null) {
        break missingId;
      }

      id = R.id.icon444;
      ImageView icon444 = ViewBindings.findChildViewById(rootView, id);
      if (icon444 == null) {
        break missingId;
      }

      // Each declared local type must match the view in the XML; the generic result of
      // findChildViewById is cast on assignment, so a different class under this ID throws
      // ClassCastException instead of reaching the null check.
      id = R.id.iconTopMenu;
      LinearLayout iconTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (iconTopMenu == null) {
        break missingId;
      }

      id = R.id.iconTopMenu1;
      ImageView iconTopMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (iconTopMenu1 == null) {
        break missingId;
      }

      id = R.id.iconTopMenu2;
      LinearLayout iconTopMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (iconTopMenu2 == null) {
        break missingId;
      }

      id = R.id.imageNotFound;
      ImageView imageNotFound = ViewBindings.findChildViewById(rootView, id);
      if (imageNotFound == null) {
        break missingId;
      }

      // Same naming rule as above: the XML ID img_app_block maps to the field imgAppBlock.
      id = R.id.img_app_block;
      ImageView imgAppBlock = ViewBindings.findChildViewById(rootView, id);
      if (imgAppBlock == null) {
        break missingId;
      }

      id = R.id.layoutAnimApp;
      RelativeLayout layoutAnimApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnimApp == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutButtons1;
      LinearLayout layoutButtons1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons1 == null) {
        break missingId;
      }

      id = R.id.layoutButtons2;
      LinearLayout layoutButtons2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons2 == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutCustomImage;
      RelativeLayout layoutCustomImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomImage == null) {
        break missingId;
      }

      id = R.id.layoutImageApp;
      RelativeLayout layoutImageApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageApp == null) {
        break missingId;
      }

      // The three layoutUpgrade cards are looked up as CardView, matching their field types;
      // changing one of them in the XML to another container requires changing its type here and
      // in the field.
      id = R.id.layoutUpgrade;
      CardView layoutUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpgrade == null) {
        break missingId;
      }

      id = R.id.layoutUpgrade1;
      CardView layoutUpgrade1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpgrade1 == null) {
        break missingId;
      }

      id = R.id.layoutUpgrade2;
      CardView layoutUpgrade2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpgrade2 == null) {
        break missingId;
      }

      // Looked up as a plain View because only the presence of the ID is checked here; the view's
      // contents are left to the nested binding.
      id = R.id.shimmer_layout;
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      // Hands shimmer_layout to ShimmerLayoutSmallBinding.bind; the local name differs from the
      // View so both can be held at once, and the binding, not the View, goes to the constructor.
      ShimmerLayoutSmallBinding binding_shimmerLayout = ShimmerLayoutSmallBinding.bind(shimmerLayout);

      // The blocked-item and timer text views come in three suffixed variants each, like the
      // button and layout groups above, and all six are required.
      id = R.id.txtBlockedItem;
      TextView txtBlockedItem = ViewBindings.findChildViewById(rootView, id);
      if (txtBlockedItem == null) {
        break missingId;
      }

      id = R.id.txtBlockedItem1;
      TextView txtBlockedItem1 = ViewBindings.findChildViewById(rootView, id);
      if (txtBlockedItem1 == null) {
        break missingId;
      }

      id = R.id.txtBlockedItem2;
      TextView txtBlockedItem2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBlockedItem2 == null) {
        break missingId;
      }

      id = R.id.txtTimer;
      TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      id = R.id.txtTimer1;
      TextView txtTimer1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer1 == null) {
        break missingId;
      }

      id = R.id.txtTimer2;
      TextView txtTimer2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the given
      // root is another ViewGroup type, and the arguments must follow the constructor's parameter
      // order exactly because many share a type and a swap would still compile.
      return new ActivityBlockedScreenAppBinding((RelativeLayout) rootView, animApp, bottom,
          btnBackApp, btnBackApp1, btnBackApp2, btnUpgrade00, btnUpgrade1, btnUpgrade11,
          btnUpgrade111, btnUpgrade2, btnUpgrade22, btnUpgrade222, btnUpgrade3, btnUpgrade33,
          btnUpgrade333, btnUpgrade4, btnUpgrade44, customImgSiteBlock, frameLayout, icon1, icon11,
          icon111, icon2, icon22, icon222, icon3, icon33, icon333, icon4, icon44, icon444,
          iconTopMenu, iconTopMenu1, iconTopMenu2, imageNotFound, imgAppBlock, layoutAnimApp,
          layoutBottom, layoutButtons, layoutButtons1, layoutButtons2, layoutContent,
          layoutCustomImage, layoutImageApp, layoutUpgrade, layoutUpgrade1, layoutUpgrade2,
          binding_shimmerLayout, txtBlockedItem, txtBlockedItem1, txtBlockedItem2, txtTimer,
          txtTimer1, txtTimer2);
    }
    // Reached only after a break, with id holding the ID that failed. getResourceName returns the
    // full name in package:type/entry form, so a missing txtTimer2 is reported with its
    // id/txtTimer2 entry; if id is not a valid resource it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches this unchecked exception, so it reaches the caller of bind or
    // of either inflate method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
