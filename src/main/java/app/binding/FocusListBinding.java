/*
 * Gives typed access to the views of fragment_focus_list. Inflation and binding follow one path:
 * inflate creates the tree, and bind finds all ten child views by id, in declaration order, before
 * calling the constructor. The binding holds only references and keeps no list data or selection
 * state, so callers fill the RecyclerView and update the texts and visibility through these
 * fields.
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

/**
 * Binding for fragment_focus_list: search, selection count and select-all, the delete and add
 * buttons, the list, and the empty and guide views.
 */
public final class FocusListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RelativeLayout, so the layout must keep
   * that root type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView selectedCountText;

  @NonNull
  public final TextView selectAllText;

  @NonNull
  public final LinearLayout deleteButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout focusGuideView;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final AppCompatButton addButton;

  /**
   * Arguments are positional, and several share a type, such as selectedCountText and
   * selectAllText or the four LinearLayouts, so swapping two still compiles and silently binds the
   * wrong view.
   */
  public FocusListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout header, @NonNull EditText searchEditText, @NonNull TextView selectedCountText, @NonNull TextView selectAllText, @NonNull LinearLayout deleteButton, @NonNull RecyclerView recyclerView, @NonNull LinearLayout emptyView, @NonNull LinearLayout focusGuideView, @NonNull LinearLayout footer, @NonNull AppCompatButton addButton) {
    this.rootView = rootView;
    this.header = header;
    this.searchEditText = searchEditText;
    this.selectedCountText = selectedCountText;
    this.selectAllText = selectAllText;
    this.deleteButton = deleteButton;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.focusGuideView = focusGuideView;
    this.footer = footer;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FocusListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams until
    // a host adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FocusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not attaching returns the layout root itself; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_focus_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FocusListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw with id still set to that view.
    missingId: {
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.selectedCountText;
      TextView selectedCountText = ViewBindings.findChildViewById(rootView, id);
      if (selectedCountText == null) {
        break missingId;
      }

      id = R.id.selectAllText;
      TextView selectAllText = ViewBindings.findChildViewById(rootView, id);
      if (selectAllText == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      LinearLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // emptyView and focusGuideView are both required, so a layout that drops either one makes
      // bind throw instead of returning a partial binding.
      id = R.id.focusGuideView;
      LinearLayout focusGuideView = ViewBindings.findChildViewById(rootView, id);
      if (focusGuideView == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.addButton;
      AppCompatButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameters exactly.
      return new FocusListBinding((RelativeLayout) rootView, header, searchEditText, selectedCountText, selectAllText, deleteButton, recyclerView, emptyView, focusGuideView, footer, addButton);
    }
    // Example: if only addButton is missing, the first nine lookups succeed, id ends as
    // R.id.addButton, and the NullPointerException names addButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
