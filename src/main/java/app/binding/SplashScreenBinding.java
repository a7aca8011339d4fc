/*
 * Binds activity_splash_zed, a RelativeLayout screen with a Lottie animation, a text block, two
 * text views, an arrow image and a RelativeLayout used as the next button. Inflation and view
 * lookup are split: inflate creates the tree and optionally attaches it, and bind resolves the six
 * children by id. bind either returns an object with all six children set or throws with the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evsatix.appblock.websiteblocker.siteblocker.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SplashScreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView apfamily;

  @NonNull
  public final ImageView arrow;

  /**
   * btnNext is a RelativeLayout rather than a Button, so any click handling depends on listeners
   * set on this container.
   */
  @NonNull
  public final RelativeLayout btnNext;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView poweredBy;

  @NonNull
  public final LinearLayout splashtext;

  public SplashScreenBinding(@NonNull RelativeLayout rootView, @NonNull TextView apfamily,
      @NonNull ImageView arrow, @NonNull RelativeLayout btnNext,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView poweredBy,
      @NonNull LinearLayout splashtext) {
    this.rootView = rootView;
    this.apfamily = apfamily;
    this.arrow = arrow;
    this.btnNext = btnNext;
    this.lottieAnimationView = lottieAnimationView;
    this.poweredBy = poweredBy;
    this.splashtext = splashtext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the root's layout attributes are resolved
    // against it.
    View root = inflater.inflate(R.layout.activity_splash_zed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashScreenBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every failed lookup; only the successful path
    // returns from inside it.
    missingId: {
      id = R.id.apfamily;
      TextView apfamily = ViewBindings.findChildViewById(rootView, id);
      if (apfamily == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.btnNext;
      RelativeLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      // The lookup only checks that the id exists; the typed assignment throws ClassCastException
      // if the view at that id is not a LottieAnimationView.
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.poweredBy;
      TextView poweredBy = ViewBindings.findChildViewById(rootView, id);
      if (poweredBy == null) {
        break missingId;
      }

      id = R.id.splashtext;
      LinearLayout splashtext = ViewBindings.findChildViewById(rootView, id);
      if (splashtext == null) {
        break missingId;
      }

      return new SplashScreenBinding((RelativeLayout) rootView, apfamily, arrow, btnNext,
          lottieAnimationView, poweredBy, splashtext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
