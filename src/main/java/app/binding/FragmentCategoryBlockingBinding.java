/*
 * Gives typed access to the views of fragment_category_blocking, grouping them per category as a
 * row container, a check image and usually a lock image. There are nine categories and eight lock
 * images, plus one save button, so bind performs 27 lookups. It walks them in a fixed order:
 * button, check and lock for adult through weapons, then alcohol's button and check, then
 * saveButton. The first id it cannot find ends the walk with a NullPointerException, and only a
 * complete set reaches the constructor. The binding holds references only, so the checked or
 * locked state shown by these images is set by whoever uses the fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

/**
 * Binding for fragment_category_blocking: per category a row button, a tick and (all but alcohol) a
 * lock icon, and the save button.
 */
public final class FragmentCategoryBlockingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RelativeLayout, so a different root type
   * fails there.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Each category's three views are declared together, and the constructor parameters and bind
   * lookups follow the same grouping, which keeps the three lists easy to check against one
   * another.
   */
  @NonNull
  public final LinearLayout adultButton;

  @NonNull
  public final ImageView adultCheck;

  @NonNull
  public final ImageView adultLock;

  @NonNull
  public final LinearLayout shoppingButton;

  @NonNull
  public final ImageView shoppingCheck;

  @NonNull
  public final ImageView shoppingLock;

  @NonNull
  public final LinearLayout sportsButton;

  @NonNull
  public final ImageView sportsCheck;

  @NonNull
  public final ImageView sportsLock;

  @NonNull
  public final LinearLayout socialButton;

  @NonNull
  public final ImageView socialCheck;

  @NonNull
  public final ImageView socialLock;

  @NonNull
  public final LinearLayout newsButton;

  @NonNull
  public final ImageView newsCheck;

  @NonNull
  public final ImageView newsLock;

  @NonNull
  public final LinearLayout gamblingButton;

  @NonNull
  public final ImageView gamblingCheck;

  @NonNull
  public final ImageView gamblingLock;

  @NonNull
  public final LinearLayout politicsButton;

  @NonNull
  public final ImageView politicsCheck;

  @NonNull
  public final ImageView politicsLock;

  @NonNull
  public final LinearLayout weaponsButton;

  @NonNull
  public final ImageView weaponsCheck;

  @NonNull
  public final ImageView weaponsLock;

  /**
   * The only category that has a button and check but no lock field; code that loops over
   * categories to reach a lock has to leave alcohol out.
   */
  @NonNull
  public final LinearLayout alcoholButton;

  @NonNull
  public final ImageView alcoholCheck;

  /**
   * Looked up last, so it is checked only after all 26 category views have been found.
   */
  @NonNull
  public final AppCompatButton saveButton;

  /**
   * Takes the root plus 27 views, stored as given without checks. Check and lock are both
   * ImageView, so swapping, say, adultCheck and adultLock would compile and show state on the
   * wrong image.
   */
  public FragmentCategoryBlockingBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adultButton, @NonNull ImageView adultCheck, @NonNull ImageView adultLock, @NonNull LinearLayout shoppingButton, @NonNull ImageView shoppingCheck, @NonNull ImageView shoppingLock, @NonNull LinearLayout sportsButton, @NonNull ImageView sportsCheck, @NonNull ImageView sportsLock, @NonNull LinearLayout socialButton, @NonNull ImageView socialCheck, @NonNull ImageView socialLock, @NonNull LinearLayout newsButton, @NonNull ImageView newsCheck, @NonNull ImageView newsLock, @NonNull LinearLayout gamblingButton, @NonNull ImageView gamblingCheck, @NonNull ImageView gamblingLock, @NonNull LinearLayout politicsButton, @NonNull ImageView politicsCheck, @NonNull ImageView politicsLock, @NonNull LinearLayout weaponsButton, @NonNull ImageView weaponsCheck, @NonNull ImageView weaponsLock, @NonNull LinearLayout alcoholButton, @NonNull ImageView alcoholCheck, @NonNull AppCompatButton saveButton) {
    this.rootView = rootView;
    this.adultButton = adultButton;
    this.adultCheck = adultCheck;
    this.adultLock = adultLock;
    this.shoppingButton = shoppingButton;
    this.shoppingCheck = shoppingCheck;
    this.shoppingLock = shoppingLock;
    this.sportsButton = sportsButton;
    this.sportsCheck = sportsCheck;
    this.sportsLock = sportsLock;
    this.socialButton = socialButton;
    this.socialCheck = socialCheck;
    this.socialLock = socialLock;
    this.newsButton = newsButton;
    this.newsCheck = newsCheck;
    this.newsLock = newsLock;
    this.gamblingButton = gamblingButton;
    this.gamblingCheck = gamblingCheck;
    this.gamblingLock = gamblingLock;
    this.politicsButton = politicsButton;
    this.politicsCheck = politicsCheck;
    this.politicsLock = politicsLock;
    this.weaponsButton = weaponsButton;
    this.weaponsCheck = weaponsCheck;
    this.weaponsLock = weaponsLock;
    this.alcoholButton = alcoholButton;
    this.alcoholCheck = alcoholCheck;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBlockingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied until a host
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBlockingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams but is not attached by inflate, so root is the layout's own
    // RelativeLayout; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_category_blocking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBlockingBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the code after the labeled block can report which view was
    // absent.
    int id;
    missingId: {
      // Searches the descendants of rootView, so an id placed on the root itself is not found
      // here.
      id = R.id.adultButton;
      LinearLayout adultButton = ViewBindings.findChildViewById(rootView, id);
      if (adultButton == null) {
        break missingId;
      }

      id = R.id.adultCheck;
      ImageView adultCheck = ViewBindings.findChildViewById(rootView, id);
      if (adultCheck == null) {
        break missingId;
      }

      id = R.id.adultLock;
      ImageView adultLock = ViewBindings.findChildViewById(rootView, id);
      if (adultLock == null) {
        break missingId;
      }

      id = R.id.shoppingButton;
      LinearLayout shoppingButton = ViewBindings.findChildViewById(rootView, id);
      if (shoppingButton == null) {
        break missingId;
      }

      id = R.id.shoppingCheck;
      ImageView shoppingCheck = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCheck == null) {
        break missingId;
      }

      id = R.id.shoppingLock;
      ImageView shoppingLock = ViewBindings.findChildViewById(rootView, id);
      if (shoppingLock == null) {
        break missingId;
      }

      id = R.id.sportsButton;
      LinearLayout sportsButton = ViewBindings.findChildViewById(rootView, id);
      if (sportsButton == null) {
        break missingId;
      }

      id = R.id.sportsCheck;
      ImageView sportsCheck = ViewBindings.findChildViewById(rootView, id);
      if (sportsCheck == null) {
        break missingId;
      }

      id = R.id.sportsLock;
      ImageView sportsLock = ViewBindings.findChildViewById(rootView, id);
      if (sportsLock == null) {
        break missingId;
      }

      id = R.id.socialButton;
      LinearLayout socialButton = ViewBindings.findChildViewById(rootView, id);
      if (socialButton == null) {
        break missingId;
      }

      id = R.id.socialCheck;
      ImageView socialCheck = ViewBindings.findChildViewById(rootView, id);
      if (socialCheck == null) {
        break missingId;
      }

      id = R.id.socialLock;
      ImageView socialLock = ViewBindings.findChildViewById(rootView, id);
      if (socialLock == null) {
        break missingId;
      }

      id = R.id.newsButton;
      LinearLayout newsButton = ViewBindings.findChildViewById(rootView, id);
      if (newsButton == null) {
        break missingId;
      }

      id = R.id.newsCheck;
      ImageView newsCheck = ViewBindings.findChildViewById(rootView, id);
      if (newsCheck == null) {
        break missingId;
      }

      id = R.id.newsLock;
      ImageView newsLock = ViewBindings.findChildViewById(rootView, id);
      if (newsLock == null) {
        break missingId;
      }

      id = R.id.gamblingButton;
      LinearLayout gamblingButton = ViewBindings.findChildViewById(rootView, id);
      if (gamblingButton == null) {
        break missingId;
      }

      id = R.id.gamblingCheck;
      ImageView gamblingCheck = ViewBindings.findChildViewById(rootView, id);
      if (gamblingCheck == null) {
        break missingId;
      }

      id = R.id.gamblingLock;
      ImageView gamblingLock = ViewBindings.findChildViewById(rootView, id);
      if (gamblingLock == null) {
        break missingId;
      }

      id = R.id.politicsButton;
      LinearLayout politicsButton = ViewBindings.findChildViewById(rootView, id);
      if (politicsButton == null) {
        break missingId;
      }

      id = R.id.politicsCheck;
      ImageView politicsCheck = ViewBindings.findChildViewById(rootView, id);
      if (politicsCheck == null) {
        break missingId;
      }

      id = R.id.politicsLock;
      ImageView politicsLock = ViewBindings.findChildViewById(rootView, id);
      if (politicsLock == null) {
        break missingId;
      }

      id = R.id.weaponsButton;
      LinearLayout weaponsButton = ViewBindings.findChildViewById(rootView, id);
      if (weaponsButton == null) {
        break missingId;
      }

      id = R.id.weaponsCheck;
      ImageView weaponsCheck = ViewBindings.findChildViewById(rootView, id);
      if (weaponsCheck == null) {
        break missingId;
      }

      id = R.id.weaponsLock;
      ImageView weaponsLock = ViewBindings.findChildViewById(rootView, id);
      if (weaponsLock == null) {
        break missingId;
      }

      // From here the pattern changes, since after alcoholCheck the next lookup is saveButton
      // rather than a lock.
      id = R.id.alcoholButton;
      LinearLayout alcoholButton = ViewBindings.findChildViewById(rootView, id);
      if (alcoholButton == null) {
        break missingId;
      }

      id = R.id.alcoholCheck;
      ImageView alcoholCheck = ViewBindings.findChildViewById(rootView, id);
      if (alcoholCheck == null) {
        break missingId;
      }

      id = R.id.saveButton;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The 28 arguments must stay in constructor order; the compiler only catches mismatched
      // types, not same-typed views given in the wrong position.
      return new FragmentCategoryBlockingBinding((RelativeLayout) rootView, adultButton, adultCheck, adultLock, shoppingButton, shoppingCheck, shoppingLock, sportsButton, sportsCheck, sportsLock, socialButton, socialCheck, socialLock, newsButton, newsCheck, newsLock, gamblingButton, gamblingCheck, gamblingLock, politicsButton, politicsCheck, politicsLock, weaponsButton, weaponsCheck, weaponsLock, alcoholButton, alcoholCheck, saveButton);
    }
    // Example: if the layout lacked shoppingLock, the adult button, check and lock plus the
    // shopping button and check would be found, the sixth lookup would fail, and the message would
    // name shoppingLock; none of the later 21 views would be looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
