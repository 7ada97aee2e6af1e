/*
 * Renders the account-closure content for one stored AccountClosureViewModel, passing it with a
 * flags value from withIndex whose lowest bit is set; the Integer argument is only checked for
 * null.
 */
package app.portal;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;
import com.evdavio.feature.obrevo.ui.viewmodels.AccountClosureViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PortalStateContentFunction implements Function2 {
    public final AccountClosureViewModel state;
    public final int withIndex;

    /**
     * The view model is kept by reference for as long as this function object lives.
     */
    public PortalStateContentFunction(AccountClosureViewModel accountClosureViewModel, int i) {
        this.state = accountClosureViewModel;
        this.withIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        MyAccountTranslations.AccountClosure(this.state, composer, GeneralHelpers.spreadBits(this.withIndex | 1));
        return Unit.INSTANCE;
    }
}
