/*
 * Gives typed access to the views of activity_insights: a RelativeLayout root plus nine children,
 * among them two images, a Spinner, a RecyclerView and two texts. inflate builds the view tree and
 * passes its root to bind, which finds each child by id in a fixed order and throws a
 * NullPointerException naming the first one not found. A binding therefore exists only when all
 * nine children were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InsightsBinding implements ViewBinding {
  /**
   * Same object that getRoot and getRootLayout return.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutSpinner;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Spinner spinner;

  /**
   * Bound from the tv_totalUsage id.
   */
  @NonNull
  public final TextView totalUsage;

  /**
   * Bound from the tv_UsageStatus id; the capital U is part of the generated field name and must
   * match the layout's id.
   */
  @NonNull
  public final TextView usageStatus;

  public InsightsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgBack, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout layoutSpinner, @NonNull RelativeLayout layoutTitle,
      @NonNull RecyclerView recycler, @NonNull Spinner spinner, @NonNull TextView totalUsage,
      @NonNull TextView usageStatus) {
    this.rootView = rootView;
    this.img = img;
    this.imgBack = imgBack;
    this.layoutBottom = layoutBottom;
    this.layoutSpinner = layoutSpinner;
    this.layoutTitle = layoutTitle;
    this.recycler = recycler;
    this.spinner = spinner;
    this.totalUsage = totalUsage;
    this.usageStatus = usageStatus;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InsightsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; a true
    // attachToParent then adds it by hand and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_insights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsightsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so at a break it holds the id of the view that failed;
    // with img present but img_back absent, id is R.id.img_back, the message names it and the
    // seven later lookups never run.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutSpinner;
      RelativeLayout layoutSpinner = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinner == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tv_totalUsage;
      TextView totalUsage = ViewBindings.findChildViewById(rootView, id);
      if (totalUsage == null) {
        break missingId;
      }

      id = R.id.tv_UsageStatus;
      TextView usageStatus = ViewBindings.findChildViewById(rootView, id);
      if (usageStatus == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a RelativeLayout; otherwise a
      // ClassCastException escapes instead of the missing-view error.
      return new InsightsBinding((RelativeLayout) rootView, img, imgBack, layoutBottom,
          layoutSpinner, layoutTitle, recycler, spinner, totalUsage, usageStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
