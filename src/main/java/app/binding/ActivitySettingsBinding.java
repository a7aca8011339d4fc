/*
 * Holds typed references to the views of the activity_settings layout listed as fields, so callers
 * reach them without their own findViewById calls. Either inflate overload builds the view tree
 * and hands it to bind. bind looks up each view by ID in a fixed order and fails with a
 * NullPointerException naming the first ID it cannot find. The included shimmer layout is wrapped
 * by ShimmerLayoutSmallBinding.bind and stored as that binding rather than as a view. All fields
 * are final and set once by the constructor, so a binding reflects the tree it was built from and
 * never queries it again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.airbnb.lottie.LottieAnimationView;
import com.evsatix.appblock.websiteblocker.siteblocker.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so code written against that interface can call getRoot without knowing
 * this screen's views. Instances come from the public constructor, normally reached through bind.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    /**
     * The inflated top-level view itself; getRoot returns this same object, and every other view
     * field was found somewhere under it.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LottieAnimationView anim;

    @NonNull
    public final AppCompatButton btnChangeLock;

    @NonNull
    public final AppCompatButton btnChangeQuestion;

    /**
     * Typed as a CardView, not a button, to match the view bound under R.id.btnUninstall, so
     * callers can use only View and CardView methods on it.
     */
    @NonNull
    public final CardView btnUninstall;

    @NonNull
    public final AppCompatButton btnUpdateRedirect;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Only five icon IDs are bound, R.id.icon1, icon2, icon3, icon7 and icon8, so only these
     * numbered icons have fields.
     */
    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final ImageView icon7;

    @NonNull
    public final ImageView icon8;

    @NonNull
    public final ImageView img;

    /**
     * Bound from the snake_case ID R.id.img_back. The camel-case field name is derived from it, as
     * are imgWebfilter, shimmerLayout and the three switch fields, so search the layout for the
     * snake_case form.
     */
    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgWebfilter;

    @NonNull
    public final RelativeLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutButtons;

    @NonNull
    public final RelativeLayout layoutLanguage;

    @NonNull
    public final LinearLayout layoutPassSettings;

    @NonNull
    public final LinearLayout layoutRedirectButtons;

    @NonNull
    public final LinearLayout layoutRedirectSettings;

    @NonNull
    public final CardView layoutTitle;

    /**
     * Holds the nested binding for the included tree rather than its view, so its ad views are
     * reached as shimmerLayout.adHeadline and the like, and its root view as
     * shimmerLayout.getRoot().
     */
    @NonNull
    public final ShimmerLayoutSmallBinding shimmerLayout;

    @NonNull
    public final Spinner spinner;

    /**
     * Bound from R.id.switch_adminapp. Note the missing underscore between admin and app, unlike
     * switch_site_redirect.
     */
    @NonNull
    public final SwitchCompat switchAdminApp;

    @NonNull
    public final SwitchCompat switchApplock;

    @NonNull
    public final SwitchCompat switchSiteRedirect;

    @NonNull
    public final TextView txt;

    @NonNull
    public final TextView txtRedirect;

    @NonNull
    public final TextView txtRedirectSite;

    @NonNull
    public final TextView txtStatus;

    /**
     * Stores the views without checking them. Only instances built by bind are known to have every
     * field found under rootView; a direct caller may pass unrelated views.
     */
    public ActivitySettingsBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView anim,
            @NonNull AppCompatButton btnChangeLock, @NonNull AppCompatButton btnChangeQuestion,
            @NonNull CardView btnUninstall, @NonNull AppCompatButton btnUpdateRedirect,
            @NonNull FrameLayout frameLayout, @NonNull ImageView icon1, @NonNull ImageView icon2,
            @NonNull ImageView icon3, @NonNull ImageView icon7, @NonNull ImageView icon8,
            @NonNull ImageView img, @NonNull ImageView imgBack, @NonNull ImageView imgWebfilter,
            @NonNull RelativeLayout layoutBottom, @NonNull LinearLayout layoutButtons,
            @NonNull RelativeLayout layoutLanguage, @NonNull LinearLayout layoutPassSettings,
            @NonNull LinearLayout layoutRedirectButtons, @NonNull LinearLayout layoutRedirectSettings,
            @NonNull CardView layoutTitle, @NonNull ShimmerLayoutSmallBinding shimmerLayout,
            @NonNull Spinner spinner, @NonNull SwitchCompat switchAdminApp,
            @NonNull SwitchCompat switchApplock, @NonNull SwitchCompat switchSiteRedirect,
            @NonNull TextView txt, @NonNull TextView txtRedirect, @NonNull TextView txtRedirectSite,
            @NonNull TextView txtStatus) {
        this.rootView = rootView;
        this.anim = anim;
        this.btnChangeLock = btnChangeLock;
        this.btnChangeQuestion = btnChangeQuestion;
        this.btnUninstall = btnUninstall;
        this.btnUpdateRedirect = btnUpdateRedirect;
        this.frameLayout = frameLayout;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon7 = icon7;
        this.icon8 = icon8;
        this.img = img;
        this.imgBack = imgBack;
        this.imgWebfilter = imgWebfilter;
        this.layoutBottom = layoutBottom;
        this.layoutButtons = layoutButtons;
        this.layoutLanguage = layoutLanguage;
        this.layoutPassSettings = layoutPassSettings;
        this.layoutRedirectButtons = layoutRedirectButtons;
        this.layoutRedirectSettings = layoutRedirectSettings;
        this.layoutTitle = layoutTitle;
        this.shimmerLayout = shimmerLayout;
        this.spinner = spinner;
        this.switchAdminApp = switchAdminApp;
        this.switchApplock = switchApplock;
        this.switchSiteRedirect = switchSiteRedirect;
        this.txt = txt;
        this.txtRedirect = txtRedirect;
        this.txtRedirectSite = txtRedirectSite;
        this.txtStatus = txtStatus;
    }

    /**
     * Returns the concrete RelativeLayout type, narrowing the View return of ViewBinding so
     * callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so LayoutInflater has no container from which to build layout
     * parameters for the root. Use the three-argument form when a parent is available.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets LayoutInflater build layout parameters for the root from
        // that parent without adding the view itself.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        // Adding the view here, not in the inflater, keeps root as the inflated view rather than
        // the parent that inflate returns when attaching. A true flag with a null parent throws
        // NullPointerException on this call.
        if (attachToParent) {
            parent.addView(root);
        }
        // If a view is missing, bind throws after the root has already been added to parent when
        // attachToParent was true.
        return bind(root);
    }

    /**
     * Accepts any view whose tree contains these IDs, not only one produced by inflate. Lookups
     * run in field order, so when several IDs are absent, only the first in this order is
     * reported, starting with R.id.anim.
     */
    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // The labeled block lets every failed lookup jump to the single error path below with
        // break instead of repeating the throw. Control leaves the block only by break or by the
        // return at its end.
        missingId: {
            id = R.id.anim;
            // findChildViewById yields null when no matching view is found, and each null check
            // turns that into a jump to the error path with id still naming the failed lookup.
            LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
            if (anim == null) {
                break missingId;
            }

            id = R.id.btnChangeLock;
            AppCompatButton btnChangeLock = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeLock == null) {
                break missingId;
            }

            id = R.id.btnChangeQuestion;
            AppCompatButton btnChangeQuestion = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeQuestion == null) {
                break missingId;
            }

            id = R.id.btnUninstall;
            CardView btnUninstall = ViewBindings.findChildViewById(rootView, id);
            if (btnUninstall == null) {
                break missingId;
            }

            id = R.id.btnUpdateRedirect;
            AppCompatButton btnUpdateRedirect = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdateRedirect == null) {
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

            id = R.id.icon2;
            ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            id = R.id.icon3;
            ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
            if (icon3 == null) {
                break missingId;
            }

            id = R.id.icon7;
            ImageView icon7 = ViewBindings.findChildViewById(rootView, id);
            if (icon7 == null) {
                break missingId;
            }

            id = R.id.icon8;
            ImageView icon8 = ViewBindings.findChildViewById(rootView, id);
            if (icon8 == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_webfilter;
            ImageView imgWebfilter = ViewBindings.findChildViewById(rootView, id);
            if (imgWebfilter == null) {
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

            id = R.id.layoutLanguage;
            RelativeLayout layoutLanguage = ViewBindings.findChildViewById(rootView, id);
            if (layoutLanguage == null) {
                break missingId;
            }

            id = R.id.layoutPassSettings;
            LinearLayout layoutPassSettings = ViewBindings.findChildViewById(rootView, id);
            if (layoutPassSettings == null) {
                break missingId;
            }

            id = R.id.layoutRedirectButtons;
            LinearLayout layoutRedirectButtons = ViewBindings.findChildViewById(rootView, id);
            if (layoutRedirectButtons == null) {
                break missingId;
            }

            id = R.id.layoutRedirectSettings;
            LinearLayout layoutRedirectSettings = ViewBindings.findChildViewById(rootView, id);
            if (layoutRedirectSettings == null) {
                break missingId;
            }

            id = R.id.layoutTitle;
            CardView layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            // Kept as a plain View because only the included binding is stored. Any exception from
            // ShimmerLayoutSmallBinding.bind propagates from here unchanged and is not turned into the
            // missing-id message.
            id = R.id.shimmer_layout;
            View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            // Binding the nested layout here, before the spinner lookup, means a view missing
            // inside it is reported by the nested binding's own message, which names an ad_ ID.
            // That report comes ahead of any view missing later in this list.
            ShimmerLayoutSmallBinding binding_shimmerLayout = ShimmerLayoutSmallBinding.bind(shimmerLayout);

            id = R.id.spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.switch_adminapp;
            SwitchCompat switchAdminApp = ViewBindings.findChildViewById(rootView, id);
            if (switchAdminApp == null) {
                break missingId;
            }

            id = R.id.switch_applock;
            SwitchCompat switchApplock = ViewBindings.findChildViewById(rootView, id);
            if (switchApplock == null) {
                break missingId;
            }

            id = R.id.switch_site_redirect;
            SwitchCompat switchSiteRedirect = ViewBindings.findChildViewById(rootView, id);
            if (switchSiteRedirect == null) {
                break missingId;
            }

            id = R.id.txt;
            TextView txt = ViewBindings.findChildViewById(rootView, id);
            if (txt == null) {
                break missingId;
            }

            id = R.id.txtRedirect;
            TextView txtRedirect = ViewBindings.findChildViewById(rootView, id);
            if (txtRedirect == null) {
                break missingId;
            }

            id = R.id.txtRedirectSite;
            TextView txtRedirectSite = ViewBindings.findChildViewById(rootView, id);
            if (txtRedirectSite == null) {
                break missingId;
            }

            id = R.id.txtStatus;
            TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtStatus == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast is the last check, so a root that
            // is not a RelativeLayout fails here with a ClassCastException rather than a
            // missing-view message.
            return new ActivitySettingsBinding((RelativeLayout) rootView, anim, btnChangeLock,
                    btnChangeQuestion, btnUninstall, btnUpdateRedirect, frameLayout, icon1, icon2,
                    icon3, icon7, icon8, img, imgBack, imgWebfilter, layoutBottom, layoutButtons,
                    layoutLanguage, layoutPassSettings, layoutRedirectButtons,
                    layoutRedirectSettings, layoutTitle, binding_shimmerLayout, spinner,
                    switchAdminApp, switchApplock, switchSiteRedirect, txt, txtRedirect,
                    txtRedirectSite, txtStatus);
        }
        // Reached only by break, with id still set to the lookup that failed. For example, if
        // R.id.spinner is absent, id equals R.id.spinner and getResourceName gives its qualified
        // name in the form package:id/spinner.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a plain NullPointerException, not a custom type, so callers that handle a
        // failed bind must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
