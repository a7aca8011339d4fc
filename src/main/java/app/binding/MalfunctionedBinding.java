/*
 * Binds the bottomsheetlayout_malfunctioned layout: a LinearLayout root with two AppCompatButtons
 * and a TextView. inflate creates the views and hands the root to bind, which checks the ids in
 * the order btnCancel, btnGuide, btnOpen and throws on the first one not found, so a returned
 * binding always has all three.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MalfunctionedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  /**
   * A TextView, not a button type; the view under btnGuide must be a TextView or subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView btnGuide;

  @NonNull
  public final AppCompatButton btnOpen;

  public MalfunctionedBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCancel,
      @NonNull TextView btnGuide, @NonNull AppCompatButton btnOpen) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGuide = btnGuide;
    this.btnOpen = btnOpen;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MalfunctionedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MalfunctionedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind receives the layout root; a true attachToParent adds
    // it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheetlayout_malfunctioned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MalfunctionedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If btnCancel is found but btnGuide is not, id is R.id.btnGuide at the break, the exception
    // names it, and btnOpen is never searched.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnGuide;
      TextView btnGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnGuide == null) {
        break missingId;
      }

      id = R.id.btnOpen;
      AppCompatButton btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a LinearLayout.
      return new MalfunctionedBinding((LinearLayout) rootView, btnCancel, btnGuide, btnOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
