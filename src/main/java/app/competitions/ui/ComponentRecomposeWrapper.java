/*
 * Stores the arguments of one of three composable calls and replays that call when invoked with a
 * composer and an Integer. The kind field picks the target: 0 renders a country row, 1 the login
 * content, and any other value the sign-up form. The first constructor fixes kind to 0. The second
 * takes kind from the caller and stores its Function0 in the modifier field, which case 1 and the
 * default case cast back to Function0.
 */
package app.competitions.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.competitions.model.Country;
import app.di.providers2.GeneralHelpers;
import login.ui.LoginScreenKt;
import login.LoginState;
import app.signup.ui.SignUpScreenKt;

import com.evdavio.signup.ui.views.SignupFieldsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComponentRecomposeWrapper implements Function2 {
    public final int kind;
    /**
     * Holds a Country, a LoginState or a SignupFieldsState depending on kind; the cast in invoke
     * throws ClassCastException if the pair does not match.
     */
    public final Object data;
    public final Function1 onClick;
    public final Object modifier;
    public final int changed;


    public ComponentRecomposeWrapper(Country data, Function1 onClick, Modifier modifier, int changed) {
        this.kind = 0;
        this.data = data;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        int selector = kind;
        Composer composerInstance = (Composer) composer;
        Integer intValue = (Integer) unused;

        switch (selector) {
            case 0: {
                // Only checks that the Integer is non-null; a null argument throws
                // NullPointerException here, before anything is drawn.
                intValue.getClass();
                int bits = GeneralHelpers.spreadBits(changed | 1);
                CountryListComponents.CountryRow((Country) data, onClick, (Modifier) modifier, composerInstance, bits);
                return Unit.INSTANCE;
            }
            case 1: {
                intValue.intValue();
                int bits = GeneralHelpers.spreadBits(changed | 1);
                LoginScreenKt.Content((LoginState) data, (Function0) modifier, onClick, composerInstance, bits);
                return Unit.INSTANCE;
            }
            default: {
                intValue.intValue();
                int bits = GeneralHelpers.spreadBits(changed | 1);
                SignUpScreenKt.SignUpForm((SignupFieldsState) data, (Function0) modifier, onClick, composerInstance, bits);
                return Unit.INSTANCE;
            }
        }
    }

    public ComponentRecomposeWrapper(Object data, Function0 action, Function1 onAction, int changed, int kind) {
        this.kind = kind;
        this.data = data;
        this.modifier = action;
        this.onClick = onAction;
        this.changed = changed;
    }
}
