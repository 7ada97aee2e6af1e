/*
 * Holds a frame-layout root, a BVShimmer view, a linear-layout container and two text views,
 * assigned once in the constructor and read through public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evdavio.core.view.shimmer.views.BVShimmer;

import binding.ViewBinding;

public final class ShimmerBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final BVShimmer shimmer;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * title and subtitle share the TextView type, so swapping them at the call site compiles but
   * fills the wrong slot.
   */
  public ShimmerBinding2(@NonNull FrameLayout root, @NonNull BVShimmer shimmer,
      @NonNull LinearLayout container, @NonNull TextView title, @NonNull TextView subtitle) {
    this.root = root;
    this.shimmer = shimmer;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
