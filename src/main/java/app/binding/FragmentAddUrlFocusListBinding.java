/*
 * Wraps the fragment_add_u_r_l_focus_list layout, exposing its sixteen required child views and
 * the RelativeLayout root as typed final fields. inflate creates the view tree and passes its root
 * to bind. bind looks up each child by ID in a set order and either returns a fully populated
 * binding or throws a NullPointerException naming the first missing ID. Several fields carry names
 * that differ from their IDs, so the lookups in bind are the reliable map between layout and
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

public final class FragmentAddUrlFocusListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatButton saveButton;

    @NonNull
    public final AppCompatButton upgradeButton;

    /**
     * A LinearLayout bound to R.id.deletebtn, so clicks are handled on the container.
     */
    @NonNull
    public final LinearLayout deleteButton;

    /**
     * Filled from R.id.ed_url.
     */
    @NonNull
    public final EditText urlInput;

    /**
     * Filled from R.id.et_search.
     */
    @NonNull
    public final EditText searchInput;

    @NonNull
    public final RelativeLayout layoutAbove;

    /**
     * Filled from R.id.layoutAddURL, whose capitalisation differs from this field's name.
     */
    @NonNull
    public final RelativeLayout layoutAddUrl;

    @NonNull
    public final RelativeLayout layoutLimit;

    @NonNull
    public final LinearLayout layoutSelect;

    @NonNull
    public final LinearLayout layoutSearch;

    /**
     * Bound to R.id.recycleViewUrl. No adapter or layout manager is set by this class, so the
     * caller must provide them.
     */
    @NonNull
    public final RecyclerView recycleViewUrl;

    @NonNull
    public final TextView selectAll;

    @NonNull
    public final TextView txtLimit;

    /**
     * Bound to R.id.txtNoBlockList and held as a LinearLayout.
     */
    @NonNull
    public final LinearLayout txtNoBlockList;

    @NonNull
    public final TextView txtSelected;

    /**
     * Filled from R.id.view as a plain View.
     */
    @NonNull
    public final View divider;

    /**
     * No validation happens here. Arguments must follow this order exactly, because same-typed
     * parameters such as the two EditTexts can be swapped without a compile error.
     */
    public FragmentAddUrlFocusListBinding(@NonNull RelativeLayout rootLayout,
            @NonNull AppCompatButton saveButton, @NonNull AppCompatButton upgradeButton,
            @NonNull LinearLayout deleteButton, @NonNull EditText urlInput,
            @NonNull EditText searchInput, @NonNull RelativeLayout layoutAbove,
            @NonNull RelativeLayout layoutAddUrl, @NonNull RelativeLayout layoutLimit,
            @NonNull LinearLayout layoutSelect, @NonNull LinearLayout layoutSearch,
            @NonNull RecyclerView recycleViewUrl, @NonNull TextView selectAll,
            @NonNull TextView txtLimit, @NonNull LinearLayout txtNoBlockList,
            @NonNull TextView txtSelected, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.saveButton = saveButton;
        this.upgradeButton = upgradeButton;
        this.deleteButton = deleteButton;
        this.urlInput = urlInput;
        this.searchInput = searchInput;
        this.layoutAbove = layoutAbove;
        this.layoutAddUrl = layoutAddUrl;
        this.layoutLimit = layoutLimit;
        this.layoutSelect = layoutSelect;
        this.layoutSearch = layoutSearch;
        this.recycleViewUrl = recycleViewUrl;
        this.selectAll = selectAll;
        this.txtLimit = txtLimit;
        this.txtNoBlockList = txtNoBlockList;
        this.txtSelected = txtSelected;
        this.divider = divider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentAddUrlFocusListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddUrlFocusListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false makes the call return the layout's root rather than the parent, and
        // bind needs that root. parent is still used for layout params.
        View root = inflater.inflate(R.layout.fragment_add_u_r_l_focus_list, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddUrlFocusListBinding bind(@NonNull View rootView) {
        int id;
        // On the first null lookup the block is left with id unchanged. For example, if ed_url is
        // absent, id stays R.id.ed_url and the thrown message names it, even when later views such
        // as et_search are also missing.
        missingId: {
            id = R.id.btnSave;
            // The generic lookup is cast by the compiler to the declared type, so a view of the
            // wrong class under an ID causes a ClassCastException here.
            AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.btnUpgrade;
            AppCompatButton upgradeButton = ViewBindings.findChildViewById(rootView, id);
            if (upgradeButton == null) {
                break missingId;
            }

            id = R.id.deletebtn;
            LinearLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.ed_url;
            EditText urlInput = ViewBindings.findChildViewById(rootView, id);
            if (urlInput == null) {
                break missingId;
            }

            id = R.id.et_search;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.layoutAbove;
            RelativeLayout layoutAbove = ViewBindings.findChildViewById(rootView, id);
            if (layoutAbove == null) {
                break missingId;
            }

            id = R.id.layoutAddURL;
            RelativeLayout layoutAddUrl = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddUrl == null) {
                break missingId;
            }

            id = R.id.layoutLimit;
            RelativeLayout layoutLimit = ViewBindings.findChildViewById(rootView, id);
            if (layoutLimit == null) {
                break missingId;
            }

            id = R.id.layoutSelect;
            LinearLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelect == null) {
                break missingId;
            }

            id = R.id.layoutsearch;
            LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.recycleViewUrl;
            RecyclerView recycleViewUrl = ViewBindings.findChildViewById(rootView, id);
            if (recycleViewUrl == null) {
                break missingId;
            }

            id = R.id.select_all;
            TextView selectAll = ViewBindings.findChildViewById(rootView, id);
            if (selectAll == null) {
                break missingId;
            }

            id = R.id.txtLimit;
            TextView txtLimit = ViewBindings.findChildViewById(rootView, id);
            if (txtLimit == null) {
                break missingId;
            }

            id = R.id.txtNoBlockList;
            LinearLayout txtNoBlockList = ViewBindings.findChildViewById(rootView, id);
            if (txtNoBlockList == null) {
                break missingId;
            }

            id = R.id.txt_selected;
            TextView txtSelected = ViewBindings.findChildViewById(rootView, id);
            if (txtSelected == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Runs only once every lookup has returned non-null. The root must be a RelativeLayout
            // for the cast to pass.
            return new FragmentAddUrlFocusListBinding((RelativeLayout) rootView, saveButton,
                    upgradeButton, deleteButton, urlInput, searchInput, layoutAbove, layoutAddUrl,
                    layoutLimit, layoutSelect, layoutSearch, recycleViewUrl, selectAll, txtLimit,
                    txtNoBlockList, txtSelected, view);
        }
        // getResourceName renders the failing ID as "package:id/name" for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
