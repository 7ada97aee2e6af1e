/*
 * Draws either a steps row or a questionnaire through one Composer lambda, with kind selecting the
 * target and two untyped fields holding that target's arguments.
 */
package app.referral.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import com.evdavio.feature.sgquestionnaire.ui.QuestionnaireComposables;
import com.evdavio.feature.sgquestionnaire.ui.QuestionnaireState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContentWrapper implements Function2 {

    public final int kind;
    /**
     * A Modifier for kind 0 and a QuestionnaireState for any other kind; second is a List or a
     * Function1 to match.
     */
    public final Object first;
    public final Object second;
    public final int changedFlags;

    /**
     * Arguments come as first, flags, kind, second.
     */
    public ListContentWrapper(Object first, int changedFlags, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                // Only kind 0 reads the Integer value; the other branch calls getClass, and both
                // throw on null.
                changed.intValue();
                int safeChanged1 = GeneralHelpers.spreadBits(changedFlags | 1);
                // A stored object that does not match the kind fails here with a
                // ClassCastException.
                RafScreenKt.StepsRow((Modifier) first, (List) second, composer, safeChanged1);
                return Unit.INSTANCE;
            default: {
                changed.getClass();
                int safeChanged = GeneralHelpers.spreadBits(changedFlags | 1);
                QuestionnaireComposables.questionnaire((QuestionnaireState) first, (Function1) second, composer, safeChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
