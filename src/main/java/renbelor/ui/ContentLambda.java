/*
 * A Compose content lambda with two bodies, selected by variant. Variant 0 renders a component
 * list through CtcComponentsContainer, and any other value draws the banking history screen, using
 * content as its Modifier. Both bodies ignore the incoming flags and pass on changed with its
 * lowest bit set, after GeneralHelpers.spreadBits.
 */
package renbelor.ui;

import app.di.providers2.GeneralHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.evdavio.tortavex.TortaVexComposables;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int variant;
    public final Object content;
    public final int changed;

    /**
     * The parameter order (changed, variant, content) differs from the order the fields are
     * declared in, so callers must follow the constructor.
     */
    public ContentLambda(int changed, int variant, Object content) {
        this.variant = variant;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // The lowest bit is forced on before spreading; for example, changed 0 and changed
                // 1 both become 1.
                int updatedChanged = GeneralHelpers.spreadBits(this.changed | 1);
                CtcComponentsContainer.renderComponents((List) this.content, composer, updatedChanged);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int updatedChanged2 = GeneralHelpers.spreadBits(this.changed | 1);
                // In this branch content must be a Modifier, whereas variant 0 expects a List.
                TortaVexComposables.bankingHistoryScreen((Modifier) this.content, composer2, updatedChanged2);
                return Unit.INSTANCE;
        }
    }
}
