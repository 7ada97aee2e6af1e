/*
 * Groups a frame-layout root with a text view, a button, a linear-layout container and a progress
 * bar, all stored once in final fields. getRoot returns the frame layout, so callers attach the
 * whole group through it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import binding.ViewBinding;

public final class ProgressButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progress;

  public ProgressButtonBinding(@NonNull FrameLayout root, @NonNull AppCompatTextView text,
      @NonNull Button button, @NonNull LinearLayout container, @NonNull ProgressBar progress) {
    this.root = root;
    this.text = text;
    this.button = button;
    this.container = container;
    this.progress = progress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
