/*
 * Replays one of four composable calls with two stored arguments, chosen by variant: an enhanced
 * outcome card, a questionnaire question list, question options or a sign-up picker field. Both
 * stored objects are untyped and are cast in invoke to what the chosen branch expects, so a caller
 * must pair the variant with matching arguments. Every branch sets bit 0 of changed, passes it
 * through GeneralHelpers.spreadBits and returns Unit.
 */
package app.offers.ui;

import app.di.providers2.GeneralHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.evdavio.apiclient.data.models.offers.EnhancedOutcome;
import com.evdavio.feature.sgquestionnaire.ui.QuestionnaireComposables;
import com.evdavio.feature.sow.ui.SowComposablesKt;
import com.evdavio.feature.sow.ui.QuestionDetails;

import app.signup.ui.SignUpScreenKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import signupform.FormField;

public final class OutcomeComposable implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * The constructor order is first, changed, variant, second. Mixing up the two ints selects
     * another branch and makes the casts in invoke fail.
     */
    public OutcomeComposable(Object obj, int i, int i2, Object obj2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0: {
                // The caller's Integer is only unboxed, which throws on null; its value is not
                // used.
                num.intValue();
                int updateChangedFlags = GeneralHelpers.spreadBits(this.changed | 1);
                EnhancedOutcomeCardKt.EnhancedOutcomeCard((Modifier) this.first, (EnhancedOutcome) this.second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                num.getClass();
                int updateChangedFlags = GeneralHelpers.spreadBits(this.changed | 1);
                // Here first must be an ArrayList and second the Function1 that QuestionList
                // receives.
                QuestionnaireComposables.QuestionList((ArrayList) this.first, (Function1) this.second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                num.intValue();
                int updateChangedFlags = GeneralHelpers.spreadBits(this.changed | 1);
                SowComposablesKt.questionOptions((QuestionDetails) this.first, (Function1) this.second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Every variant other than 0, 1 and 2 comes here and expects a FormField.Picker and a
            // Function0.
            default: {
                num.intValue();
                int updateChangedFlags = GeneralHelpers.spreadBits(this.changed | 1);
                SignUpScreenKt.renderTextFieldItem((FormField.Picker) this.first, (Function0) this.second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
