/*
 * Wraps an inflated activity_blocked_screen_site layout in an object that exposes its root
 * RelativeLayout and sixty child views as typed final fields, so callers avoid repeated lookups
 * and casts. Callers either use an inflate method, which inflates the layout and hands the new
 * root to bind, or call bind on a view tree they already hold. bind fetches each child by its
 * resource id in a fixed order, with one nested null check per view, and builds the object only
 * when every child is present. Otherwise it throws, naming the first absent id. The view under
 * shimmer_layout is wrapped in its own ShimmerLayoutSmallBinding instead of being stored as a raw
 * view.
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

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.evsatix.appblock.websiteblocker.siteblocker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements ViewBinding so generic code can get the root of any binding through getRoot.
 * Instances do not change: every field is final and assigned once in the constructor, and the
 * class is final, so no subclass can add state. The object only holds references and never
 * inflates, removes or replaces views after construction. The views therefore live as long as
 * whatever hierarchy keeps rootView.
 */
public final class BlockedScreenSiteBinding implements ViewBinding {

    /**
     * Top of the bound tree. bind casts the view it receives to RelativeLayout when it calls the
     * constructor, so a layout whose root is of any other class fails there with
     * ClassCastException. getRoot and getRootLayout both return this same reference.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Lottie animation view found under the id animSite. It is the first lookup in bind, so when
     * it is absent the error names animSite even if later views are missing too.
     */
    @NonNull
    public final LottieAnimationView animSite;
    /**
     * CardView found under the id bottom. layoutUpgrade, layoutUpgrade1 and layoutUpgrade2 share
     * the CardView type, so the type alone does not tell these four fields apart; only the id used
     * for each in bind does.
     */
    @NonNull
    public final CardView bottom;
    /**
     * First of three AppCompatButton fields with the prefix btnBack. Each is a separate view with
     * its own id, so the layout must declare btnBack, btnBack1 and btnBack2 as distinct ids for
     * bind to succeed.
     */
    @NonNull
    public final AppCompatButton btnBack;
    /**
     * Same type as btnBack and btnBack2. A mix-up among these three in the constructor call would
     * still compile, so the argument order in bind is the only thing that keeps each field on its
     * own view.
     */
    @NonNull
    public final AppCompatButton btnBack1;
    @NonNull
    public final AppCompatButton btnBack2;
    /**
     * Held as a LinearLayout. bind casts the view under the id btnUnAppBlock to that class, so a
     * different widget class under that id makes binding fail with ClassCastException instead of
     * returning.
     */
    @NonNull
    public final LinearLayout btnUnAppBlock;
    /**
     * Second of three LinearLayout fields with the btnUnAppBlock prefix; each suffix is its own
     * required id.
     */
    @NonNull
    public final LinearLayout btnUnAppBlock1;
    @NonNull
    public final LinearLayout btnUnAppBlock2;
    /**
     * Starts twelve AppCompatButton fields whose names begin with btnUpgrade. bind looks them up
     * in the order declared here, from btnUpgrade00 through btnUpgrade44, and that order decides
     * which missing id is reported first.
     */
    @NonNull
    public final AppCompatButton btnUpgrade00;
    /**
     * Suffixes grow by repeating a digit, so btnUpgrade1, btnUpgrade11 and btnUpgrade111 are three
     * unrelated ids, not one button indexed three ways.
     */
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
     * ImageView bound from the id customImg_site_block. The field name differs from the resource
     * id in case and underscores, so searching the layout for the field name will not find it.
     */
    @NonNull
    public final ImageView customImgSiteBlock;
    /**
     * FrameLayout found under the id frameLayout. The field has the same name as its class apart
     * from the first letter, so a text search for it also matches the import and the type in the
     * constructor.
     */
    @NonNull
    public final FrameLayout frameLayout;
    /**
     * First of twelve ImageView fields named icon, from icon1 to icon444. They all share the
     * ImageView type, so any mix-up between them compiles and only shows at run time as the wrong
     * image being changed.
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
     * The three iconTopMenu fields differ in type: iconTopMenu and iconTopMenu2 are LinearLayout
     * while iconTopMenu1 is an ImageView. Each matches the cast bind applies to that id.
     */
    @NonNull
    public final LinearLayout iconTopMenu;
    @NonNull
    public final ImageView iconTopMenu1;
    @NonNull
    public final LinearLayout iconTopMenu2;
    /**
     * ImageView found under imageNotFound. bind tests only whether the view is present, so the
     * view must exist in the tree whatever its visibility.
     */
    @NonNull
    public final ImageView imageNotFound;
    /**
     * Bound from the id img_site_block. It is a separate view from customImgSiteBlock, which comes
     * from customImg_site_block.
     */
    @NonNull
    public final ImageView imgSiteBlock;
    /**
     * RelativeLayout under layoutAnim. Like every field here, it refers to the live view inside
     * the tree held by rootView, so changes made through it show in that tree.
     */
    @NonNull
    public final RelativeLayout layoutAnim;
    /**
     * RelativeLayout under layoutBottom. It is separate from the CardView field bottom, which bind
     * finds under its own id with a different cast.
     */
    @NonNull
    public final RelativeLayout layoutBottom;
    /**
     * Three LinearLayout fields, layoutButtons, layoutButtons1 and layoutButtons2, each required
     * by bind.
     */
    @NonNull
    public final LinearLayout layoutButtons;
    @NonNull
    public final LinearLayout layoutButtons1;
    @NonNull
    public final LinearLayout layoutButtons2;
    /**
     * layoutContent, layoutCustomImage and layoutImage are three RelativeLayouts. bind requires
     * all of them, so a layout that drops any one makes bind throw; the field is never left empty.
     */
    @NonNull
    public final RelativeLayout layoutContent;
    @NonNull
    public final RelativeLayout layoutCustomImage;
    @NonNull
    public final RelativeLayout layoutImage;
    /**
     * First of three CardView fields with the layoutUpgrade prefix. These are the last plain views
     * bind checks before the nested shimmer binding.
     */
    @NonNull
    public final CardView layoutUpgrade;
    @NonNull
    public final CardView layoutUpgrade1;
    @NonNull
    public final CardView layoutUpgrade2;
    /**
     * Unlike the other fields, this holds a nested binding, not a view. bind finds the view under
     * shimmer_layout and passes it to ShimmerLayoutSmallBinding.bind, so the children of that
     * subtree are reached through the nested object's own fields.
     */
    @NonNull
    public final ShimmerLayoutSmallBinding shimmerLayout;
    /**
     * The TextView fields come in three groups, txtBlockedItem, txtSetupPasswordSite and txtTimer,
     * each with no suffix, 1 and 2. bind looks them up last, after it has built the nested shimmer
     * binding.
     */
    @NonNull
    public final TextView txtBlockedItem;
    @NonNull
    public final TextView txtBlockedItem1;
    @NonNull
    public final TextView txtBlockedItem2;
    /**
     * Plain TextView under the id of the same name. Nothing in this class sets its text, so its
     * content is whatever the layout or other code gives it.
     */
    @NonNull
    public final TextView txtSetupPasswordSite;
    @NonNull
    public final TextView txtSetupPasswordSite1;
    @NonNull
    public final TextView txtSetupPasswordSite2;
    /**
     * The txtTimer fields are the last three lookups in bind. txtTimer2 is the final required
     * view, so the constructor runs once it is found.
     */
    @NonNull
    public final TextView txtTimer;
    @NonNull
    public final TextView txtTimer1;
    @NonNull
    public final TextView txtTimer2;

