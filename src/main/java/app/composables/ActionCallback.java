/*
 * Zero-argument callback that sends one fixed event singleton to the stored handler and returns
 * Unit. Variant 0 sends SecuritySettingsEvent.BackPressed, and every other variant sends
 * QuestionnaireEvent.Next.
 */
package app.composables;

import com.evdavio.feature.sgquestionnaire.ui.QuestionnaireEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionCallback implements Function0 {
    // Selects which event invoke() sends.
    public final int variant;
    /**
     * Receives the event object. As a Function1 over Object, it must accept whichever event type
     * the variant chooses.
     */
    public final Function1 onEvent;

    public ActionCallback(Function1 onEvent, int variant) {
        this.variant = variant;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Function1 onEvent = this.onEvent;
        switch (variant) {
            case 0:
                SecuritySettingsEvent.BackPressed backPressed = SecuritySettingsEvent.BackPressed.INSTANCE;
                onEvent.invoke(backPressed);
                return Unit.INSTANCE;
            default:
                onEvent.invoke(QuestionnaireEvent.Next.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
