/*
 * Holds the views of the activity_try_out layout: a try button, an image, a back control, a top
 * container and two RecyclerViews under the ids recycleViewApps and recycleViewSites. Both inflate
 * paths end in bind. bind finds the six views in field order and throws, naming the first missing
 * id. Otherwise it builds the binding over the root cast to RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

public final class TryOutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnTry;

  @NonNull
  public final ImageView image;

  /**
   * imgBack is typed LinearLayout here, so the view under img_back in this layout must be a
   * LinearLayout or its subclass, or the lookup fails with a cast error.
   */
  @NonNull
  public final LinearLayout imgBack;

  /**
   * layoutTop is a RelativeLayout found below the RelativeLayout root, and it is separate from
   * rootView.
   */
  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RecyclerView recycleViewApps;

  @NonNull
  public final RecyclerView recycleViewSites;

  /**
   * Several parameters share a type, RelativeLayout twice and RecyclerView twice, so a caller
   * other than bind must keep this order or the views are swapped silently.
   */
  public TryOutBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnTry,
      @NonNull ImageView image, @NonNull LinearLayout imgBack,
      @NonNull RelativeLayout layoutTop, @NonNull RecyclerView recycleViewApps,
      @NonNull RecyclerView recycleViewSites) {
    this.rootView = rootView;
    this.btnTry = btnTry;
    this.image = image;
    this.imgBack = imgBack;
    this.layoutTop = layoutTop;
    this.recycleViewApps = recycleViewApps;
    this.recycleViewSites = recycleViewSites;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TryOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TryOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root, which the cast in bind
    // relies on even when parent is given.
    View root = inflater.inflate(R.layout.activity_try_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TryOutBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnTry;
      AppCompatButton btnTry = ViewBindings.findChildViewById(rootView, id);
      if (btnTry == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_back;
      // The same img_back id is typed ImageView in the FAQ binding but LinearLayout here; each
      // lookup checks only against the tree it is given.
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.recycleViewApps;
      RecyclerView recycleViewApps = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewApps == null) {
        break missingId;
      }

      id = R.id.recycleViewSites;
      RecyclerView recycleViewSites = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewSites == null) {
        break missingId;
      }

      // This is reached only when all six views were found; a root that is not a RelativeLayout
      // still fails here on the cast.
      return new TryOutBinding((RelativeLayout) rootView, btnTry, image, imgBack, layoutTop,
          recycleViewApps, recycleViewSites);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
