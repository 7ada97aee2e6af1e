/*
 * Wraps one of three composable calls as a Function2 of (Composer, Integer) so the call can be
 * made again later with the values captured at construction. invoke casts the first argument to
 * Composer and uses id to pick the target. It then calls that target with the captured modifier
 * and content and with GeneralHelpers.spreadBits(changed | 1). The second constructor always sets
 * id 2.
 */
package compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.di.providers2.GeneralHelpers;
import app.lists.FaqListRenderer;
import app.referafriend.model.StatusKind;
import app.referafriend.ui.RafScreenKt;

/**
 * Serves three composables chosen by id. content holds a composable lambda for id 0, a StatusKind
 * for id 1, and a List for any other id.
 */
public final class ComposableContentLambda implements Function2 {

    /**
     * Change bits from the original call; invoke always ORs in bit 1 before passing them through
     * spreadBits.
     */
    public final int changed;

    public final Object content;

    public final Modifier modifier;

    public final int id;

    public ComposableContentLambda(Modifier modifier, Object content, int changed, int id) {
        this.id = id;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A content object of the wrong type for the chosen id throws ClassCastException at the
        // cast in that branch.
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                CodeCounterComposablesKt.RoundedWhiteBox(this.modifier, (Function3) this.content, composer, GeneralHelpers.spreadBits(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                StatusKind statusInfo = (StatusKind) this.content;
                RafScreenKt.StatusSection(this.modifier, statusInfo, composer2, GeneralHelpers.spreadBits(this.changed | 1), 0);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // FaqListRenderer takes its arguments in a different order from the other two
                // branches: the bits come first, then composer, modifier and list.
                FaqListRenderer.render(GeneralHelpers.spreadBits(this.changed | 1), composer3, this.modifier, (List) this.content);
                return Unit.INSTANCE;
        }
    }

    /**
     * id 2 falls into the default branch, so this constructor always renders content as a List
     * through FaqListRenderer.
     */
    public ComposableContentLambda(List list, Modifier modifier, int changed) {
        this.id = 2;
        this.content = list;
        this.modifier = modifier;
        this.changed = changed;
    }
}
