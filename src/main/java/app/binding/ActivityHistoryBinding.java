/*
 * Binds the history screen layout: a search field, a back image, a title bar, a selection bar with
 * select-all and selected-count texts, a delete button, the list RecyclerView and an empty-state
 * layout, all held as final typed references. The inflate overloads feed bind, which checks ten
 * children one after another and either returns a complete binding or throws naming the first one
 * absent. Callers then use getRoot as the activity's content and reach children through the
 * fields.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityHistoryBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final LinearLayout deletebtn;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final RecyclerView historyRecyclerView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final LinearLayout layoutSearch;

    @NonNull
    public final LinearLayout layoutSelect;

    @NonNull
    public final RelativeLayout layoutTitle;

    @NonNull
    public final LinearLayout noHistoryLayout;

    @NonNull
    public final TextView selectAll;

    @NonNull
    public final TextView txtSelected;

    /**
     * Some parameter names follow the layout IDs while their fields are named differently:
     * recycleViewHistory is stored in historyRecyclerView and txtNoHistory in noHistoryLayout. The
     * txtNoHistory view is held as a LinearLayout, not a TextView, so treat it as a container.
     */
    public ActivityHistoryBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout deletebtn, @NonNull EditText etSearch, @NonNull ImageView imgBack, @NonNull LinearLayout layoutSelect, @NonNull RelativeLayout layoutTitle, @NonNull LinearLayout layoutSearch, @NonNull RecyclerView recycleViewHistory, @NonNull TextView selectAll, @NonNull LinearLayout txtNoHistory, @NonNull TextView txtSelected) {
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
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied after inflating rather than by the inflater; with
        // attachToParent true and a null parent the addView call throws before bind runs.
        View root = inflater.inflate(R.layout.activity_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHistoryBinding bind(@NonNull View rootView) {
        // Lookups run in this order: deletebtn, et_search, img_back, layoutSelect, layoutTitle,
        // layoutsearch, recycleViewHistory, select_all, txtNoHistory, txt_selected. id is
        // reassigned before each one, so if, say, the first six resolve and recycleViewHistory is
        // null, the message names recycleViewHistory and the last three are never searched.
        int id = R.id.deletebtn;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout != null) {
            id = R.id.et_search;
            EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editText != null) {
                id = R.id.img_back;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = R.id.layoutSelect;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (linearLayout2 != null) {
                        id = R.id.layoutTitle;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                        if (relativeLayout != null) {
                            id = R.id.layoutsearch;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (linearLayout3 != null) {
                                id = R.id.recycleViewHistory;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (recyclerView != null) {
                                    id = R.id.select_all;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textView != null) {
                                        id = R.id.txtNoHistory;
                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (linearLayout4 != null) {
                                            id = R.id.txt_selected;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textView2 != null) {
                                                // Arguments follow the constructor's parameter
                                                // order, not the field declaration order; swapping
                                                // two same-typed arguments such as the LinearLayouts
                                                // would compile but bind the wrong views.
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
        // Reached only after a null lookup; getResourceName turns the remembered int ID into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
