/*
 * Holds typed references to the views of the activity_faqs layout under a RelativeLayout root:
 * fourteen question and answer text views, five buttons, a back image and six linear layouts. Both
 * inflate methods inflate the layout without attaching it and pass the result to bind. Callers
 * that already have an inflated tree can call bind directly. bind looks up the 26 child views by
 * id in a fixed order and builds the instance only when every one is found; otherwise it throws,
 * naming the first missing id. The fields are final, so one binding stays tied to the single view
 * tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

/**
 * Implementing ViewBinding lets code that only knows that interface reach the root through
 * getRoot; every field is public and final and is set only in the constructor.
 */
public final class FaqsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView answer0Short;

  @NonNull
  public final TextView answer1Complete;

  @NonNull
  public final TextView answer1Short;

  @NonNull
  public final TextView answer2Complete;

  @NonNull
  public final TextView answer2Short;

  @NonNull
  public final TextView answer4Complete;

  @NonNull
  public final TextView answer4Short;

  @NonNull
  public final TextView answer7Complete;

  @NonNull
  public final TextView answer7Short;

  /**
   * All five buttons are typed AppCompatButton, so a view with one of these ids that has a
   * different class makes bind fail with a cast error rather than a missing-view error.
   */
  @NonNull
  public final AppCompatButton btnAutoStart;

  @NonNull
  public final AppCompatButton btnDontKill;

  @NonNull
  public final AppCompatButton btnOpenGuide;

  @NonNull
  public final AppCompatButton btnSendEmail;

  @NonNull
  public final AppCompatButton btnUninstall;

  /**
   * It is found under the id img_back, and an error for it reports that underscore name, not the
   * field name.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * The question containers are numbered 0 to 3, while the question and answer text views use 0,
   * 1, 2, 4 and 7; nothing in this class ties those numbers to each other.
   */
  @NonNull
  public final LinearLayout layoutQuestion0;

  @NonNull
  public final LinearLayout layoutQuestion1;

  @NonNull
  public final LinearLayout layoutQuestion2;

  @NonNull
  public final LinearLayout layoutQuestion3;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView question0;

  @NonNull
  public final TextView question1;

  @NonNull
  public final TextView question2;

  @NonNull
  public final TextView question4;

  @NonNull
  public final TextView question7;

  /**
   * The constructor stores the views exactly as given. The NonNull annotations are not enforced at
   * run time, so only the checks in bind keep nulls out, and only when construction goes through
   * bind.
   */
  public FaqsBinding(@NonNull RelativeLayout rootView, @NonNull TextView answer0Short,
      @NonNull TextView answer1Complete, @NonNull TextView answer1Short,
      @NonNull TextView answer2Complete, @NonNull TextView answer2Short,
      @NonNull TextView answer4Complete, @NonNull TextView answer4Short,
      @NonNull TextView answer7Complete, @NonNull TextView answer7Short,
      @NonNull AppCompatButton btnAutoStart, @NonNull AppCompatButton btnDontKill,
      @NonNull AppCompatButton btnOpenGuide, @NonNull AppCompatButton btnSendEmail,
      @NonNull AppCompatButton btnUninstall, @NonNull ImageView imgBack,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutQuestion0,
      @NonNull LinearLayout layoutQuestion1, @NonNull LinearLayout layoutQuestion2,
      @NonNull LinearLayout layoutQuestion3, @NonNull LinearLayout layoutTop,
      @NonNull TextView question0, @NonNull TextView question1, @NonNull TextView question2,
      @NonNull TextView question4, @NonNull TextView question7) {
    this.rootView = rootView;
    this.answer0Short = answer0Short;
    this.answer1Complete = answer1Complete;
    this.answer1Short = answer1Short;
    this.answer2Complete = answer2Complete;
    this.answer2Short = answer2Short;
    this.answer4Complete = answer4Complete;
    this.answer4Short = answer4Short;
    this.answer7Complete = answer7Complete;
    this.answer7Short = answer7Short;
    this.btnAutoStart = btnAutoStart;
    this.btnDontKill = btnDontKill;
    this.btnOpenGuide = btnOpenGuide;
    this.btnSendEmail = btnSendEmail;
    this.btnUninstall = btnUninstall;
    this.imgBack = imgBack;
    this.layoutBottom = layoutBottom;
    this.layoutQuestion0 = layoutQuestion0;
    this.layoutQuestion1 = layoutQuestion1;
    this.layoutQuestion2 = layoutQuestion2;
    this.layoutQuestion3 = layoutQuestion3;
    this.layoutTop = layoutTop;
    this.question0 = question0;
    this.question1 = question1;
    this.question2 = question2;
    this.question4 = question4;
    this.question7 = question7;
  }

  /**
   * It returns the field typed as RelativeLayout, narrowing ViewBinding's View return type, so
   * callers get layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * There is no parent here, so the layout root's layout_ attributes have no container to turn
   * them into layout params, and the view is left detached.
   */
  @NonNull
  public static FaqsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static FaqsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root instead of parent,
    // which bind needs. The parent still supplies layout params, and it is added to by hand only
    // when asked.
    View root = inflater.inflate(R.layout.activity_faqs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on any view tree holding these ids. It stops at the first null in field order, so
   * with both question0 and question7 missing, the error names only question0.
   */
  @NonNull
  public static FaqsBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.answer0Short;
      // findChildViewById returns a type inferred from the assignment, so a view with this id but
      // another class throws ClassCastException here instead of giving null.
      TextView answer0Short = ViewBindings.findChildViewById(rootView, id);
      if (answer0Short == null) {
        break missingId;
      }

      id = R.id.answer1Complete;
      TextView answer1Complete = ViewBindings.findChildViewById(rootView, id);
      if (answer1Complete == null) {
        break missingId;
      }

      id = R.id.answer1Short;
      TextView answer1Short = ViewBindings.findChildViewById(rootView, id);
      if (answer1Short == null) {
        break missingId;
      }

      id = R.id.answer2Complete;
      TextView answer2Complete = ViewBindings.findChildViewById(rootView, id);
      if (answer2Complete == null) {
        break missingId;
      }

      id = R.id.answer2Short;
      TextView answer2Short = ViewBindings.findChildViewById(rootView, id);
      if (answer2Short == null) {
        break missingId;
      }

      id = R.id.answer4Complete;
      TextView answer4Complete = ViewBindings.findChildViewById(rootView, id);
      if (answer4Complete == null) {
        break missingId;
      }

      id = R.id.answer4Short;
      TextView answer4Short = ViewBindings.findChildViewById(rootView, id);
      if (answer4Short == null) {
        break missingId;
      }

      id = R.id.answer7Complete;
      TextView answer7Complete = ViewBindings.findChildViewById(rootView, id);
      if (answer7Complete == null) {
        break missingId;
      }

      id = R.id.answer7Short;
      TextView answer7Short = ViewBindings.findChildViewById(rootView, id);
      if (answer7Short == null) {
        break missingId;
      }

      id = R.id.btnAutoStart;
      AppCompatButton btnAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoStart == null) {
        break missingId;
      }

      id = R.id.btnDontKill;
      AppCompatButton btnDontKill = ViewBindings.findChildViewById(rootView, id);
      if (btnDontKill == null) {
        break missingId;
      }

      id = R.id.btnOpenGuide;
      AppCompatButton btnOpenGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenGuide == null) {
        break missingId;
      }

      id = R.id.btnSendEmail;
      AppCompatButton btnSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEmail == null) {
        break missingId;
      }

      id = R.id.btnUninstall;
      AppCompatButton btnUninstall = ViewBindings.findChildViewById(rootView, id);
      if (btnUninstall == null) {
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

      id = R.id.layoutQuestion0;
      LinearLayout layoutQuestion0 = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestion0 == null) {
        break missingId;
      }

      id = R.id.layoutQuestion1;
      LinearLayout layoutQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestion1 == null) {
        break missingId;
      }

      id = R.id.layoutQuestion2;
      LinearLayout layoutQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestion2 == null) {
        break missingId;
      }

      id = R.id.layoutQuestion3;
      LinearLayout layoutQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestion3 == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.question0;
      TextView question0 = ViewBindings.findChildViewById(rootView, id);
      if (question0 == null) {
        break missingId;
      }

      id = R.id.question1;
      TextView question1 = ViewBindings.findChildViewById(rootView, id);
      if (question1 == null) {
        break missingId;
      }

      id = R.id.question2;
      TextView question2 = ViewBindings.findChildViewById(rootView, id);
      if (question2 == null) {
        break missingId;
      }

      id = R.id.question4;
      TextView question4 = ViewBindings.findChildViewById(rootView, id);
      if (question4 == null) {
        break missingId;
      }

      id = R.id.question7;
      TextView question7 = ViewBindings.findChildViewById(rootView, id);
      if (question7 == null) {
        break missingId;
      }

      // This is reached only when all 26 lookups succeeded. The cast needs the root itself to be a
      // RelativeLayout, or a ClassCastException escapes in place of the missing-view error.
      return new FaqsBinding((RelativeLayout) rootView, answer0Short, answer1Complete,
          answer1Short, answer2Complete, answer2Short, answer4Complete, answer4Short,
          answer7Complete, answer7Short, btnAutoStart, btnDontKill, btnOpenGuide, btnSendEmail,
          btnUninstall, imgBack, layoutBottom, layoutQuestion0, layoutQuestion1, layoutQuestion2,
          layoutQuestion3, layoutTop, question0, question1, question2, question4, question7);
    }
    // getResourceName turns the int id into its full package:type/entry name, and it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view ends here as a NullPointerException, so a layout that lacks one of these
    // ids cannot be bound by this class at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
