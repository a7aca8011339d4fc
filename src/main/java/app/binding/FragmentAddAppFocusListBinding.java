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

import i4.c_2;
import i4.d_2;
import l.m0_2;
import l.o0_2;

/**
 * Several fields are renamed from their ids: contentLayout is layoutContent, layoutSearch is
 * layoutsearch, appsRecyclerView is recycleViewApps, noHistoryLayout is txtNoHistory and
 * txtSelected is txt_selected.
 */
public final class FragmentAddAppFocusListBinding implements c_2 {

    @m0_2
    public final RelativeLayout root;

    @m0_2
    public final RecyclerView appsRecyclerView;

    @m0_2
    public final RelativeLayout contentLayout;

    @m0_2
    public final EditText etSearch;

    @m0_2
    public final LinearLayout layoutSearch;

    @m0_2
    public final RelativeLayout layoutSelect;

    /**
     * Despite the id txtNoHistory, this view is a LinearLayout, not a TextView.
     */
    @m0_2
    public final LinearLayout noHistoryLayout;

    @m0_2
    public final ProgressBar progressBar;

    @m0_2
    public final TextView selectAll;

    @m0_2
    public final TextView txtSelected;

    /**
     * Parameter order is et_search, layoutContent, layoutSelect, layoutsearch, progressBar,
     * recycleViewApps, select_all, txtNoHistory, txt_selected. This matches the lookup order in
     * bind.
     */
    public FragmentAddAppFocusListBinding(@m0_2 RelativeLayout rootView, @m0_2 EditText etSearch, @m0_2 RelativeLayout layoutContent, @m0_2 RelativeLayout layoutSelect, @m0_2 LinearLayout layoutSearch, @m0_2 ProgressBar progressBar, @m0_2 RecyclerView recycleViewApps, @m0_2 TextView selectAll, @m0_2 LinearLayout txtNoHistory, @m0_2 TextView txtSelected) {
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
    @m0_2
    public RelativeLayout getRoot() {
        return this.root;
    }

    @m0_2
    public static FragmentAddAppFocusListBinding inflate(@m0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @m0_2
    public static FragmentAddAppFocusListBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached. Called from the one-argument inflate, parent is null, so
        // the root's layout_ attributes have no parent to resolve against.
        View root = inflater.inflate(R.layout.fragment_add_app_focus_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @m0_2
    public static FragmentAddAppFocusListBinding bind(@m0_2 View rootView) {
        // Nine views are required. The first null lookup ends the chain, and the exception below
        // reports its id.
        int id = R.id.et_search;
        EditText editText = (EditText) d_2.a(rootView, id);
        if (editText != null) {
            id = R.id.layoutContent;
            RelativeLayout relativeLayout = (RelativeLayout) d_2.a(rootView, id);
            if (relativeLayout != null) {
                id = R.id.layoutSelect;
                // layoutSelect is a RelativeLayout in this layout; the cast fails if the XML uses
                // another type.
                RelativeLayout relativeLayout2 = (RelativeLayout) d_2.a(rootView, id);
                if (relativeLayout2 != null) {
                    id = R.id.layoutsearch;
                    LinearLayout linearLayout = (LinearLayout) d_2.a(rootView, id);
                    if (linearLayout != null) {
                        id = R.id.progressBar;
                        ProgressBar progressBar = (ProgressBar) d_2.a(rootView, id);
                        if (progressBar != null) {
                            id = R.id.recycleViewApps;
                            RecyclerView recyclerView = (RecyclerView) d_2.a(rootView, id);
                            if (recyclerView != null) {
                                id = R.id.select_all;
                                TextView textView = (TextView) d_2.a(rootView, id);
                                if (textView != null) {
                                    id = R.id.txtNoHistory;
                                    LinearLayout linearLayout2 = (LinearLayout) d_2.a(rootView, id);
                                    if (linearLayout2 != null) {
                                        id = R.id.txt_selected;
                                        TextView textView2 = (TextView) d_2.a(rootView, id);
                                        if (textView2 != null) {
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
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
