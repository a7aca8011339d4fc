/*
 * Holds direct references to the views of fragment_app_blocking: a RelativeLayout root plus twelve
 * children, among them a button, a search EditText, a progress bar, a RecyclerView and several
 * layouts and texts. The one-argument inflate delegates to the three-argument one, which inflates
 * and hands the root to bind. bind looks up each child by id and either builds the binding or
 * throws, so every field of a returned instance is non-null. The instance only stores references
 * and does no work itself.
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

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppBlockingBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; getRootLayout and getRoot both return this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnTry;

  /**
   * Bound from the et_search id, so the field name and id name differ.
   */
  @NonNull
  public final EditText searchText;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutSelect;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RelativeLayout layoutTryOut;

  /**
   * Bound from the layoutsearch id.
   */
  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleViewApps;

  @NonNull
  public final TextView selectAll;

  /**
   * A LinearLayout, bound from the txtNoHistory id.
   */
  @NonNull
  public final LinearLayout noHistoryLayout;

  @NonNull
  public final TextView txtSelected;

  /**
   * Stores the given views as passed without checking them; bind is the path that ensures they are
   * all present.
   */
  public AppBlockingBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnTry,
      @NonNull EditText searchText, @NonNull RelativeLayout layoutContent,
      @NonNull RelativeLayout layoutSelect, @NonNull RelativeLayout layoutTop,
      @NonNull RelativeLayout layoutTryOut, @NonNull LinearLayout layoutSearch,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recycleViewApps,
      @NonNull TextView selectAll, @NonNull LinearLayout noHistoryLayout,
      @NonNull TextView txtSelected) {
    this.rootView = rootView;
    this.btnTry = btnTry;
    this.searchText = searchText;
    this.layoutContent = layoutContent;
    this.layoutSelect = layoutSelect;
    this.layoutTop = layoutTop;
    this.layoutTryOut = layoutTryOut;
    this.layoutSearch = layoutSearch;
    this.progressBar = progressBar;
    this.recycleViewApps = recycleViewApps;
    this.selectAll = selectAll;
    this.noHistoryLayout = noHistoryLayout;
    this.txtSelected = txtSelected;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBlockingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBlockingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root for bind; with true
    // it would return parent instead. When attachToParent is true the root is added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_app_blocking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBlockingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before searching, so at a break id names exactly the view not found; for
    // example, if layoutTop is absent the checks stop there and the message names layoutTop even
    // if later views are absent too, and the views already found are dropped.
    missingId: {
      id = R.id.btnTry;
      AppCompatButton btnTry = ViewBindings.findChildViewById(rootView, id);
      if (btnTry == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutSelect;
      RelativeLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutTryOut;
      RelativeLayout layoutTryOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutTryOut == null) {
        break missingId;
      }

      id = R.id.layoutsearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycleViewApps;
      RecyclerView recycleViewApps = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewApps == null) {
        break missingId;
      }

      id = R.id.select_all;
      TextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.txtNoHistory;
      LinearLayout noHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryLayout == null) {
        break missingId;
      }

      id = R.id.txt_selected;
      TextView txtSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtSelected == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // layout's top view is not a RelativeLayout.
      return new AppBlockingBinding((RelativeLayout) rootView, btnTry, searchText, layoutContent,
          layoutSelect, layoutTop, layoutTryOut, layoutSearch, progressBar, recycleViewApps,
          selectAll, noHistoryLayout, txtSelected);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // id/layoutTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
