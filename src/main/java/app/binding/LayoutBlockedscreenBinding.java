/*
 * Wraps the screen inflated from R.layout.layout_blockedscreen and holds a typed reference to each
 * of its required child views, so callers reach views through fields instead of repeated id
 * lookups. Both inflate overloads inflate the layout and hand its root to bind, which looks up
 * each child by id in a fixed order and passes the results, together with the cast root, to the
 * constructor. If any id is absent, bind throws before a binding exists, so every field of a
 * constructed instance refers to a view that was found. The fields are final and set once, and the
 * instance keeps no other state.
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.evsatix.appblock.websiteblocker.siteblocker.R;

public final class LayoutBlockedscreenBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot and getRootLayout both return this same object, one typed
   * as View for the ViewBinding interface and one as RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The ad fields, down to adMedia, are looked up first in bind, so a layout lacking any of them
   * fails before the other views are checked; adMedia is a MediaView from the Google Mobile Ads
   * native-ad package.
   */
  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final TextView adBody2;

  @NonNull
  public final TextView adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  /**
   * Lottie animation view; bind requires it like every other field, so it is never null after
   * binding even if the screen does not play it.
   */
  @NonNull
  public final LottieAnimationView animSite;

  /**
   * Typed as CardView, as are layoutUpgrade1 and layoutUpgrade2, so CardView methods such as
   * setting corner radius or elevation work on it directly.
   */
  @NonNull
  public final CardView bottom;

  /**
   * btnBack, btnBack1 and btnBack2 are three separate views with distinct ids; bind requires all
   * three, and changing one does not affect the others.
   */
  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnBack1;

  @NonNull
  public final AppCompatButton btnBack2;

  /**
   * The btnUnAppBlock fields are LinearLayouts, not buttons, so a click listener set on one covers
   * the whole row it contains.
   */
  @NonNull
  public final LinearLayout btnUnAppBlock;

  @NonNull
  public final LinearLayout btnUnAppBlock1;

  @NonNull
  public final LinearLayout btnUnAppBlock2;

  /**
   * The btnUpgrade fields each map to their own id; the suffix digits are part of the resource
   * name only, and bind checks them in the order 00, 11, 111, 22, 222, 33, 333, 44.
   */
  @NonNull
  public final AppCompatButton btnUpgrade00;

  @NonNull
  public final AppCompatButton btnUpgrade11;

  @NonNull
  public final AppCompatButton btnUpgrade111;

  @NonNull
  public final AppCompatButton btnUpgrade22;

  @NonNull
  public final AppCompatButton btnUpgrade222;

  @NonNull
  public final AppCompatButton btnUpgrade33;

  @NonNull
  public final AppCompatButton btnUpgrade333;

  @NonNull
  public final AppCompatButton btnUpgrade44;

  /**
   * Separate from imgSiteBlock; the two have different ids and both must exist for bind to
   * succeed.
   */
  @NonNull
  public final ImageView customImgSiteBlock;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon111;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon222;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon333;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon444;

  @NonNull
  public final ImageView iconTopMenu1;

  /**
   * Typed as RelativeLayout, unlike iconTopMenu1, which is an ImageView, so image methods such as
   * setImageResource are not available on it.
   */
  @NonNull
  public final RelativeLayout iconTopMenu2;

  @NonNull
  public final ImageView imageNotFound;

  @NonNull
  public final ImageView imgSiteBlock;

  @NonNull
  public final RelativeLayout layoutAnim;

  @NonNull
  public final RelativeLayout layoutBottom;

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
  public final RelativeLayout layoutImage;

  @NonNull
  public final CardView layoutUpgrade1;

  @NonNull
  public final CardView layoutUpgrade2;

  /**
   * Shimmer container from the Shimmer library; starting or stopping its effect is up to callers,
   * since this class only stores the reference.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * The txtBlockedItem, txtSetupPasswordSite and txtTimer fields each come in three with distinct
   * ids; text written to one is not copied to the others by this class.
   */
  @NonNull
  public final TextView txtBlockedItem;

  @NonNull
  public final TextView txtBlockedItem1;

  @NonNull
  public final TextView txtBlockedItem2;

  @NonNull
  public final TextView txtSetupPasswordSite;

  @NonNull
  public final TextView txtSetupPasswordSite1;

  @NonNull
  public final TextView txtSetupPasswordSite2;

  @NonNull
  public final TextView txtTimer;

  @NonNull
  public final TextView txtTimer1;

  @NonNull
  public final TextView txtTimer2;

  public LayoutBlockedscreenBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView adAppIcon, @NonNull TextView adBody, @NonNull TextView adBody2,
      @NonNull TextView adCallToAction, @NonNull TextView adHeadline, @NonNull MediaView adMedia,
      @NonNull LottieAnimationView animSite, @NonNull CardView bottom,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnBack1,
      @NonNull AppCompatButton btnBack2, @NonNull LinearLayout btnUnAppBlock,
      @NonNull LinearLayout btnUnAppBlock1, @NonNull LinearLayout btnUnAppBlock2,
      @NonNull AppCompatButton btnUpgrade00, @NonNull AppCompatButton btnUpgrade11,
      @NonNull AppCompatButton btnUpgrade111, @NonNull AppCompatButton btnUpgrade22,
      @NonNull AppCompatButton btnUpgrade222, @NonNull AppCompatButton btnUpgrade33,
      @NonNull AppCompatButton btnUpgrade333, @NonNull AppCompatButton btnUpgrade44,
      @NonNull ImageView customImgSiteBlock, @NonNull FrameLayout frameLayout,
      @NonNull ImageView icon1, @NonNull ImageView icon111, @NonNull ImageView icon2,
      @NonNull ImageView icon222, @NonNull ImageView icon3, @NonNull ImageView icon333,
      @NonNull ImageView icon4, @NonNull ImageView icon444, @NonNull ImageView iconTopMenu1,
      @NonNull RelativeLayout iconTopMenu2, @NonNull ImageView imageNotFound,
      @NonNull ImageView imgSiteBlock, @NonNull RelativeLayout layoutAnim,
      @NonNull RelativeLayout layoutBottom, @NonNull LinearLayout layoutButtons,
      @NonNull LinearLayout layoutButtons1, @NonNull LinearLayout layoutButtons2,
      @NonNull RelativeLayout layoutContent, @NonNull RelativeLayout layoutCustomImage,
      @NonNull RelativeLayout layoutImage, @NonNull CardView layoutUpgrade1,
      @NonNull CardView layoutUpgrade2, @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull TextView txtBlockedItem, @NonNull TextView txtBlockedItem1,
      @NonNull TextView txtBlockedItem2, @NonNull TextView txtSetupPasswordSite,
      @NonNull TextView txtSetupPasswordSite1, @NonNull TextView txtSetupPasswordSite2,
      @NonNull TextView txtTimer, @NonNull TextView txtTimer1, @NonNull TextView txtTimer2) {
    // Many neighbouring parameters share a type, for example the TextView runs, so swapping two
    // arguments at a call site still compiles but binds the wrong views; the order here must match
    // the parameter list.
    this.rootLayout = rootLayout;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adBody2 = adBody2;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.animSite = animSite;
    this.bottom = bottom;
    this.btnBack = btnBack;
    this.btnBack1 = btnBack1;
    this.btnBack2 = btnBack2;
    this.btnUnAppBlock = btnUnAppBlock;
    this.btnUnAppBlock1 = btnUnAppBlock1;
    this.btnUnAppBlock2 = btnUnAppBlock2;
    this.btnUpgrade00 = btnUpgrade00;
    this.btnUpgrade11 = btnUpgrade11;
    this.btnUpgrade111 = btnUpgrade111;
    this.btnUpgrade22 = btnUpgrade22;
    this.btnUpgrade222 = btnUpgrade222;
    this.btnUpgrade33 = btnUpgrade33;
    this.btnUpgrade333 = btnUpgrade333;
    this.btnUpgrade44 = btnUpgrade44;
    this.customImgSiteBlock = customImgSiteBlock;
    this.frameLayout = frameLayout;
    this.icon1 = icon1;
    this.icon111 = icon111;
    this.icon2 = icon2;
    this.icon222 = icon222;
    this.icon3 = icon3;
    this.icon333 = icon333;
    this.icon4 = icon4;
    this.icon444 = icon444;
    this.iconTopMenu1 = iconTopMenu1;
    this.iconTopMenu2 = iconTopMenu2;
    this.imageNotFound = imageNotFound;
    this.imgSiteBlock = imgSiteBlock;
    this.layoutAnim = layoutAnim;
    this.layoutBottom = layoutBottom;
    this.layoutButtons = layoutButtons;
    this.layoutButtons1 = layoutButtons1;
    this.layoutButtons2 = layoutButtons2;
    this.layoutContent = layoutContent;
    this.layoutCustomImage = layoutCustomImage;
    this.layoutImage = layoutImage;
    this.layoutUpgrade1 = layoutUpgrade1;
    this.layoutUpgrade2 = layoutUpgrade2;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.txtBlockedItem = txtBlockedItem;
    this.txtBlockedItem1 = txtBlockedItem1;
    this.txtBlockedItem2 = txtBlockedItem2;
    this.txtSetupPasswordSite = txtSetupPasswordSite;
    this.txtSetupPasswordSite1 = txtSetupPasswordSite1;
    this.txtSetupPasswordSite2 = txtSetupPasswordSite2;
    this.txtTimer = txtTimer;
    this.txtTimer1 = txtTimer1;
    this.txtTimer2 = txtTimer2;
  }

  /**
   * Same object as getRoot, but typed as RelativeLayout so callers can use RelativeLayout methods
   * without a cast.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Required by the ViewBinding interface; returns the stored root, which is what a caller passes
   * to setContentView or returns from a fragment's view-creating method.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no container to build layout params from and
   * ignores the root element's layout attributes; the returned root is not attached anywhere and
   * the caller must add it.
   */
  @NonNull
  public static LayoutBlockedscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, LayoutInflater uses it to build layout params for the root even though
   * attachment is handled separately below.
   */
  @NonNull
  public static LayoutBlockedscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the inflated root rather than
    // the parent; with true it would return the parent, and bind would then look up ids under the
    // wrong view and cast the wrong type.
    View root = inflater.inflate(R.layout.layout_blockedscreen, parent, false);
    // With attachToParent true, parent is dereferenced here, so a caller passing true must also
    // pass a non-null parent; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached, when requested, before bind runs, so a missing view throws after the
    // root is already in the parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, or at least a RelativeLayout holding every required
   * id; a different view type fails at the cast in the return statement, and a view missing an id
   * fails with the exception at the end.
   */
  @NonNull
  public static LayoutBlockedscreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its resource name is reported.
    int id;
    // id is declared outside the labeled block so its last assigned value stays readable after a
    // break; a break leaves the block with id holding the resource that was not found.
    missingId: {
      // Lookup order decides which id is reported: if ad_app_icon and txtTimer are both missing,
      // only ad_app_icon appears in the message, because the first break ends the search.
      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_body2;
      TextView adBody2 = ViewBindings.findChildViewById(rootView, id);
      if (adBody2 == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      TextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      // Each lookup returns the view cast to the local variable's type; the null check covers a
      // missing id only, not a view declared in XML with another type.
      id = R.id.animSite;
      LottieAnimationView animSite = ViewBindings.findChildViewById(rootView, id);
      if (animSite == null) {
        break missingId;
      }

      id = R.id.bottom;
      CardView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBack1;
      AppCompatButton btnBack1 = ViewBindings.findChildViewById(rootView, id);
      if (btnBack1 == null) {
        break missingId;
      }

      id = R.id.btnBack2;
      AppCompatButton btnBack2 = ViewBindings.findChildViewById(rootView, id);
      if (btnBack2 == null) {
        break missingId;
      }

      id = R.id.btnUnAppBlock;
      LinearLayout btnUnAppBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnAppBlock == null) {
        break missingId;
      }

      id = R.id.btnUnAppBlock1;
      LinearLayout btnUnAppBlock1 = ViewBindings.findChildViewById(rootView, id);
      if (btnUnAppBlock1 == null) {
        break missingId;
      }

      id = R.id.btnUnAppBlock2;
      LinearLayout btnUnAppBlock2 = ViewBindings.findChildViewById(rootView, id);
      if (btnUnAppBlock2 == null) {
        break missingId;
      }

      id = R.id.btnUpgrade00;
      AppCompatButton btnUpgrade00 = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade00 == null) {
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

      id = R.id.btnUpgrade44;
      AppCompatButton btnUpgrade44 = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade44 == null) {
        break missingId;
      }

      // The two site-block images, this one and img_site_block further down, are looked up
      // independently; either one missing stops binding.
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

      id = R.id.icon444;
      ImageView icon444 = ViewBindings.findChildViewById(rootView, id);
      if (icon444 == null) {
        break missingId;
      }

      id = R.id.iconTopMenu1;
      ImageView iconTopMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (iconTopMenu1 == null) {
        break missingId;
      }

      // This id resolves to a RelativeLayout, matching the field's type; if the XML changed this
      // view to an ImageView, the constructor's parameter type would also have to change.
      id = R.id.iconTopMenu2;
      RelativeLayout iconTopMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (iconTopMenu2 == null) {
        break missingId;
      }

      id = R.id.imageNotFound;
      ImageView imageNotFound = ViewBindings.findChildViewById(rootView, id);
      if (imageNotFound == null) {
        break missingId;
      }

      id = R.id.img_site_block;
      ImageView imgSiteBlock = ViewBindings.findChildViewById(rootView, id);
      if (imgSiteBlock == null) {
        break missingId;
      }

      id = R.id.layoutAnim;
      RelativeLayout layoutAnim = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnim == null) {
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

      id = R.id.layoutImage;
      RelativeLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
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

      // The Shimmer container is required like the plain Android views; a layout variant without
      // it cannot be bound here.
      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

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

      id = R.id.txtSetupPasswordSite;
      TextView txtSetupPasswordSite = ViewBindings.findChildViewById(rootView, id);
      if (txtSetupPasswordSite == null) {
        break missingId;
      }

      id = R.id.txtSetupPasswordSite1;
      TextView txtSetupPasswordSite1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSetupPasswordSite1 == null) {
        break missingId;
      }

      id = R.id.txtSetupPasswordSite2;
      TextView txtSetupPasswordSite2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSetupPasswordSite2 == null) {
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

      // Last lookup; reaching the return below means every required id was found, so the
      // constructor never receives null from this path.
      id = R.id.txtTimer2;
      TextView txtTimer2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type throws
      // ClassCastException here even after all children were found.
      return new LayoutBlockedscreenBinding((RelativeLayout) rootView, adAppIcon, adBody, adBody2,
          adCallToAction, adHeadline, adMedia, animSite, bottom, btnBack, btnBack1, btnBack2,
          btnUnAppBlock, btnUnAppBlock1, btnUnAppBlock2, btnUpgrade00, btnUpgrade11, btnUpgrade111,
          btnUpgrade22, btnUpgrade222, btnUpgrade33, btnUpgrade333, btnUpgrade44,
          customImgSiteBlock, frameLayout, icon1, icon111, icon2, icon222, icon3, icon333, icon4,
          icon444, iconTopMenu1, iconTopMenu2, imageNotFound, imgSiteBlock, layoutAnim, layoutBottom,
          layoutButtons, layoutButtons1, layoutButtons2, layoutContent, layoutCustomImage,
          layoutImage, layoutUpgrade1, layoutUpgrade2, shimmerFrameLayout, txtBlockedItem,
          txtBlockedItem1, txtBlockedItem2, txtSetupPasswordSite, txtSetupPasswordSite1,
          txtSetupPasswordSite2, txtTimer, txtTimer1, txtTimer2);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, for example a missing ad_body yields a name ending in ":id/ad_body", so the message
    // names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with this message is the only failure bind reports for a missing
    // view, so callers that want to recover must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
