/*
 * Binds activity_main, whose root is a RelativeLayout holding an included banner layout. Binding
 * is nested: bind finds the include by its id and passes that view to LayoutBannerAdsBinding.bind,
 * so a failure in either layout's required views surfaces as a NullPointerException before a
 * MainBinding exists.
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

import com.evsatix.appblock.websiteblocker.siteblocker.R;

/**
 * Binding for activity_main: the dashboard (content_main, included without an id and read through
 * findViewById) and the banner ad slot included as includedAds.
 */
public final class MainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LayoutBannerAdsBinding includedAds;

  public MainBinding(@NonNull RelativeLayout rootView, @NonNull LayoutBannerAdsBinding includedAds) {
    this.rootView = rootView;
    // Provides the banner binding, so callers reach its ad container as includedAds.adContainer.
    this.includedAds = includedAds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives LayoutParams only; the root is added by hand when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includedAds;
      // Read as a plain View because the included layout gets its own binding below.
      View includedAds = ViewBindings.findChildViewById(rootView, id);
      if (includedAds == null) {
        break missingId;
      }
      // If the include is present but lacks adContainer, this nested call throws, and its message
      // names adContainer instead of includedAds.
      LayoutBannerAdsBinding binding_includedAds = LayoutBannerAdsBinding.bind(includedAds);

      return new MainBinding((RelativeLayout) rootView, binding_includedAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
