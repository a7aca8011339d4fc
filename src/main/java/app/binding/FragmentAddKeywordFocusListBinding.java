/*
 * Wraps the fragment_add_keyword_focus_list layout, exposing its eighteen required child views and
 * the RelativeLayout root as final fields. Callers usually go through inflate, which creates the
 * view tree and forwards its root to bind. bind resolves each child by ID in a fixed order and
 * either returns a complete binding or throws a NullPointerException naming the first ID it could
 * not find. Every field is assigned once in the constructor, so each inflation of the layout needs
 * its own binding.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

public final class FragmentAddKeywordFocusListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatButton saveButton;

    @NonNull
    public final AppCompatButton upgradeButton;

    /**
     * A LinearLayout bound to R.id.deletebtn, so click listeners attach to this container, not to
     * a Button widget.
     */
    @NonNull
    public final LinearLayout deleteButton;

    @NonNull
    public final EditText edKeyword;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final RelativeLayout layoutAbove;

    @NonNull
    public final RelativeLayout layoutAddKeyword;

    @NonNull
    public final RelativeLayout layoutLimit;

    @NonNull
    public final LinearLayout layoutSelect;

    @NonNull
    public final LinearLayout layoutSearch;

    /**
     * Resolved from R.id.recycleViewKeywords. This class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recycleViewKeywords;

    @NonNull
    public final TextView selectAll;

    /**
     * Bound to R.id.switchAnyWhere. Its checked state is neither read nor set here.
     */
    @NonNull
    public final SwitchCompat switchAnyWhere;

    @NonNull
    public final TextView txtAnywhere;

    @NonNull
    public final TextView txtLimit;

    /**
     * Bound to R.id.txtNoBlockList and typed as a LinearLayout, so only container methods are
     * available on it without a further cast.
     */
    @NonNull
    public final LinearLayout txtNoBlockList;

    @NonNull
    public final TextView txtSelected;

    /**
     * Filled from R.id.view. It is the only child here held as a plain View rather than a more
     * specific type.
     */
    @NonNull
    public final View divider;

    /**
     * Arguments must arrive in this order. Several share a type, such as the four LinearLayouts
     * and the TextViews, so swapping two still compiles but points fields at the wrong views.
     */
    public FragmentAddKeywordFocusListBinding(@NonNull RelativeLayout rootLayout,
            @NonNull AppCompatButton saveButton, @NonNull AppCompatButton upgradeButton,
            @NonNull LinearLayout deleteButton, @NonNull EditText edKeyword,
            @NonNull EditText etSearch, @NonNull RelativeLayout layoutAbove,
            @NonNull RelativeLayout layoutAddKeyword, @NonNull RelativeLayout layoutLimit,
            @NonNull LinearLayout layoutSelect, @NonNull LinearLayout layoutSearch,
            @NonNull RecyclerView recycleViewKeywords, @NonNull TextView selectAll,
            @NonNull SwitchCompat switchAnyWhere, @NonNull TextView txtAnywhere,
            @NonNull TextView txtLimit, @NonNull LinearLayout txtNoBlockList,
            @NonNull TextView txtSelected, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.saveButton = saveButton;
        this.upgradeButton = upgradeButton;
        this.deleteButton = deleteButton;
        this.edKeyword = edKeyword;
        this.etSearch = etSearch;
        this.layoutAbove = layoutAbove;
        this.layoutAddKeyword = layoutAddKeyword;
        this.layoutLimit = layoutLimit;
        this.layoutSelect = layoutSelect;
        this.layoutSearch = layoutSearch;
        this.recycleViewKeywords = recycleViewKeywords;
        this.selectAll = selectAll;
        this.switchAnyWhere = switchAnyWhere;
        this.txtAnywhere = txtAnywhere;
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
    public static FragmentAddKeywordFocusListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddKeywordFocusListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument makes inflate return the layout's own root for bind to cast, while
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_add_keyword_focus_list, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddKeywordFocusListBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error code with id still
        // holding that lookup's ID. For example, if btnSave is found but btnUpgrade is absent, the
        // message names btnUpgrade, whatever the later views are.
        missingId: {
            id = R.id.btnSave;
            // findChildViewById is generic, so the compiler casts its result to the declared type.
            // If the layout's element under an ID has another class, bind throws
            // ClassCastException instead of the missing-view error.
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

            id = R.id.edKeyword;
            EditText edKeyword = ViewBindings.findChildViewById(rootView, id);
            if (edKeyword == null) {
                break missingId;
            }

            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.layoutAbove;
            RelativeLayout layoutAbove = ViewBindings.findChildViewById(rootView, id);
            if (layoutAbove == null) {
                break missingId;
            }

            id = R.id.layoutAddKeyword;
            RelativeLayout layoutAddKeyword = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddKeyword == null) {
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

            id = R.id.recycleViewKeywords;
            RecyclerView recycleViewKeywords = ViewBindings.findChildViewById(rootView, id);
            if (recycleViewKeywords == null) {
                break missingId;
            }

            id = R.id.select_all;
            TextView selectAll = ViewBindings.findChildViewById(rootView, id);
            if (selectAll == null) {
                break missingId;
            }

            id = R.id.switchAnyWhere;
            SwitchCompat switchAnyWhere = ViewBindings.findChildViewById(rootView, id);
            if (switchAnyWhere == null) {
                break missingId;
            }

            id = R.id.txtAnywhere;
            TextView txtAnywhere = ViewBindings.findChildViewById(rootView, id);
            if (txtAnywhere == null) {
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

            // The root is cast to RelativeLayout, and the local named view becomes the divider
            // field.
            return new FragmentAddKeywordFocusListBinding((RelativeLayout) rootView, saveButton,
                    upgradeButton, deleteButton, edKeyword, etSearch, layoutAbove, layoutAddKeyword,
                    layoutLimit, layoutSelect, layoutSearch, recycleViewKeywords, selectAll,
                    switchAnyWhere, txtAnywhere, txtLimit, txtNoBlockList, txtSelected, view);
        }
        // Converts the ID left in id to its "package:id/name" resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
