/*
 * Binds an inflated filter radio-button layout. inflate looks up a nested content layout, its
 * title TextView and a FilterRadioButton, and builds a FilterRadioContentBinding for the content
 * before this binding wraps the root, the content binding and the button. A missing required view
 * ends in a NullPointerException naming that view's resource.
 */
package app.ui.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

import bindingutils.ViewBindings;

import com.evdavio.commons.presentation.views.custom.FilterRadioButton;

public final class FilterRadioButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FilterRadioContentBinding contentBinding;

  @NonNull
  public final FilterRadioButton filterButton;

  public FilterRadioButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterRadioContentBinding contentBinding, @NonNull FilterRadioButton filterButton) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
    this.filterButton = filterButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      RadioGroup parent) {
    // Uses the parent for layout parameters but does not attach to it, because the last argument
    // is false.
    View root = inflater.inflate(2131624253, parent, false);
    // id starts as the content view's id, so the shared throw below reports it when the content
    // view is missing. It is switched to the button's id only when the button lookup fails.
    int id = 2131427628;
    View contentView = ViewBindings.findChildView(2131427628, root);
    if (contentView != null) {
      // The nested content layout is bound first; its title view is required.
      TextView titleView = (TextView) ViewBindings.findChildView(2131427630, contentView);
      if (titleView == null) {
        String resourceId = contentView.getResources().getResourceName(2131427630);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
      }
      FilterRadioContentBinding binding =
          new FilterRadioContentBinding((ConstraintLayout) contentView, titleView);
      FilterRadioButton filterButton =
          (FilterRadioButton) ViewBindings.findChildView(2131428663, root);
      if (filterButton != null) {
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new FilterRadioButtonBinding((ConstraintLayout) root, binding, filterButton);
      }
      id = 2131428663;
    }
    String resourceId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
  }
}
