/*
 * Records and broadcasts the new checked state when a toggle is clicked, with the integer type
 * choosing between a betfinder toggles row and a generic bus holder.
 */
package app.ui.adapters;

import android.view.View;

import calrinex.CalrinexFilterTogglesRow;
import databinding.BetfinderTogglesBinding;
import app.velderio.state2.Visibility;
import app.toggles.ToggleState;
import viewholders.BaseViewHolder;
import app.ui.rows.BusHolder;
import filters.PlaceEachWayToggleEvent;

/**
 * Type 0 expects a CalrinexRowViewHolder with a BetfinderTogglesBinding payload. Any other type
 * expects a BusHolder with a ToggleState.
 */
public final class CheckToggleListener implements View.OnClickListener {
    public final int type;
    public final BaseViewHolder holder;
    public final Object payload;

    public CheckToggleListener(BaseViewHolder baseViewHolder, Object obj, int i) {
        this.type = i;
        this.holder = baseViewHolder;
        this.payload = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CalrinexRowViewHolder calrinexRowViewHolder = (CalrinexRowViewHolder) this.holder;
                ((CalrinexFilterTogglesRow) calrinexRowViewHolder.getItem()).thirdChecked = ((BetfinderTogglesBinding) this.payload).thirdToggle.isChecked();
                calrinexRowViewHolder.bus.post(new PlaceEachWayToggleEvent(((BetfinderTogglesBinding) this.payload).thirdToggle.isChecked()));
                return;
            default:
                ((BusHolder) this.holder).bus.post(new Visibility(((ToggleState) this.payload).checked));
                return;
        }
    }
}
