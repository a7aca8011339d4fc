/*
 * Binds the item_timeline row layout, exposing launch time, exit time and usage time texts, a
 * dotted line view, a palette container and the row's own LinearLayout. inflate builds the row,
 * optionally attaches it to a parent, and hands the root to bind. bind resolves five children by
 * id and throws if any is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evsatix.appblock.websiteblocker.siteblocker.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTimelineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View dottedLine;

  @NonNull
  public final TextView exitTimeText;

  @NonNull
  public final TextView launchTimeText;

  /**
   * When built through bind, this is the same LinearLayout object as rootView; it is assigned from
   * the root rather than looked up.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout paletteLayout;

  @NonNull
  public final TextView usageTimeText;

  public ItemTimelineBinding(@NonNull LinearLayout rootView, @NonNull View dottedLine,
      @NonNull TextView exitTimeText, @NonNull TextView launchTimeText,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout paletteLayout,
      @NonNull TextView usageTimeText) {
    this.rootView = rootView;
    this.dottedLine = dottedLine;
    this.exitTimeText = exitTimeText;
    this.launchTimeText = launchTimeText;
    this.contentLayout = contentLayout;
    this.paletteLayout = paletteLayout;
    this.usageTimeText = usageTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dotted_line;
      // Typed as a plain View, so any view class at dotted_line satisfies the lookup.
      View dottedLine = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine == null) {
        break missingId;
      }

      id = R.id.exit_time;
      TextView exitTimeText = ViewBindings.findChildViewById(rootView, id);
      if (exitTimeText == null) {
        break missingId;
      }

      id = R.id.launch_time;
      TextView launchTimeText = ViewBindings.findChildViewById(rootView, id);
      if (launchTimeText == null) {
        break missingId;
      }

      // The content layout is the root itself, so it is taken directly, since findChildViewById
      // only searches beneath the root and could not return it. The cast throws ClassCastException
      // for a non-LinearLayout root before palette is looked up.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.palette;
      LinearLayout paletteLayout = ViewBindings.findChildViewById(rootView, id);
      if (paletteLayout == null) {
        break missingId;
      }

      id = R.id.usage_time;
      TextView usageTimeText = ViewBindings.findChildViewById(rootView, id);
      if (usageTimeText == null) {
        break missingId;
      }

      return new ItemTimelineBinding((LinearLayout) rootView, dottedLine, exitTimeText,
          launchTimeText, contentLayout, paletteLayout, usageTimeText);
    }
    // id still holds the last assigned lookup id, which is the one that returned null; the
    // contentLayout step assigns no id, so it is never the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
