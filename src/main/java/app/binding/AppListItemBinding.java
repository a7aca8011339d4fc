/*
 * Holds typed references to the views of the design_contacts_applist layout: an icon, a checkbox,
 * a name text and the RelativeLayout root. Either inflate overload creates the layout and hands
 * its root to bind. bind can also be called on a view inflated elsewhere; it looks up each child
 * by id and builds the holder. Lookups stop at the first missing child, which is reported by
 * resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

public final class AppListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView appicon;

  @NonNull
  public final AppCompatCheckBox cbApps;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView txtName;

  public AppListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appicon,
      @NonNull AppCompatCheckBox cbApps, @NonNull RelativeLayout itemLayout,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.appicon = appicon;
    this.cbApps = cbApps;
    this.itemLayout = itemLayout;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appicon;
      ImageView appicon = ViewBindings.findChildViewById(rootView, id);
      if (appicon == null) {
        break missingId;
      }

      id = R.id.cbApps;
      AppCompatCheckBox cbApps = ViewBindings.findChildViewById(rootView, id);
      if (cbApps == null) {
        break missingId;
      }

      // itemLayout is the root view itself rather than a looked-up child, so itemLayout and
      // rootView refer to the same object. A root that is not a RelativeLayout throws
      // ClassCastException here, before txt_name is looked up.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new AppListItemBinding((RelativeLayout) rootView, appicon, cbApps, itemLayout,
          txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AppListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root; with true it would
    // return parent, and bind would be handed the wrong view. parent, when given, still supplies
    // layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.design_contacts_applist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
