/*
 * Holds typed references to a RelativeLayout root and three of its children, so callers need no
 * further lookups. Both inflate overloads build the view tree and pass it to bind. bind resolves
 * each child by id and throws if any is absent before the constructor runs, so a returned binding
 * always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evsatix.appblock.websiteblocker.siteblocker.R;

@SuppressWarnings({ "rawtypes", "unchecked" })
public final class AppliedLayoutBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView doneApplyDone;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final LottieAnimationView lottieStars;

  public AppliedLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView doneApplyDone,
      @NonNull RelativeLayout footer, @NonNull LottieAnimationView lottieStars) {
    this.rootView = rootView;
    this.doneApplyDone = doneApplyDone;
    this.footer = footer;
    this.lottieStars = lottieStars;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppliedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppliedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from parent without
    // adding the root. attachToParent true needs a non-null parent, because addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.layout_applied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppliedLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view not found. If
      // footer and lottieStars are both absent, the message names footer, since lookups stop at
      // the first miss.
      id = R.id.doneApplyDone;
      TextView doneApplyDone = ViewBindings.findChildViewById(rootView, id);
      if (doneApplyDone == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.lottieStars;
      LottieAnimationView lottieStars = ViewBindings.findChildViewById(rootView, id);
      if (lottieStars == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new AppliedLayoutBinding((RelativeLayout) rootView, doneApplyDone, footer,
          lottieStars);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
