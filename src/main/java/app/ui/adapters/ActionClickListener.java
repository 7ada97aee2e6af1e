/*
 * Handles clicks for several views with one listener class, where the integer type decides how the
 * stored target and argument are cast and what the click does.
 */
package app.ui.adapters;

import android.view.View;

import com.evdavio.core.bus.Bus;
import com.evdavio.feature.account.ui.presentation.views.fragments.LastCreateAccountViewFragment;
import com.ixrerex.defaultui.view.DocumentSelectionFragment;
import com.ixrerex.sdk.document.IxrerexPhysicalDocument;

import calrinex.CalrinexFilterTogglesRow;
import databinding.BetfinderTogglesBinding;
import filters.AcceptOddsToggleEvent;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object argument;

    public ActionClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                // Type 0 copies the first toggle's checked state into the row item and then posts
                // the same value on the holder's bus, so the item already holds the new state when
                // the event is sent.
                CalrinexRowViewHolder calrinexRowViewHolder = (CalrinexRowViewHolder) this.target;
                ((CalrinexFilterTogglesRow) calrinexRowViewHolder.getItem()).firstChecked = ((BetfinderTogglesBinding) this.argument).firstToggle.isChecked();
                calrinexRowViewHolder.bus.post(new AcceptOddsToggleEvent(((BetfinderTogglesBinding) this.argument).firstToggle.isChecked()));
                return;
            case 1:
                // Type 1 delegates to a static LastCreateAccountViewFragment method with the bus
                // and the clicked view; every other type delegates to DocumentSelectionFragment
                // with the chosen document and the view.
                LastCreateAccountViewFragment.onActionClick((LastCreateAccountViewFragment) this.target, (Bus) this.argument, v);
                return;
            default:
                DocumentSelectionFragment.N4((DocumentSelectionFragment) this.target, (IxrerexPhysicalDocument) this.argument, v);
                return;
        }
    }
}
