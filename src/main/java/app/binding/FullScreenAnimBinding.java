/*
 * Binds the full-screen animation layout: a root RelativeLayout, a Lottie animation view, a
 * CardView, an apply button and a LinearLayout used as the back control. The two inflate overloads
 * inflate the tree and pass it to bind. bind finds the four children in a fixed order and builds
 * the binding when all are present. Otherwise it throws a NullPointerException naming the first ID
 * that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evsatix.appblock.websiteblocker.siteblocker.R;

public final class FullScreenAnimBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final CardView bottom;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final LinearLayout btnBack;

  public FullScreenAnimBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView anim,
      @NonNull CardView bottom, @NonNull AppCompatButton btnApply, @NonNull LinearLayout btnBack) {
    this.rootView = rootView;
    this.anim = anim;
    this.bottom = bottom;
    this.btnApply = btnApply;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when a parent is given it only provides layout params.
    // The addView below attaches on request and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_full_screen_anim_zed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenAnimBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block to the throw, with id left at the missing view's ID.
    // If all four lookups succeed, the method returns inside the block.
    missingId: {
      id = R.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.bottom;
      CardView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnApply;
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      return new FullScreenAnimBinding((RelativeLayout) rootView, anim, bottom, btnApply, btnBack);
    }
    // For example, if anim is found but bottom is not, id is R.id.bottom, the message names that
    // entry, and btnApply and btnBack are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
