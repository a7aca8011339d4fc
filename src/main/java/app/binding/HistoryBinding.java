/*
 * Wraps the design_history layout in a holder of nine final view references: the LinearLayout
 * root, which doubles as contentLayout, two images and six text views. inflate builds the layout
 * and passes its root to bind, and bind can also be called on a view inflated elsewhere. bind runs
 * seven child lookups in a fixed order and builds the holder only once all of them succeed.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

public final class HistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final TextView txtBlockedBy;

  @NonNull
  public final TextView txtData;

  @NonNull
  public final TextView txtDataTitle;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtTime;

  public HistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull ImageView img, @NonNull ImageView imgTick, @NonNull TextView txtBlockedBy,
      @NonNull TextView txtData, @NonNull TextView txtDataTitle, @NonNull TextView txtDate,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.img = img;
    this.imgTick = imgTick;
    this.txtBlockedBy = txtBlockedBy;
    this.txtData = txtData;
    this.txtDataTitle = txtDataTitle;
    this.txtDate = txtDate;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every child exists. contentLayout and rootView end up as the
      // same object.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.img;
      // findChildViewById is generic, so the assignment casts the found view. A view with this id
      // that is not an ImageView raises ClassCastException rather than being reported as missing.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_tick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.txt_blocked_by;
      TextView txtBlockedBy = ViewBindings.findChildViewById(rootView, id);
      if (txtBlockedBy == null) {
        break missingId;
      }

      id = R.id.txt_data;
      TextView txtData = ViewBindings.findChildViewById(rootView, id);
      if (txtData == null) {
        break missingId;
      }

      id = R.id.txt_data_title;
      TextView txtDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDataTitle == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      return new HistoryBinding((LinearLayout) rootView, contentLayout, img, imgTick, txtBlockedBy,
          txtData, txtDataTitle, txtDate, txtTime);
    }
    // Reached only through a break, when id holds the lookup that failed. For example, if img and
    // img_tick exist but txt_blocked_by does not, the message names txt_blocked_by and the last
    // four lookups are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.design_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
