/*
 * Binds the app-picker fragment layout: a search field and search bar, a content area, a selection
 * bar with select-all and selected-count texts, a progress bar, the apps RecyclerView and an
 * empty-state layout. inflate creates the view and hands it to bind, which checks nine children in
 * a fixed order and returns a complete binding or throws naming the first one missing. The
 * fragment then returns getRoot from its view creation and drives loading state through the
 * progress bar and list fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentAddAppFocusListBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RecyclerView appsRecyclerView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final LinearLayout layoutSearch;

    @NonNull
    public final RelativeLayout layoutSelect;

    @NonNull
    public final LinearLayout noHistoryLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView selectAll;

    @NonNull
    public final TextView txtSelected;

    /**
     * Several names change between layout ID and field: layoutContent goes to contentLayout,
     * recycleViewApps to appsRecyclerView and txtNoHistory to noHistoryLayout. Here layoutSelect
     * is a RelativeLayout, so code shared with screens holding a LinearLayout under the same ID
     * cannot reuse the same field type.
     */
    public FragmentAddAppFocusListBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch, @NonNull RelativeLayout layoutContent, @NonNull RelativeLayout layoutSelect, @NonNull LinearLayout layoutSearch, @NonNull ProgressBar progressBar, @NonNull RecyclerView recycleViewApps, @NonNull TextView selectAll, @NonNull LinearLayout txtNoHistory, @NonNull TextView txtSelected) {
        this.root = rootView;
        this.etSearch = etSearch;
        this.contentLayout = layoutContent;
        this.layoutSelect = layoutSelect;
        this.layoutSearch = layoutSearch;
        this.progressBar = progressBar;
        this.appsRecyclerView = recycleViewApps;
        this.selectAll = selectAll;
        this.noHistoryLayout = txtNoHistory;
        this.txtSelected = txtSelected;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentAddAppFocusListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddAppFocusListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate passes the parent for layout params but never lets the inflater attach; with
        // attachToParent true the view is added afterwards, and a null parent then throws.
        View root = inflater.inflate(R.layout.fragment_add_app_focus_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddAppFocusListBinding bind(@NonNull View rootView) {
        // Lookups go et_search, layoutContent, layoutSelect, layoutsearch, progressBar,
        // recycleViewApps, select_all, txtNoHistory, txt_selected. id is updated before each, so
        // if the progress bar is missing the message names progressBar and the four later lookups
        // never run.
        int id = R.id.et_search;
        EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (editText != null) {
            id = R.id.layoutContent;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout != null) {
                id = R.id.layoutSelect;
                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (relativeLayout2 != null) {
                    id = R.id.layoutsearch;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (linearLayout != null) {
                        id = R.id.progressBar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            id = R.id.recycleViewApps;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (recyclerView != null) {
                                id = R.id.select_all;
                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView != null) {
                                    id = R.id.txtNoHistory;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (linearLayout2 != null) {
                                        id = R.id.txt_selected;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textView2 != null) {
                                            // Arguments are in constructor order; the two
                                            // RelativeLayouts and the two TextViews share types,
                                            // so their order is the only thing keeping content
                                            // versus select bar and select-all versus
                                            // selected-count apart.
                                            return new FragmentAddAppFocusListBinding((RelativeLayout) rootView, editText, relativeLayout, relativeLayout2, linearLayout, progressBar, recyclerView, textView, linearLayout2, textView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first null lookup is reported; the views after it are never searched, so more
        // than one may be missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
