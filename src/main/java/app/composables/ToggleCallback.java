/*
 * Zero-argument callback whose two stored objects mean different things per variant. For 0, target
 * is an event handler and data a HeaderBinding. For any other value, target is a
 * PlacedBetInfoViewHolder and data a PlacedBetItem.
 */
package app.composables;

import bets.PlacedBetItem;
import fg.PlacedBetInfoViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleCallback implements Function0 {
    // Selects which action invoke() performs.
    public final int variant;
    public final Object target;
    public final Object data;

    public ToggleCallback(int variant, Object target, Object data) {
        this.variant = variant;
        this.target = target;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Object target = this.target;
        Object data = this.data;
        switch (variant) {
            case 0:
                // Chooses by the binding's twoFactorEnabled flag: true sends Open2FASettings and
                // false sends Open2FAOptin.
                Object event = ((HeaderBinding) data).twoFactorEnabled ? SecuritySettingsEvent.Open2FASettings.INSTANCE : SecuritySettingsEvent.Open2FAOptin.INSTANCE;
                ((Function1) target).invoke(event);
                return Unit.INSTANCE;
            default:
                ((PlacedBetInfoViewHolder) target).eventProcessor.invoke(((PlacedBetItem) data).clickEvent);
                return Unit.INSTANCE;
        }
    }
}
