/*
 * Holds typed references to a button and a text view under a linear-layout root, set once in the
 * constructor and read through public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import binding.ViewBinding;

public final class ButtonTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final AppCompatTextView text;

  /**
   * Parameters come as button, root, text, which differs from the field order, so positional
   * callers must follow this signature.
   */
  public ButtonTextBinding(@NonNull Button button, @NonNull LinearLayout root,
      @NonNull AppCompatTextView text) {
    this.root = root;
    this.button = button;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
