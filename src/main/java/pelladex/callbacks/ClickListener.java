/*
 * One OnClickListener class serves three click targets, chosen by variant; first and second are
 * cast to different types in each branch, so the constructor arguments must match the variant.
 * Variant 0 turns an inbox message's action response into an event for its fragment's handler, 1
 * syncs a filter toggle and posts it, and any other value posts the sort option's sortBy and order
 * as a SortState.
 */
package pelladex.callbacks;

import filters.ToggleWhiskey;

import app.velderio.state2.SortState;

import app.ui.adapters.CalrinexRowViewHolder;

import calrinex.CalrinexFilterTogglesRow;

import app.ui.sort.SortOptionRow;

import android.view.View;

import com.evdavio.apiclient.data.models.account.customerinbox.CustomerInboxMessageItemModel;
import com.evdavio.core.cta.CtaModel;

import app.events2.EventHandler;

import app.cta.RememberKeys;

import app.sort.options.SortOption;

import databinding.BetfinderTogglesBinding;

public final class ClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; a wrong pairing with first or second fails only at click
     * time, with a ClassCastException.
     */
    public final int variant;
    public final Object first;
    public final Object second;

    public ClickListener(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                CustomerInboxMessageItemModel customerInboxMessageItemModel = (CustomerInboxMessageItemModel) this.first;
                // A null at any step (the message, its action response, or the fragment's
                // eventHandler) ends the click without doing anything.
                if (customerInboxMessageItemModel != null) {
                    CtaModel ctaModel = customerInboxMessageItemModel.getActionResponse();
                    if (ctaModel != null) {
                        // In this branch, second must be a CustomerInboxMessageFragment, and its
                        // eventHandler field is cast to EventHandler.
                        EventHandler eventHandler = (EventHandler) ((CustomerInboxMessageFragment) this.second).eventHandler;
                        if (eventHandler != null) {
                            // The action response is converted with RememberKeys.toEvent, with
                            // null as its second argument.
                            eventHandler.onEvent(RememberKeys.toEvent(ctaModel, null));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Calrinex row: the item's checked flag is copied from the checkbox before the toggle
            // event is posted, so the item already matches the checkbox when the event goes out.
            case 1:
                CalrinexRowViewHolder calrinexRowViewHolder = (CalrinexRowViewHolder) this.first;
                ((CalrinexFilterTogglesRow) calrinexRowViewHolder.getItem()).fourthChecked = ((BetfinderTogglesBinding) this.second).fourthToggle.isChecked();
                calrinexRowViewHolder.bus.post(new ToggleWhiskey(((BetfinderTogglesBinding) this.second).fourthToggle.isChecked()));
                return;
            // Any variant other than 0 or 1 lands here (for example 2, or -1); first must be a
            // SortOptionRow and second a SortOption.
            default:
                ((SortOptionRow) this.first).bus.post(new SortState(((SortOption) this.second).sortBy, ((SortOption) this.second).order));
                return;
        }
    }
}
