/*
 * Gives typed, final references to the views of the URL-blocking fragment layout: the URL and
 * search inputs, the list, the selection and delete controls, and the limit and try-out panels.
 * Either inflate method builds the view tree and hands its root to bind. bind resolves the 19
 * required children in a fixed order and passes them to the constructor in that same order. It
 * throws on the first child it cannot find.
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

public final class UrlBlockingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatButton btnTry;

  @NonNull
  public final AppCompatButton btnUpgrade;

  /**
   * Typed as a LinearLayout container rather than a button, and bound from the lowercase ID
   * deletebtn.
   */
  @NonNull
  public final LinearLayout deleteBtn;

  @NonNull
  public final EditText edUrl;

  /**
   * Both inputs are EditTexts: edUrl comes from ed_url and etSearch from et_search, so the field
   * names do not match the IDs character for character.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RelativeLayout layoutAbove;

  @NonNull
  public final RelativeLayout layoutAddUrl;

  @NonNull
  public final RelativeLayout layoutLimit;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RelativeLayout layoutTryOut;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView recycleViewUrl;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TextView txtLimit;

  /**
   * Despite the txt prefix, this is a LinearLayout, so any text inside it is a child view that
   * this class does not expose.
   */
  @NonNull
  public final LinearLayout txtNoBlockList;

  @NonNull
  public final TextView txtSelected;

  /**
   * Declared as plain View, so a view of any class with the view ID satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * The arguments are positional and several share a type, such as the six RelativeLayouts, so
   * swapping two would compile but wire the wrong views; bind passes them in exactly this order.
   */
  public UrlBlockingBinding(@NonNull RelativeLayout rootLayout, @NonNull AppCompatButton btnSave,
      @NonNull AppCompatButton btnTry, @NonNull AppCompatButton btnUpgrade,
      @NonNull LinearLayout deleteBtn, @NonNull EditText edUrl, @NonNull EditText etSearch,
      @NonNull RelativeLayout layoutAbove, @NonNull RelativeLayout layoutAddUrl,
      @NonNull RelativeLayout layoutLimit, @NonNull LinearLayout layoutSelect,
      @NonNull RelativeLayout layoutTop, @NonNull RelativeLayout layoutTryOut,
      @NonNull LinearLayout layoutSearch, @NonNull RecyclerView recycleViewUrl,
      @NonNull TextView selectAll, @NonNull TextView txtLimit, @NonNull LinearLayout txtNoBlockList,
      @NonNull TextView txtSelected, @NonNull View view) {
    this.rootLayout = rootLayout;
    this.btnSave = btnSave;
    this.btnTry = btnTry;
    this.btnUpgrade = btnUpgrade;
    this.deleteBtn = deleteBtn;
    this.edUrl = edUrl;
    this.etSearch = etSearch;
    this.layoutAbove = layoutAbove;
    this.layoutAddUrl = layoutAddUrl;
    this.layoutLimit = layoutLimit;
    this.layoutSelect = layoutSelect;
    this.layoutTop = layoutTop;
    this.layoutTryOut = layoutTryOut;
    this.layoutSearch = layoutSearch;
    this.recycleViewUrl = recycleViewUrl;
    this.selectAll = selectAll;
    this.txtLimit = txtLimit;
    this.txtNoBlockList = txtNoBlockList;
    this.txtSelected = txtSelected;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same instance as getRootLayout, typed only as View as the ViewBinding interface
    // requires.
    return rootLayout;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static UrlBlockingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrlBlockingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, while false defers attaching so the add happens only
    // when requested below.
    View root = inflater.inflate(R.layout.fragment_u_r_l_blocking, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrlBlockingBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break leaves id holding the first
    // absent view; with layoutAbove absent, the six earlier lookups pass and the message names
    // layoutAbove.
    missingId: {
      id = R.id.btnSave;
      // The generic lookup casts to the declared type, so a view with this ID but another class
      // throws ClassCastException here instead of producing null.
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnTry;
      AppCompatButton btnTry = ViewBindings.findChildViewById(rootView, id);
      if (btnTry == null) {
        break missingId;
      }

      id = R.id.btnUpgrade;
      AppCompatButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.deletebtn;
      LinearLayout deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.ed_url;
      EditText edUrl = ViewBindings.findChildViewById(rootView, id);
      if (edUrl == null) {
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

      // The resource ID is layoutAddURL while the field is layoutAddUrl, and the lookup uses the
      // ID as written.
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

      // The lookup uses the lowercase ID layoutsearch; the field name differs only in letter case.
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
      // Because the target type is View, this lookup fails only when no view with the ID exists,
      // never on a type mismatch.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout, even after all 19
      // children have been found.
      return new UrlBlockingBinding((RelativeLayout) rootView, btnSave, btnTry, btnUpgrade,
          deleteBtn, edUrl, etSearch, layoutAbove, layoutAddUrl, layoutLimit, layoutSelect,
          layoutTop, layoutTryOut, layoutSearch, recycleViewUrl, selectAll, txtLimit,
          txtNoBlockList, txtSelected, view);
    }
    // Reached only after a failed lookup; getResourceName turns the int ID into its full resource
    // name, and the unchecked exception propagates to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
