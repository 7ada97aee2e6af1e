/*
 * Keeps a linear-layout root together with two AppCompatButton fields and two AppCompatTextView
 * fields, all set once in the constructor. getRoot returns the root, so the whole group attaches
 * as one view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import binding.ViewBinding;

public final class TwoButtonBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView message;

  /**
   * Each pair shares a type, with positive before negative and title before message, so argument
   * order alone keeps buttons and texts in their intended fields.
   */
  public TwoButtonBinding2(@NonNull LinearLayout root,
      @NonNull AppCompatButton positiveButton, @NonNull AppCompatButton negativeButton,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView message) {
    this.root = root;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.title = title;
    this.message = message;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
