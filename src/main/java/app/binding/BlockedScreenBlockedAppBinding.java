/*
 * Holds direct references to the identified views of the layout_blockedscreen_blockedapp layout,
 * so callers can reach them without repeated findViewById calls. Control runs from either inflate
 * overload into bind. bind looks up each child by its resource id in a fixed order and passes all
 * the results to the constructor in one call. If a lookup finds nothing, bind stops at that view
 * and throws with the missing id's resource name, so a returned binding never holds a null view.
 * getRoot and getRootLayout return the same top-level RelativeLayout, and every field is final, so
 * a binding's references never change after construction.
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

/**
 * ViewBinding implementation for R.layout.layout_blockedscreen_blockedapp.
 */
public final class BlockedScreenBlockedAppBinding implements ViewBinding {
    /**
     * The five ad fields below and adMedia are bound to ids with an ad_ prefix and underscores,
     * such as R.id.ad_app_icon and R.id.ad_call_to_action. When renaming one, change the id in the
     * layout and its lookup in bind together, since the field name alone does not show the id
     * spelling.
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

    /**
     * Typed as the Google Mobile Ads native MediaView. The matching element in the layout must be
     * that class, or the assignment in bind fails with a ClassCastException instead of the
     * missing-view error.
     */
    @NonNull
    public final MediaView adMedia;

    @NonNull
    public final LottieAnimationView animApp;

    @NonNull
    public final CardView bottom;

    /**
     * The three back buttons form a numbered family (btnBackApp, btnBackApp1, btnBackApp2), each
     * with its own id. The binding treats them as separate, equally required views and does not
     * relate them to one another.
     */
    @NonNull
    public final AppCompatButton btnBackApp;

    @NonNull
    public final AppCompatButton btnBackApp1;

    @NonNull
    public final AppCompatButton btnBackApp2;

    /**
     * The upgrade buttons use suffixes of repeated digits (00, 1, 11, 111 and so on). Each suffix
     * is a distinct id in bind, so btnUpgrade1 and btnUpgrade11 are unrelated lookups even though
     * their names overlap.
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

    /**
     * Bound to R.id.customImg_site_block, whose spelling mixes camel case with underscores. The
     * field name is the camel-case form of that id.
     */
    @NonNull
    public final ImageView customImgSiteBlock;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * The icon fields repeat the digit-suffix pattern of the upgrade buttons. That includes
     * icon444, which has no btnUpgrade444 counterpart.
     */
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
     * Of the three iconTopMenu views, iconTopMenu and iconTopMenu2 are LinearLayouts while
     * iconTopMenu1 is an ImageView. Similar names here do not imply the same view class.
     */
    @NonNull
    public final LinearLayout iconTopMenu;

    @NonNull
    public final ImageView iconTopMenu1;

    @NonNull
    public final LinearLayout iconTopMenu2;

    @NonNull
    public final ImageView imageNotFound;

    /**
     * Bound to R.id.img_app_block, another underscore id that becomes camel case in the field
     * name.
     */
    @NonNull
    public final ImageView imgAppBlock;

    @NonNull
    public final RelativeLayout layoutAnimApp;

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
    public final RelativeLayout layoutImageApp;

    @NonNull
    public final CardView layoutUpgrade;

    @NonNull
    public final CardView layoutUpgrade1;

    @NonNull
    public final CardView layoutUpgrade2;

