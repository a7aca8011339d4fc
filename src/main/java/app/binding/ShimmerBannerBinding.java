/*
 * Wraps the banner placeholder layout, whose RelativeLayout root must contain one shimmer frame
 * layout child. inflate builds the tree, and bind finds that child or throws if it is absent. No
 * animation is started here; callers drive it through shimmerEffect.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evsatix.appblock.websiteblocker.siteblocker.R;

public final class ShimmerBannerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerEffect;

  public ShimmerBannerBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ShimmerFrameLayout shimmerEffect) {
    this.rootLayout = rootLayout;
    this.shimmerEffect = shimmerEffect;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static ShimmerBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, while false defers attaching to the explicit addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_layout_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ID is all lowercase while the field is camel-cased, and the lookup uses the
      // ID.
      id = R.id.shimmereffect;
      ShimmerFrameLayout shimmerEffect = ViewBindings.findChildViewById(rootView, id);
      if (shimmerEffect == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout.
      return new ShimmerBannerBinding((RelativeLayout) rootView, shimmerEffect);
    }
    // Reached only when the single lookup fails, so the message always names that one ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
