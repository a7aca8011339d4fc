/*
 * Gives typed access to the views of fragment_timer_setup, a RelativeLayout root holding a setup
 * section with two EditTexts and an error text, a timer section built around a
 * CircularProgressBar, and a row of three buttons. bind finds all thirteen views by id in
 * declaration order and throws at the first missing one, so an instance always has every field
 * set. The binding holds no timer state; durations, progress and visibility are driven through
 * these fields by their users.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatix.appblock.websiteblocker.siteblocker.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Binding for fragment_timer_setup: the focus and break inputs, the circular countdown with its texts,
 * and the start, pause and stop buttons.
 */
public final class TimerSetupBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RelativeLayout, so the layout's root type
   * must stay that.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout setupLayout;

  @NonNull
  public final EditText focusTimeInput;

  @NonNull
  public final EditText breakTimeInput;

  @NonNull
  public final TextView inputErrorText;

  @NonNull
  public final RelativeLayout timerLayout;

  /**
   * A view from the circular progress bar library, looked up by id like the platform widgets; its
   * type must match the layout element, or the assignment after the lookup fails at run time.
   */
  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final TextView timeLeftText;

  @NonNull
  public final TextView timeUnitText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout timerControls;

  @NonNull
  public final AppCompatButton startButton;

  @NonNull
  public final AppCompatButton pauseButton;

  @NonNull
  public final AppCompatButton stopButton;

  /**
   * Stores the thirteen views as given. Many parameters share a type, such as the three buttons or
   * the four TextViews, so a swapped argument compiles and quietly mixes up, say, pauseButton and
   * stopButton.
   */
  public TimerSetupBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout setupLayout, @NonNull EditText focusTimeInput, @NonNull EditText breakTimeInput, @NonNull TextView inputErrorText, @NonNull RelativeLayout timerLayout, @NonNull CircularProgressBar progressBar, @NonNull TextView timeLeftText, @NonNull TextView timeUnitText, @NonNull TextView statusText, @NonNull LinearLayout timerControls, @NonNull AppCompatButton startButton, @NonNull AppCompatButton pauseButton, @NonNull AppCompatButton stopButton) {
    this.rootView = rootView;
    this.setupLayout = setupLayout;
    this.focusTimeInput = focusTimeInput;
    this.breakTimeInput = breakTimeInput;
    this.inputErrorText = inputErrorText;
    this.timerLayout = timerLayout;
    this.progressBar = progressBar;
    this.timeLeftText = timeLeftText;
    this.timeUnitText = timeUnitText;
    this.statusText = statusText;
    this.timerControls = timerControls;
    this.startButton = startButton;
    this.pauseButton = pauseButton;
    this.stopButton = stopButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes have no container to produce LayoutParams, so
    // sizing is left to whoever adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes LayoutParams but attaching is deferred, so root is the layout's own view;
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_timer_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerSetupBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the throw after the block names exactly the view
    // that was missing.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, which sets which view is reported when
      // several are missing: the first one in this sequence.
      id = R.id.setupLayout;
      LinearLayout setupLayout = ViewBindings.findChildViewById(rootView, id);
      if (setupLayout == null) {
        break missingId;
      }

      id = R.id.focusTimeInput;
      EditText focusTimeInput = ViewBindings.findChildViewById(rootView, id);
      if (focusTimeInput == null) {
        break missingId;
      }

      id = R.id.breakTimeInput;
      EditText breakTimeInput = ViewBindings.findChildViewById(rootView, id);
      if (breakTimeInput == null) {
        break missingId;
      }

      id = R.id.inputErrorText;
      TextView inputErrorText = ViewBindings.findChildViewById(rootView, id);
      if (inputErrorText == null) {
        break missingId;
      }

      id = R.id.timerLayout;
      RelativeLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The search covers descendants of rootView, whatever their depth, but not rootView itself.
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.timeLeftText;
      TextView timeLeftText = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftText == null) {
        break missingId;
      }

      id = R.id.timeUnitText;
      TextView timeUnitText = ViewBindings.findChildViewById(rootView, id);
      if (timeUnitText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.timerControls;
      LinearLayout timerControls = ViewBindings.findChildViewById(rootView, id);
      if (timerControls == null) {
        break missingId;
      }

      // The three buttons are each required; a layout that keeps only some of them makes bind
      // throw instead of returning with some buttons absent.
      id = R.id.startButton;
      AppCompatButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.pauseButton;
      AppCompatButton pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.stopButton;
      AppCompatButton stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly, since type checking
      // cannot tell same-typed views apart.
      return new TimerSetupBinding((RelativeLayout) rootView, setupLayout, focusTimeInput, breakTimeInput, inputErrorText, timerLayout, progressBar, timeLeftText, timeUnitText, statusText, timerControls, startButton, pauseButton, stopButton);
    }
    // Example: if timerLayout is missing, setupLayout, both inputs and inputErrorText are found,
    // the fifth lookup fails, and the message names timerLayout; progressBar and the rest are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