    /**
     * Typed as the shimmer library's ShimmerFrameLayout. Like every field here, it is only stored;
     * starting or stopping any effect is left to the code that uses this binding.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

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

    /**
     * The inflated layout's top view. bind does not find it by id; it comes from the rootView
     * argument cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout root;

    public BlockedScreenBlockedAppBinding(@NonNull RelativeLayout root,
            @NonNull ImageView adAppIcon,
            @NonNull TextView adBody,
            @NonNull TextView adBody2,
            @NonNull TextView adCallToAction,
            @NonNull TextView adHeadline,
            @NonNull MediaView adMedia,
            @NonNull LottieAnimationView animApp,
            @NonNull CardView bottom,
            @NonNull AppCompatButton btnBackApp,
            @NonNull AppCompatButton btnBackApp1,
            @NonNull AppCompatButton btnBackApp2,
            @NonNull AppCompatButton btnUpgrade00,
            @NonNull AppCompatButton btnUpgrade1,
            @NonNull AppCompatButton btnUpgrade11,
            @NonNull AppCompatButton btnUpgrade111,
            @NonNull AppCompatButton btnUpgrade2,
            @NonNull AppCompatButton btnUpgrade22,
            @NonNull AppCompatButton btnUpgrade222,
            @NonNull AppCompatButton btnUpgrade3,
            @NonNull AppCompatButton btnUpgrade33,
            @NonNull AppCompatButton btnUpgrade333,
            @NonNull AppCompatButton btnUpgrade4,
            @NonNull AppCompatButton btnUpgrade44,
            @NonNull ImageView customImgSiteBlock,
            @NonNull FrameLayout frameLayout,
            @NonNull ImageView icon1,
            @NonNull ImageView icon11,
            @NonNull ImageView icon111,
            @NonNull ImageView icon2,
            @NonNull ImageView icon22,
            @NonNull ImageView icon222,
            @NonNull ImageView icon3,
            @NonNull ImageView icon33,
            @NonNull ImageView icon333,
            @NonNull ImageView icon4,
            @NonNull ImageView icon44,
            @NonNull ImageView icon444,
            @NonNull LinearLayout iconTopMenu,
            @NonNull ImageView iconTopMenu1,
            @NonNull LinearLayout iconTopMenu2,
            @NonNull ImageView imageNotFound,
            @NonNull ImageView imgAppBlock,
            @NonNull RelativeLayout layoutAnimApp,
            @NonNull RelativeLayout layoutBottom,
            @NonNull LinearLayout layoutButtons,
            @NonNull LinearLayout layoutButtons1,
            @NonNull LinearLayout layoutButtons2,
            @NonNull RelativeLayout layoutContent,
            @NonNull RelativeLayout layoutCustomImage,
            @NonNull RelativeLayout layoutImageApp,
            @NonNull CardView layoutUpgrade,
            @NonNull CardView layoutUpgrade1,
            @NonNull CardView layoutUpgrade2,
            @NonNull ShimmerFrameLayout shimmerFrameLayout,
            @NonNull TextView txtBlockedItem,
            @NonNull TextView txtBlockedItem1,
            @NonNull TextView txtBlockedItem2,
            @NonNull TextView txtTimer,
            @NonNull TextView txtTimer1,
            @NonNull TextView txtTimer2) {
        // root is assigned first, and the rest follow the parameter order. Assignment order has no
        // effect because the constructor has no side effects.
        this.root = root;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adBody2 = adBody2;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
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
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.txtBlockedItem = txtBlockedItem;
        this.txtBlockedItem1 = txtBlockedItem1;
        this.txtBlockedItem2 = txtBlockedItem2;
        this.txtTimer = txtTimer;
        this.txtTimer1 = txtTimer1;
        this.txtTimer2 = txtTimer2;
    }

    /**
     * Returns the same object as getRoot, but typed as RelativeLayout. Callers can then use
     * RelativeLayout methods without a cast.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return root;
    }

    /**
     * Meets the ViewBinding contract by returning root as a plain View. Code that only knows the
     * interface, such as an activity passing the result to setContentView, goes through this
     * method.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and without attaching. With no parent, LayoutInflater cannot build
     * layout parameters from the layout's root layout_ attributes, so the caller must supply
     * layout parameters when adding the view somewhere.
     */
    @NonNull
    public static BlockedScreenBlockedAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. When attachToParent is true, addView
     * is called on parent.
     */
    @NonNull
    public static BlockedScreenBlockedAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. Passing parent
        // still lets the inflater generate layout parameters from it. With false, inflate returns
        // the layout's own root rather than parent, which bind needs as its rootView.
        View root = inflater.inflate(R.layout.layout_blockedscreen_blockedapp, parent, false);
        // Attaching is done by hand after inflating, so the root gets its layout parameters from
        // parent and is then added as the last child of parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds against the freshly inflated root. If any required id is absent from this layout,
        // the exception from bind surfaces here, after the view may already have been added to
        // parent.
        return bind(root);
    }

    /**
     * Accepts a view that was inflated elsewhere, for example by an adapter or an include.
     * rootView must be a RelativeLayout holding every listed id somewhere below it, otherwise this
     * method throws. It never returns null.
     */
    @NonNull
    public static BlockedScreenBlockedAppBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // The labeled block works as a single exit for all failed lookups. Any break skips the
        // return at the end and lands on the error code after the block. Because the block's last
        // statement is that return, the code after it runs only through a break.
        missingId: {
            // ViewBindings.findChildViewById searches the descendants of rootView for the id and
            // returns null when nothing matches. The result is cast to the declared local type at
            // assignment.
            id = R.id.ad_app_icon;
            // If the view with this id has a different class than ImageView, the generic cast at
            // this assignment throws ClassCastException. The missing-view message is not produced
            // in that case, and the same holds for every later lookup.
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

            // Expects a Lottie LottieAnimationView under R.id.animApp. A plain ImageView at that
            // id fails this assignment with a ClassCastException.
            id = R.id.animApp;
            LottieAnimationView animApp = ViewBindings.findChildViewById(rootView, id);
            if (animApp == null) {
                break missingId;
            }

            // R.id.bottom must be a CardView. It is distinct from layoutBottom, which is looked up
            // later as a RelativeLayout.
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

            // btnUpgrade00 is checked before btnUpgrade1. If several ids are missing at once, only
            // the first in this order is reported, because the break exits immediately and later
            // lookups never run.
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

            // id is updated before each lookup, so after a break it still holds the id that
            // failed. For example, if every earlier view exists but this one does not, id equals
            // R.id.customImg_site_block when control reaches the error code.
            id = R.id.customImg_site_block;
            ImageView customImgSiteBlock = ViewBindings.findChildViewById(rootView, id);
            if (customImgSiteBlock == null) {
                break missingId;
            }

            // Expects a FrameLayout under R.id.frameLayout; the id and field share the same name.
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

            // Declared as LinearLayout although the name reads like an icon. A mismatch between
            // this type and the layout element fails here with a ClassCastException rather than a
            // missing-view error.
            id = R.id.iconTopMenu;
            LinearLayout iconTopMenu = ViewBindings.findChildViewById(rootView, id);
            if (iconTopMenu == null) {
                break missingId;
            }

            // Declared as ImageView, unlike its LinearLayout neighbours iconTopMenu and
            // iconTopMenu2.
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

            // The id is img_app_block with underscores, while the field is imgAppBlock.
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

            // The three layoutUpgrade views are CardViews, whereas the other layout-prefixed
            // containers here are RelativeLayout or LinearLayout.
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

            // Requires the shimmer library's class under R.id.shimmerFrameLayout.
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

            // Last lookup. Reaching the return below means all the lookups above found their
            // views.
            id = R.id.txtTimer2;
            TextView txtTimer2 = ViewBindings.findChildViewById(rootView, id);
            if (txtTimer2 == null) {
                break missingId;
            }

            // Casting rootView to RelativeLayout happens only after every child is found. A
            // non-RelativeLayout root that holds all the ids therefore throws ClassCastException
            // here, not the missing-view error. The argument list must follow the constructor's
            // parameter order one for one.
            return new BlockedScreenBlockedAppBinding((RelativeLayout) rootView, adAppIcon, adBody, adBody2, adCallToAction, adHeadline, adMedia, animApp, bottom, btnBackApp, btnBackApp1, btnBackApp2, btnUpgrade00, btnUpgrade1, btnUpgrade11, btnUpgrade111, btnUpgrade2, btnUpgrade22, btnUpgrade222, btnUpgrade3, btnUpgrade33, btnUpgrade333, btnUpgrade4, btnUpgrade44, customImgSiteBlock, frameLayout, icon1, icon11, icon111, icon2, icon22, icon222, icon3, icon33, icon333, icon4, icon44, icon444, iconTopMenu, iconTopMenu1, iconTopMenu2, imageNotFound, imgAppBlock, layoutAnimApp, layoutBottom, layoutButtons, layoutButtons1, layoutButtons2, layoutContent, layoutCustomImage, layoutImageApp, layoutUpgrade, layoutUpgrade1, layoutUpgrade2, shimmerFrameLayout, txtBlockedItem, txtBlockedItem1, txtBlockedItem2, txtTimer, txtTimer1, txtTimer2);
        }
        // Reached only through a break, so id is the first id whose lookup failed. getResourceName
        // returns the full package:type/entry form, so a missing txtTimer2 produces a name ending
        // in id/txtTimer2.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException carrying the resource name instead
        // of a null return. Callers therefore never get a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
