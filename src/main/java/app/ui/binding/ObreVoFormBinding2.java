/*
 * Gathers a form screen's views into final public fields that are assigned once in the constructor
 * and never reassigned. They include a constraint-layout root, a scroll view, an input layout with
 * an edit field, a progress bar, a submit button, a shimmer layout, three dividers and several
 * text views. The header section comes as a nested HeaderBinding rather than a single view.
 * Callers read the fields directly, and getRoot returns the outer root as the view to attach.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.evdavio.commons.presentation.views.custom.HowDoesItWorkView;
import com.evdavio.components.horizontalScrollable.HorizontalScroller;
import com.evdavio.feature.obrevo.ui.views.custom.NoErrorBackgroundTextInputLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;

import binding.ViewBinding;

public final class ObreVoFormBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ScrollView scrollView;

  /**
   * header is itself a binding object rather than a view, so header widgets are reached through
   * that object and not through fields of this class.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final AppCompatTextView title;

  /**
   * formContainer is a second ConstraintLayout, separate from root; both share a type, so passing
   * one in the other's slot compiles without complaint.
   */
  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final HowDoesItWorkView howItWorks;

  @NonNull
  public final NoErrorBackgroundTextInputLayout inputLayout;

  @NonNull
  public final HorizontalScroller scroller;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * The three dividers are typed only as View, so any kind of view fits these slots.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final AppCompatTextView caption;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView footer;

  /**
   * Arguments follow the field order exactly. Many share a type (four AppCompatTextView, two
   * ConstraintLayout, three View), so a swapped argument is not caught when compiling.
   */
  public ObreVoFormBinding2(@NonNull ConstraintLayout root,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ScrollView scrollView,
      @NonNull HeaderBinding header, @NonNull AppCompatTextView title,
      @NonNull ConstraintLayout formContainer, @NonNull HowDoesItWorkView howItWorks,
      @NonNull NoErrorBackgroundTextInputLayout inputLayout,
      @NonNull HorizontalScroller scroller, @NonNull TextInputEditText inputField,
      @NonNull ProgressBar progressBar, @NonNull AppCompatButton submitButton,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull ShimmerFrameLayout shimmer, @NonNull AppCompatTextView caption,
      @NonNull AppCompatTextView message, @NonNull AppCompatTextView footer) {
    // Each assignment only stores a reference; nothing is inflated, checked or attached here, so
    // the caller must already have built every view.
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.scrollView = scrollView;
    this.header = header;
    this.title = title;
    this.formContainer = formContainer;
    this.howItWorks = howItWorks;
    this.inputLayout = inputLayout;
    this.scroller = scroller;
    this.inputField = inputField;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.shimmer = shimmer;
    this.caption = caption;
    this.message = message;
    this.footer = footer;
  }

  /**
   * Returns root, the outer ConstraintLayout, not formContainer.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
