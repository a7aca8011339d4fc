package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

import i4.c_2;
import i4.d_2;
import l.m0_2;
import l.o0_2;

/**
 * Binding for activity_history. Renamed fields: imgBack is img_back, layoutSearch is layoutsearch,
 * historyRecyclerView is recycleViewHistory, noHistoryLayout is txtNoHistory and txtSelected is
 * txt_selected.
 */
public final class ActivityHistoryBinding implements c_2 {

    @m0_2
    public final RelativeLayout root;

    @m0_2
    public final LinearLayout deletebtn;

    @m0_2
    public final EditText etSearch;

    @m0_2
    public final RecyclerView historyRecyclerView;

    @m0_2
    public final ImageView imgBack;

    @m0_2
    public final LinearLayout layoutSearch;

    /**
     * Here layoutSelect is a LinearLayout, whereas FragmentAddAppFocusListBinding binds the same
     * id as a RelativeLayout. Each cast follows its own layout.
     */
    @m0_2
    public final LinearLayout layoutSelect;

    @m0_2
    public final RelativeLayout layoutTitle;

    @m0_2
    public final LinearLayout noHistoryLayout;

    @m0_2
    public final TextView selectAll;

    @m0_2
    public final TextView txtSelected;

    /**
     * Takes ten child views plus the root, ordered as bind looks them up. Keep the two lists in
     * step when adding a view: several share the LinearLayout type, so a swap would still compile.
     */
    public ActivityHistoryBinding(@m0_2 RelativeLayout rootView, @m0_2 LinearLayout deletebtn, @m0_2 EditText etSearch, @m0_2 ImageView imgBack, @m0_2 LinearLayout layoutSelect, @m0_2 RelativeLayout layoutTitle, @m0_2 LinearLayout layoutSearch, @m0_2 RecyclerView recycleViewHistory, @m0_2 TextView selectAll, @m0_2 LinearLayout txtNoHistory, @m0_2 TextView txtSelected) {
        this.root = rootView;
        this.deletebtn = deletebtn;
        this.etSearch = etSearch;
        this.imgBack = imgBack;
        this.layoutSelect = layoutSelect;
        this.layoutTitle = layoutTitle;
        this.layoutSearch = layoutSearch;
        this.historyRecyclerView = recycleViewHistory;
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
    public static ActivityHistoryBinding inflate(@m0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @m0_2
    public static ActivityHistoryBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated detached from parent. The manual addView below requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @m0_2
    public static ActivityHistoryBinding bind(@m0_2 View rootView) {
        // id is reassigned before each lookup, so after a null result it still holds the missing
        // view's id for the message below.
        int id = R.id.deletebtn;
        LinearLayout linearLayout = (LinearLayout) d_2.a(rootView, id);
        if (linearLayout != null) {
            id = R.id.et_search;
            EditText editText = (EditText) d_2.a(rootView, id);
            if (editText != null) {
                id = R.id.img_back;
                ImageView imageView = (ImageView) d_2.a(rootView, id);
                if (imageView != null) {
                    id = R.id.layoutSelect;
                    LinearLayout linearLayout2 = (LinearLayout) d_2.a(rootView, id);
                    if (linearLayout2 != null) {
                        id = R.id.layoutTitle;
                        RelativeLayout relativeLayout = (RelativeLayout) d_2.a(rootView, id);
                        if (relativeLayout != null) {
                            id = R.id.layoutsearch;
                            LinearLayout linearLayout3 = (LinearLayout) d_2.a(rootView, id);
                            if (linearLayout3 != null) {
                                id = R.id.recycleViewHistory;
                                RecyclerView recyclerView = (RecyclerView) d_2.a(rootView, id);
                                if (recyclerView != null) {
                                    id = R.id.select_all;
                                    TextView textView = (TextView) d_2.a(rootView, id);
                                    if (textView != null) {
                                        id = R.id.txtNoHistory;
                                        LinearLayout linearLayout4 = (LinearLayout) d_2.a(rootView, id);
                                        if (linearLayout4 != null) {
                                            id = R.id.txt_selected;
                                            TextView textView2 = (TextView) d_2.a(rootView, id);
                                            if (textView2 != null) {
                                                // The root must be a RelativeLayout or this cast
                                                // throws.
                                                return new ActivityHistoryBinding((RelativeLayout) rootView, linearLayout, editText, imageView, linearLayout2, relativeLayout, linearLayout3, recyclerView, textView, linearLayout4, textView2);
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
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