    public BlockedScreenSiteBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView animSite,
            @NonNull CardView bottom, @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnBack1,
            @NonNull AppCompatButton btnBack2, @NonNull LinearLayout btnUnAppBlock,
            @NonNull LinearLayout btnUnAppBlock1, @NonNull LinearLayout btnUnAppBlock2,
            @NonNull AppCompatButton btnUpgrade00, @NonNull AppCompatButton btnUpgrade1,
            @NonNull AppCompatButton btnUpgrade11, @NonNull AppCompatButton btnUpgrade111,
            @NonNull AppCompatButton btnUpgrade2, @NonNull AppCompatButton btnUpgrade22,
            @NonNull AppCompatButton btnUpgrade222, @NonNull AppCompatButton btnUpgrade3,
            @NonNull AppCompatButton btnUpgrade33, @NonNull AppCompatButton btnUpgrade333,
            @NonNull AppCompatButton btnUpgrade4, @NonNull AppCompatButton btnUpgrade44,
            @NonNull ImageView customImgSiteBlock, @NonNull FrameLayout frameLayout, @NonNull ImageView icon1,
            @NonNull ImageView icon11, @NonNull ImageView icon111, @NonNull ImageView icon2,
            @NonNull ImageView icon22, @NonNull ImageView icon222, @NonNull ImageView icon3,
            @NonNull ImageView icon33, @NonNull ImageView icon333, @NonNull ImageView icon4,
            @NonNull ImageView icon44, @NonNull ImageView icon444, @NonNull LinearLayout iconTopMenu,
            @NonNull ImageView iconTopMenu1, @NonNull LinearLayout iconTopMenu2, @NonNull ImageView imageNotFound,
            @NonNull ImageView imgSiteBlock, @NonNull RelativeLayout layoutAnim,
            @NonNull RelativeLayout layoutBottom, @NonNull LinearLayout layoutButtons,
            @NonNull LinearLayout layoutButtons1, @NonNull LinearLayout layoutButtons2,
            @NonNull RelativeLayout layoutContent, @NonNull RelativeLayout layoutCustomImage,
            @NonNull RelativeLayout layoutImage, @NonNull CardView layoutUpgrade,
            @NonNull CardView layoutUpgrade1, @NonNull CardView layoutUpgrade2,
            @NonNull ShimmerLayoutSmallBinding shimmerLayout, @NonNull TextView txtBlockedItem,
            @NonNull TextView txtBlockedItem1, @NonNull TextView txtBlockedItem2,
            @NonNull TextView txtSetupPasswordSite, @NonNull TextView txtSetupPasswordSite1,
            @NonNull TextView txtSetupPasswordSite2, @NonNull TextView txtTimer, @NonNull TextView txtTimer1,
            @NonNull TextView txtTimer2) {
        // Each parameter is copied to the field of the same name, one for one. Because every field
        // is final, each keeps this reference for the life of the object.
        this.rootView = rootView;
        this.animSite = animSite;
        this.bottom = bottom;
        this.btnBack = btnBack;
        this.btnBack1 = btnBack1;
        this.btnBack2 = btnBack2;
        this.btnUnAppBlock = btnUnAppBlock;
        this.btnUnAppBlock1 = btnUnAppBlock1;
        this.btnUnAppBlock2 = btnUnAppBlock2;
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
        this.imgSiteBlock = imgSiteBlock;
        this.layoutAnim = layoutAnim;
        this.layoutBottom = layoutBottom;
        this.layoutButtons = layoutButtons;
        this.layoutButtons1 = layoutButtons1;
        this.layoutButtons2 = layoutButtons2;
        this.layoutContent = layoutContent;
        this.layoutCustomImage = layoutCustomImage;
        this.layoutImage = layoutImage;
        this.layoutUpgrade = layoutUpgrade;
        this.layoutUpgrade1 = layoutUpgrade1;
        this.layoutUpgrade2 = layoutUpgrade2;
        // The shimmer field receives an already built nested binding, so the nested lookups have
        // finished before this constructor runs.
        this.shimmerLayout = shimmerLayout;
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
     * Returns the same object as getRoot, typed as RelativeLayout, so callers that need
     * RelativeLayout methods or layout params avoid a cast.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    /**
     * Satisfies ViewBinding by returning rootView as a View, the type the interface requires. The
     * value is the top of the tree, the object to attach to a window or parent.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Convenience form that inflates with no parent and no attaching. Without a parent,
     * LayoutInflater has nothing to build layout params from, so the root's own layout width,
     * height and margin attributes are ignored until the view is added somewhere.
     */
    @NonNull
    public static BlockedScreenSiteBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument form with a null parent and attachToParent false, the
        // only combination that skips addView and so needs no parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it. parent may be null only when attachToParent is false; with
     * attachToParent true and a null parent, the addView call throws NullPointerException.
     */
    @NonNull
    public static BlockedScreenSiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attachToRoot even when attaching. When LayoutInflater.inflate attaches,
        // it returns the parent rather than the new view. Inflating detached keeps root pointing
        // at the layout's own top view, which bind needs, while a non-null parent still supplies
        // layout params.
        View root = inflater.inflate(R.layout.activity_blocked_screen_site, parent, false);
        // Attaches after inflation. The tree ends up as it would if inflate had attached it, but
        // root stays the inflated view. addView without an index appends it as the parent's last
        // child.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a child is missing the exception is thrown with root
        // already inside parent. A caller that catches it finds the incomplete view tree left in
        // parent.
        return bind(root);
    }

    /**
     * Builds a binding over a view tree that already exists. Each step searches below rootView by
     * id, casts to the field's type and continues only if the view is present, with one nested if
     * per view. The constructor sits at the innermost level, so reaching it means all sixty
     * children were found. Any absent view falls out of every enclosing if to the throw at the
     * end.
     */
    @NonNull
    public static BlockedScreenSiteBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is set just before each search, so if a
        // search returns null the value left here names the missing view in the error message.
        int id;
        id = R.id.animSite;
        // findChildViewById searches the children of rootView and their subtrees, not rootView
        // itself, and returns null when no view carries the id. If rootView is not a ViewGroup
        // there are no children to search, so bind fails at this first step and reports animSite.
        LottieAnimationView animSite = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
        // Null here means the id is absent from the tree. There is no else branch, so control
        // falls through to the throw with id still equal to animSite.
        if (animSite != null) {
            id = R.id.bottom;
            // Each later step repeats the same pattern: set id, look up, cast, test. The cast
            // comes before the null test. Casting null is legal in Java, so an absent view reaches
            // the test, but a present view of the wrong class throws ClassCastException at once
            // and never reaches the missing-view message.
            CardView bottom = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (bottom != null) {
                id = R.id.btnBack;
                AppCompatButton btnBack = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                if (btnBack != null) {
                    id = R.id.btnBack1;
                    AppCompatButton btnBack1 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                    // Lookups run top to bottom, so the first gap wins. With btnBack1 and icon3
                    // both absent, control leaves at this test and the message names btnBack1;
                    // icon3 is never searched.
                    if (btnBack1 != null) {
                        id = R.id.btnBack2;
                        AppCompatButton btnBack2 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                        if (btnBack2 != null) {
                            id = R.id.btnUnAppBlock;
                            // Each search covers the whole subtree under rootView, so these views
                            // may sit at any depth. If two views in the subtree share an id, the
                            // first one met in the traversal is returned and the other stays
                            // unbound.
                            LinearLayout btnUnAppBlock = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (btnUnAppBlock != null) {
                                id = R.id.btnUnAppBlock1;
                                LinearLayout btnUnAppBlock1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (btnUnAppBlock1 != null) {
                                    id = R.id.btnUnAppBlock2;
                                    LinearLayout btnUnAppBlock2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (btnUnAppBlock2 != null) {
                                        id = R.id.btnUpgrade00;
                                        // Starts the twelve btnUpgrade lookups. Their order here,
                                        // not the order of ids in the layout file, decides which
                                        // absent button is reported.
                                        AppCompatButton btnUpgrade00 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                        if (btnUpgrade00 != null) {
                                            id = R.id.btnUpgrade1;
                                            // btnUpgrade1, btnUpgrade11 and btnUpgrade111 are
                                            // looked up as three distinct ids. A layout that
                                            // declares only btnUpgrade1 fails at btnUpgrade11.
                                            AppCompatButton btnUpgrade1 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                            if (btnUpgrade1 != null) {
                                                id = R.id.btnUpgrade11;
                                                AppCompatButton btnUpgrade11 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                                if (btnUpgrade11 != null) {
                                                    id = R.id.btnUpgrade111;
                                                    AppCompatButton btnUpgrade111 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                                    if (btnUpgrade111 != null) {
                                                        id = R.id.btnUpgrade2;
                                                        AppCompatButton btnUpgrade2 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                                        if (btnUpgrade2 != null) {
                                                            id = R.id.btnUpgrade22;
                                                            AppCompatButton btnUpgrade22 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                                            if (btnUpgrade22 != null) {
                                                                id = R.id.btnUpgrade222;
                                                                AppCompatButton btnUpgrade222 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                                                if (btnUpgrade222 != null) {
                                                                    id = R.id.btnUpgrade3;
                                                                    AppCompatButton btnUpgrade3 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                                                    if (btnUpgrade3 != null) {
                                                                        id = R.id.btnUpgrade33;
                                                                        AppCompatButton btnUpgrade33 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                                                        if (btnUpgrade33 != null) {
                                                                            id = R.id.btnUpgrade333;
                                                                            AppCompatButton btnUpgrade333 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                                                            if (btnUpgrade333 != null) {
                                                                                id = R.id.btnUpgrade4;
                                                                                AppCompatButton btnUpgrade4 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                                                                if (btnUpgrade4 != null) {
                                                                                    id = R.id.btnUpgrade44;
                                                                                    AppCompatButton btnUpgrade44 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (btnUpgrade44 != null) {
                                                                                        // If no layout declares customImg_site_block any
                                                                                        // more, this reference stops compiling. If the id
                                                                                        // still exists elsewhere but is removed from this
                                                                                        // layout, compilation passes and bind throws at run
                                                                                        // time instead.
                                                                                        id = R.id.customImg_site_block;
                                                                                        ImageView customImgSiteBlock = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (customImgSiteBlock != null) {
                                                                                            id = R.id.frameLayout;
                                                                                            // frameLayout is found by id like any other child.
                                                                                            // It does not narrow the lookups after it, which
                                                                                            // each search from rootView again.
                                                                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (frameLayout != null) {
                                                                                                id = R.id.icon1;
                                                                                                // Twelve icon lookups follow, all cast to ImageView.
                                                                                                // Since they share a type, a layout in which the ids
                                                                                                // of icon2 and icon22 were exchanged would still
                                                                                                // bind without error.
                                                                                                ImageView icon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (icon1 != null) {
                                                                                                    id = R.id.icon11;
                                                                                                    ImageView icon11 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (icon11 != null) {
                                                                                                        id = R.id.icon111;
                                                                                                        ImageView icon111 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (icon111 != null) {
                                                                                                            id = R.id.icon2;
                                                                                                            ImageView icon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (icon2 != null) {
                                                                                                                id = R.id.icon22;
                                                                                                                ImageView icon22 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (icon22 != null) {
                                                                                                                    id = R.id.icon222;
                                                                                                                    ImageView icon222 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (icon222 != null) {
                                                                                                                        id = R.id.icon3;
                                                                                                                        ImageView icon3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (icon3 != null) {
                                                                                                                            id = R.id.icon33;
                                                                                                                            ImageView icon33 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (icon33 != null) {
                                                                                                                                id = R.id.icon333;
                                                                                                                                ImageView icon333 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (icon333 != null) {
                                                                                                                                    id = R.id.icon4;
                                                                                                                                    ImageView icon4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (icon4 != null) {
                                                                                                                                        id = R.id.icon44;
                                                                                                                                        ImageView icon44 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (icon44 != null) {
                                                                                                                                            id = R.id.icon444;
                                                                                                                                            ImageView icon444 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (icon444 != null) {
                                                                                                                                                id = R.id.iconTopMenu;
                                                                                                                                                // The casts differ in this group: LinearLayout, then
                                                                                                                                                // ImageView, then LinearLayout. Each must match the
                                                                                                                                                // class the layout gives that id, or the cast throws
                                                                                                                                                // before the null test.
                                                                                                                                                LinearLayout iconTopMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (iconTopMenu != null) {
                                                                                                                                                    id = R.id.iconTopMenu1;
                                                                                                                                                    ImageView iconTopMenu1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (iconTopMenu1 != null) {
                                                                                                                                                        id = R.id.iconTopMenu2;
                                                                                                                                                        LinearLayout iconTopMenu2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (iconTopMenu2 != null) {
                                                                                                                                                            id = R.id.imageNotFound;
                                                                                                                                                            // Checked like the rest: presence alone is required,
                                                                                                                                                            // and a view set to gone in the layout still counts
                                                                                                                                                            // as found.
                                                                                                                                                            ImageView imageNotFound = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (imageNotFound != null) {
                                                                                                                                                                id = R.id.img_site_block;
                                                                                                                                                                ImageView imgSiteBlock = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (imgSiteBlock != null) {
                                                                                                                                                                    id = R.id.layoutAnim;
                                                                                                                                                                    RelativeLayout layoutAnim = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (layoutAnim != null) {
                                                                                                                                                                        id = R.id.layoutBottom;
                                                                                                                                                                        // layoutBottom and the earlier bottom are different
                                                                                                                                                                        // ids with different casts, RelativeLayout here and
                                                                                                                                                                        // CardView there.
                                                                                                                                                                        RelativeLayout layoutBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (layoutBottom != null) {
                                                                                                                                                                            id = R.id.layoutButtons;
                                                                                                                                                                            LinearLayout layoutButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (layoutButtons != null) {
                                                                                                                                                                                id = R.id.layoutButtons1;
                                                                                                                                                                                LinearLayout layoutButtons1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (layoutButtons1 != null) {
                                                                                                                                                                                    id = R.id.layoutButtons2;
                                                                                                                                                                                    LinearLayout layoutButtons2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (layoutButtons2 != null) {
                                                                                                                                                                                        id = R.id.layoutContent;
                                                                                                                                                                                        // Because each search starts again at rootView, the
                                                                                                                                                                                        // sixty lookups may walk the tree up to sixty times.
                                                                                                                                                                                        // Keeping the results in fields lets callers reuse
                                                                                                                                                                                        // them without searching again.
                                                                                                                                                                                        RelativeLayout layoutContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (layoutContent != null) {
                                                                                                                                                                                            id = R.id.layoutCustomImage;
                                                                                                                                                                                            RelativeLayout layoutCustomImage = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (layoutCustomImage != null) {
                                                                                                                                                                                                id = R.id.layoutImage;
                                                                                                                                                                                                RelativeLayout layoutImage = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (layoutImage != null) {
                                                                                                                                                                                                    id = R.id.layoutUpgrade;
                                                                                                                                                                                                    // Three CardView lookups, the last plain views
                                                                                                                                                                                                    // checked before the nested shimmer binding.
                                                                                                                                                                                                    CardView layoutUpgrade = (CardView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (layoutUpgrade != null) {
                                                                                                                                                                                                        id = R.id.layoutUpgrade1;
                                                                                                                                                                                                        CardView layoutUpgrade1 = (CardView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (layoutUpgrade1 != null) {
                                                                                                                                                                                                            id = R.id.layoutUpgrade2;
                                                                                                                                                                                                            CardView layoutUpgrade2 = (CardView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (layoutUpgrade2 != null) {
                                                                                                                                                                                                                id = R.id.shimmer_layout;
                                                                                                                                                                                                                // Fetched as a plain View with no cast, since this
                                                                                                                                                                                                                // object stores a nested binding rather than the
                                                                                                                                                                                                                // view. Any check on the view's class is left to
                                                                                                                                                                                                                // ShimmerLayoutSmallBinding.bind.
                                                                                                                                                                                                                View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                // Only the view's presence is tested here. Whatever
                                                                                                                                                                                                                // the nested bind requires of the views below it is
                                                                                                                                                                                                                // checked by that method, and any exception it
                                                                                                                                                                                                                // throws leaves this bind unchanged, without the
                                                                                                                                                                                                                // missing-view message below.
                                                                                                                                                                                                                if (shimmerLayout != null) {
                                                                                                                                                                                                                    // The nested binding is created as soon as its view
                                                                                                                                                                                                                    // is found, before the remaining nine text views are
                                                                                                                                                                                                                    // searched. If one of those is absent, the nested
                                                                                                                                                                                                                    // binding is dropped with the other locals when the
                                                                                                                                                                                                                    // exception is thrown.
                                                                                                                                                                                                                    ShimmerLayoutSmallBinding binding_shimmerLayout = ShimmerLayoutSmallBinding.bind(shimmerLayout);
                                                                                                                                                                                                                    id = R.id.txtBlockedItem;
                                                                                                                                                                                                                    // Nine TextView lookups remain, in three groups of
                                                                                                                                                                                                                    // three: txtBlockedItem, txtSetupPasswordSite and
                                                                                                                                                                                                                    // txtTimer.
                                                                                                                                                                                                                    TextView txtBlockedItem = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (txtBlockedItem != null) {
                                                                                                                                                                                                                        id = R.id.txtBlockedItem1;
                                                                                                                                                                                                                        TextView txtBlockedItem1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (txtBlockedItem1 != null) {
                                                                                                                                                                                                                            id = R.id.txtBlockedItem2;
                                                                                                                                                                                                                            TextView txtBlockedItem2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (txtBlockedItem2 != null) {
                                                                                                                                                                                                                                id = R.id.txtSetupPasswordSite;
                                                                                                                                                                                                                                TextView txtSetupPasswordSite = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                if (txtSetupPasswordSite != null) {
                                                                                                                                                                                                                                    id = R.id.txtSetupPasswordSite1;
                                                                                                                                                                                                                                    TextView txtSetupPasswordSite1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                    if (txtSetupPasswordSite1 != null) {
                                                                                                                                                                                                                                        id = R.id.txtSetupPasswordSite2;
                                                                                                                                                                                                                                        TextView txtSetupPasswordSite2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                        if (txtSetupPasswordSite2 != null) {
                                                                                                                                                                                                                                            id = R.id.txtTimer;
                                                                                                                                                                                                                                            TextView txtTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                            if (txtTimer != null) {
                                                                                                                                                                                                                                                id = R.id.txtTimer1;
                                                                                                                                                                                                                                                TextView txtTimer1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                if (txtTimer1 != null) {
                                                                                                                                                                                                                                                    id = R.id.txtTimer2;
                                                                                                                                                                                                                                                    // txtTimer2 is the sixtieth and last lookup, and its
                                                                                                                                                                                                                                                    // test guards the only return in bind.
                                                                                                                                                                                                                                                    TextView txtTimer2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                    if (txtTimer2 != null) {
                                                                                                                                                                                                                                                        // rootView is cast to RelativeLayout only here,
                                                                                                                                                                                                                                                        // after all children are found. If the root has
                                                                                                                                                                                                                                                        // another class, every child can be present and the
                                                                                                                                                                                                                                                        // call still throws ClassCastException. The
                                                                                                                                                                                                                                                        // arguments must follow the constructor's parameter
                                                                                                                                                                                                                                                        // order exactly, with binding_shimmerLayout in the
                                                                                                                                                                                                                                                        // ShimmerLayoutSmallBinding slot between
                                                                                                                                                                                                                                                        // layoutUpgrade2 and txtBlockedItem.
                                                                                                                                                                                                                                                        return new BlockedScreenSiteBinding((RelativeLayout) rootView, animSite,
                                                                                                                                                                                                                                                                bottom, btnBack, btnBack1, btnBack2, btnUnAppBlock, btnUnAppBlock1,
                                                                                                                                                                                                                                                                btnUnAppBlock2, btnUpgrade00, btnUpgrade1, btnUpgrade11,
                                                                                                                                                                                                                                                                btnUpgrade111, btnUpgrade2, btnUpgrade22, btnUpgrade222,
                                                                                                                                                                                                                                                                btnUpgrade3, btnUpgrade33, btnUpgrade333, btnUpgrade4,
                                                                                                                                                                                                                                                                btnUpgrade44, customImgSiteBlock, frameLayout, icon1, icon11,
                                                                                                                                                                                                                                                                icon111, icon2, icon22, icon222, icon3, icon33, icon333, icon4,
                                                                                                                                                                                                                                                                icon44, icon444, iconTopMenu, iconTopMenu1, iconTopMenu2,
                                                                                                                                                                                                                                                                imageNotFound, imgSiteBlock, layoutAnim, layoutBottom,
                                                                                                                                                                                                                                                                layoutButtons, layoutButtons1, layoutButtons2, layoutContent,
                                                                                                                                                                                                                                                                layoutCustomImage, layoutImage, layoutUpgrade, layoutUpgrade1,
                                                                                                                                                                                                                                                                layoutUpgrade2, binding_shimmerLayout, txtBlockedItem,
                                                                                                                                                                                                                                                                txtBlockedItem1, txtBlockedItem2, txtSetupPasswordSite,
                                                                                                                                                                                                                                                                txtSetupPasswordSite1, txtSetupPasswordSite2, txtTimer, txtTimer1,
                                                                                                                                                                                                                                                                txtTimer2);
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is absent; id holds the one that failed
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the numeric id into its full resource name in the form
        // package:type/entry, and that name follows the fixed prefix in the message. Callers using
        // either inflate method receive this NullPointerException unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
