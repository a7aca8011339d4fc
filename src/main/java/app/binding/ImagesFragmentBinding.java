/*
 * Binds the fragment_images layout, a LinearLayout root holding a RecyclerView, into a holder with
 * both references. inflate creates the layout and delegates to bind, which throws a
 * NullPointerException naming the RecyclerView's id if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

public final class ImagesFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleImages;

  public ImagesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleImages) {
    this.rootView = rootView;
    this.recycleImages = recycleImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagesFragmentBinding bind(@NonNull View rootView) {
    // The id of the missing view is recorded so that it can be named in the exception.
    int id;
    missingId: {
      // With a single lookup, id is assigned only on the failure branch. That branch is the sole
      // path to the throw below, so id is always set when it is used.
      RecyclerView recycleImages = ViewBindings.findChildViewById(rootView, R.id.recycleImages);
      if (recycleImages == null) {
        id = R.id.recycleImages;
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException here even with the RecyclerView present.
      return new ImagesFragmentBinding((LinearLayout) rootView, recycleImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImagesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
