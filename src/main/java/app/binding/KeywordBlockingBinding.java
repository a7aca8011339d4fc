/*
 * Binds the fragment_keyword_blocking layout into one holder of twenty-two final view references.
 * These are the RelativeLayout root plus twenty-one children: three buttons, two edit texts, a
 * switch, a RecyclerView, nine layout containers, four text views and one untyped view. inflate
 * creates the layout and hands its root to bind. bind resolves the children one by one in a fixed
 * order and builds the holder only when all of them are found. A missing child stops the search
 * and is reported by resource name in a NullPointerException, while a child of the wrong class
 * fails with ClassCastException instead.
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

public final class KeywordBlockingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatButton btnTry;

  @NonNull
  public final AppCompatButton btnUpgrade;

  @NonNull
  public final LinearLayout deletebtn;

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
  public final RelativeLayout layoutTop;

  @NonNull
  public final RelativeLayout layoutTryOut;

  @NonNull
  public final LinearLayout layoutsearch;

  @NonNull
  public final RecyclerView recycleViewKeywords;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final SwitchCompat switchAnyWhere;

  @NonNull
  public final TextView txtAnywhere;

  @NonNull
  public final TextView txtLimit;

  /**
   * Declared as a LinearLayout, so bind requires the view with this id to be a LinearLayout or a
   * subclass of it. Any other class there throws ClassCastException.
   */
  @NonNull
  public final LinearLayout txtNoBlockList;

  @NonNull
  public final TextView txtSelected;

  /**
   * Typed as plain View, so a widget of any class with this id satisfies bind. Callers that need
   * more than View methods must cast it themselves.
   */
  @NonNull
  public final View view;

  /**
   * Stores the references as given, without checks, since the annotations are not enforced at run
   * time. Only instances built by bind are sure to have every child resolved.
   */
  public KeywordBlockingBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnSave,
      @NonNull AppCompatButton btnTry, @NonNull AppCompatButton btnUpgrade,
      @NonNull LinearLayout deletebtn, @NonNull EditText edKeyword, @NonNull EditText etSearch,
      @NonNull RelativeLayout layoutAbove, @NonNull RelativeLayout layoutAddKeyword,
      @NonNull RelativeLayout layoutLimit, @NonNull LinearLayout layoutSelect,
      @NonNull RelativeLayout layoutTop, @NonNull RelativeLayout layoutTryOut,
      @NonNull LinearLayout layoutsearch, @NonNull RecyclerView recycleViewKeywords,
      @NonNull TextView selectAll, @NonNull SwitchCompat switchAnyWhere,
      @NonNull TextView txtAnywhere, @NonNull TextView txtLimit,
      @NonNull LinearLayout txtNoBlockList, @NonNull TextView txtSelected, @NonNull View view) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnTry = btnTry;
    this.btnUpgrade = btnUpgrade;
    this.deletebtn = deletebtn;
    this.edKeyword = edKeyword;
    this.etSearch = etSearch;
    this.layoutAbove = layoutAbove;
    this.layoutAddKeyword = layoutAddKeyword;
    this.layoutLimit = layoutLimit;
    this.layoutSelect = layoutSelect;
    this.layoutTop = layoutTop;
    this.layoutTryOut = layoutTryOut;
    this.layoutsearch = layoutsearch;
    this.recycleViewKeywords = recycleViewKeywords;
    this.selectAll = selectAll;
    this.switchAnyWhere = switchAnyWhere;
    this.txtAnywhere = txtAnywhere;
    this.txtLimit = txtLimit;
    this.txtNoBlockList = txtNoBlockList;
    this.txtSelected = txtSelected;
    this.view = view;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout return type, so callers get the root
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeywordBlockingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order and id is overwritten before each one, so after a break it holds
      // exactly the failing id. For example, if btnSave, btnTry and btnUpgrade are found but
      // deletebtn is not, the message names deletebtn and the seventeen later lookups are skipped.
      id = R.id.btnSave;
      // The generic lookup casts the result on assignment, so a view with this id that is not an
      // AppCompatButton throws ClassCastException instead of reaching the missing-id report.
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
      LinearLayout deletebtn = ViewBindings.findChildViewById(rootView, id);
      if (deletebtn == null) {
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
      LinearLayout layoutsearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutsearch == null) {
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
      // This is the last lookup, and because view is typed View it can fail only by being absent,
      // never by its class.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only here, after all twenty-one children are found, so a wrong root class
      // is detected last.
      return new KeywordBlockingBinding((RelativeLayout) rootView, btnSave, btnTry, btnUpgrade,
          deletebtn, edKeyword, etSearch, layoutAbove, layoutAddKeyword, layoutLimit, layoutSelect,
          layoutTop, layoutTryOut, layoutsearch, recycleViewKeywords, selectAll, switchAnyWhere,
          txtAnywhere, txtLimit, txtNoBlockList, txtSelected, view);
    }
    // getResourceName gives the full package:type/entry name of the failing id, and that name
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static KeywordBlockingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeywordBlockingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated RelativeLayout itself; passing
    // true would return parent, and bind would then search and cast the wrong view. parent, when
    // given, still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_keyword_blocking, parent, false);
    // attachToParent set to true requires a non-null parent. The one-argument inflate always
    // passes null with false, so it never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
