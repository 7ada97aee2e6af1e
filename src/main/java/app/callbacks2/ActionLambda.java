/*
 * Wraps one of five no-argument actions behind a single Function0, chosen by the kind tag. Kinds
 * 0, 2 and 3 build an event or value from the stored item and pass it to the stored Function1.
 * Kind 1 forwards a DatePickerState's selected date, and any other kind delegates to
 * ConversationRatingCard.a. The function and value fields hold different types per kind, so a kind
 * that doesn't match them fails with ClassCastException only when invoke runs.
 */
package app.callbacks2;

import android.content.Context;

import app.animation.DatePickerState;

import io.intercom.android.sdk.blocks.ConversationRatingCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionLambda implements Function0 {
    public final /* synthetic */ int kind;
    public final Object function;
    public final Object value;

    public /* synthetic */ ActionLambda(int i, Object onAction, Object item) {
        this.kind = i;
        this.function = onAction;
        this.value = item;
    }

    /**
     * Fixes kind to 1, the date-picker case, so callers pass no tag; value holds the state and
     * function holds the date callback.
     */
    public ActionLambda(DatePickerState datePickerState, Function1 function1) {
        this.kind = 1;
        this.value = datePickerState;
        this.function = function1;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.function).invoke(new GPayEvent.AmountAdded(((QuickAmount) this.value).value));
                return Unit.INSTANCE;
            case 1:
                Number number = ((DatePickerState) this.value).getSelectedDate();
                // With no date selected the callback is skipped, so it only ever receives a
                // non-null Long built from the date's longValue.
                if (number != null) {
                    ((Function1) this.function).invoke(Long.valueOf(number.longValue()));
                }
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.function).invoke(new com.evdavio.feature.sow.ui.SowEvent.SowMessage(((com.evdavio.feature.sow.ui.AdditionalItems.AdditionalItem) this.value).info.text));
                return Unit.INSTANCE;
            case 3:
                ((Function1) this.function).invoke((String) this.value);
                return Unit.INSTANCE;
            // Every kind outside 0 to 3, negatives included, ends here, and the result of
            // ConversationRatingCard.a is returned as is instead of Unit.
            default:
                return ConversationRatingCard.a((ConversationRatingCard) this.function, (Context) this.value);
        }
    }
}
