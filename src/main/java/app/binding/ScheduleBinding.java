/*
 * Gives typed, final references to the views of the schedule activity layout: the day buttons, the
 * option rows, the start and stop controls and the save button. Either inflate method builds the
 * tree and hands its root to bind. bind looks up each of the 23 required children in a fixed order
 * and passes them, in that same order, to the constructor. If any one is absent, it throws instead
 * of returning a partly filled binding. After construction, getRoot and getRootLayout return the
 * root RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

public final class ScheduleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Despite the btn prefix, btnCustom, btnNone, btnOfficeTime and btnSunset are LinearLayout
   * containers, and btnStartBlocking and btnStopBlocking are TextViews; only the weekday fields
   * and btnSave are AppCompatButtons.
   */
  @NonNull
  public final LinearLayout btnCustom;

  /**
   * There is one AppCompatButton per weekday, declared in alphabetical order of their IDs rather
   * than in week order, so Friday comes before Monday.
   */
  @NonNull
  public final AppCompatButton btnFriday;

  @NonNull
  public final AppCompatButton btnMonday;

  @NonNull
  public final LinearLayout btnNone;

  @NonNull
  public final LinearLayout btnOfficeTime;

  @NonNull
  public final AppCompatButton btnSaturday;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final TextView btnStartBlocking;

  @NonNull
  public final TextView btnStopBlocking;

  @NonNull
  public final AppCompatButton btnSunday;

  @NonNull
  public final LinearLayout btnSunset;

  @NonNull
  public final AppCompatButton btnThursday;

  @NonNull
  public final AppCompatButton btnTuesday;

  @NonNull
  public final AppCompatButton btnWednesday;

  /**
   * img1 to img4 are bound only by their numbered IDs; nothing in this class ties any of them to a
   * particular option row.
   */
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final CardView layoutCustom;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView txtDays;

  /**
   * The arguments are positional and many share a type, so swapping two weekday buttons would
   * still compile but wire the wrong views; bind passes them in exactly this declared order.
   */
  public ScheduleBinding(@NonNull RelativeLayout rootLayout, @NonNull LinearLayout btnCustom,
      @NonNull AppCompatButton btnFriday, @NonNull AppCompatButton btnMonday,
      @NonNull LinearLayout btnNone, @NonNull LinearLayout btnOfficeTime,
      @NonNull AppCompatButton btnSaturday, @NonNull AppCompatButton btnSave,
      @NonNull TextView btnStartBlocking, @NonNull TextView btnStopBlocking,
      @NonNull AppCompatButton btnSunday, @NonNull LinearLayout btnSunset,
      @NonNull AppCompatButton btnThursday, @NonNull AppCompatButton btnTuesday,
      @NonNull AppCompatButton btnWednesday, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView img4, @NonNull ImageView imgBack,
      @NonNull LinearLayout layoutBottom, @NonNull CardView layoutCustom,
      @NonNull RelativeLayout layoutTitle, @NonNull TextView txtDays) {
    this.rootLayout = rootLayout;
    this.btnCustom = btnCustom;
    this.btnFriday = btnFriday;
    this.btnMonday = btnMonday;
    this.btnNone = btnNone;
    this.btnOfficeTime = btnOfficeTime;
    this.btnSaturday = btnSaturday;
    this.btnSave = btnSave;
    this.btnStartBlocking = btnStartBlocking;
    this.btnStopBlocking = btnStopBlocking;
    this.btnSunday = btnSunday;
    this.btnSunset = btnSunset;
    this.btnThursday = btnThursday;
    this.btnTuesday = btnTuesday;
    this.btnWednesday = btnWednesday;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.imgBack = imgBack;
    this.layoutBottom = layoutBottom;
    this.layoutCustom = layoutCustom;
    this.layoutTitle = layoutTitle;
    this.txtDays = txtDays;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same instance as getRootLayout, typed only as View as the ViewBinding interface
    // requires.
    return rootLayout;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static ScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false defers attaching
    // so the add below happens only when requested.
    View root = inflater.inflate(R.layout.activity_schedule_zed, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its ID into id before searching, so a break leaves id holding the first
    // absent view; with btnSave absent, the six lookups before it pass and the message names
    // btnSave.
    missingId: {
      id = R.id.btnCustom;
      // The generic lookup casts to the declared type, so a view with this ID but another class
      // throws ClassCastException here instead of producing null.
      LinearLayout btnCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnCustom == null) {
        break missingId;
      }

      id = R.id.btnFriday;
      AppCompatButton btnFriday = ViewBindings.findChildViewById(rootView, id);
      if (btnFriday == null) {
        break missingId;
      }

      id = R.id.btnMonday;
      AppCompatButton btnMonday = ViewBindings.findChildViewById(rootView, id);
      if (btnMonday == null) {
        break missingId;
      }

      id = R.id.btnNone;
      LinearLayout btnNone = ViewBindings.findChildViewById(rootView, id);
      if (btnNone == null) {
        break missingId;
      }

      id = R.id.btnOfficeTime;
      LinearLayout btnOfficeTime = ViewBindings.findChildViewById(rootView, id);
      if (btnOfficeTime == null) {
        break missingId;
      }

      id = R.id.btnSaturday;
      AppCompatButton btnSaturday = ViewBindings.findChildViewById(rootView, id);
      if (btnSaturday == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnStartBlocking;
      TextView btnStartBlocking = ViewBindings.findChildViewById(rootView, id);
      if (btnStartBlocking == null) {
        break missingId;
      }

      id = R.id.btnStopBlocking;
      TextView btnStopBlocking = ViewBindings.findChildViewById(rootView, id);
      if (btnStopBlocking == null) {
        break missingId;
      }

      id = R.id.btnSunday;
      AppCompatButton btnSunday = ViewBindings.findChildViewById(rootView, id);
      if (btnSunday == null) {
        break missingId;
      }

      id = R.id.btnSunset;
      LinearLayout btnSunset = ViewBindings.findChildViewById(rootView, id);
      if (btnSunset == null) {
        break missingId;
      }

      id = R.id.btnThursday;
      AppCompatButton btnThursday = ViewBindings.findChildViewById(rootView, id);
      if (btnThursday == null) {
        break missingId;
      }

      id = R.id.btnTuesday;
      AppCompatButton btnTuesday = ViewBindings.findChildViewById(rootView, id);
      if (btnTuesday == null) {
        break missingId;
      }

      id = R.id.btnWednesday;
      AppCompatButton btnWednesday = ViewBindings.findChildViewById(rootView, id);
      if (btnWednesday == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      // The field is camel-cased but the resource ID is img_back, and the lookup uses the ID
      // exactly as written.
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

      id = R.id.layoutCustom;
      CardView layoutCustom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustom == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.txtDays;
      TextView txtDays = ViewBindings.findChildViewById(rootView, id);
      if (txtDays == null) {
        break missingId;
      }

      // Throws ClassCastException when the root view is not a RelativeLayout, even after every
      // child has been found.
      return new ScheduleBinding((RelativeLayout) rootView, btnCustom, btnFriday, btnMonday,
          btnNone, btnOfficeTime, btnSaturday, btnSave, btnStartBlocking, btnStopBlocking,
          btnSunday, btnSunset, btnThursday, btnTuesday, btnWednesday, img1, img2, img3, img4,
          imgBack, layoutBottom, layoutCustom, layoutTitle, txtDays);
    }
    // Reached only after a failed lookup; getResourceName turns the int ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates out through inflate to whoever asked for the
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
