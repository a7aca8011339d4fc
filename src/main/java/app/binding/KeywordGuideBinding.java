/*
 * Binds the bottomsheetlayout_keyword_guide layout, exposing its LinearLayout root and one
 * AppCompatButton. inflate creates the view tree and bind looks up btnCancel, throwing with that
 * id's resource name if the layout lacks it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KeywordGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  public KeywordGuideBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCancel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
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
  public static KeywordGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeywordGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind gets the layout root; attaching is done by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheetlayout_keyword_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeywordGuideBinding bind(@NonNull View rootView) {
    int id = R.id.btnCancel;
    AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
    if (btnCancel == null) {
      // Only the one looked-up id can be absent here, so the message is built from it directly
      // with no labeled block.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the top view is not a LinearLayout.
    return new KeywordGuideBinding((LinearLayout) rootView, btnCancel);
  }
}
