/*
 * Calls BonusCodeScreen again with a supplied Composer. Its only stored state is a flag word,
 * which gets bit 0 set before spreadBits, so a stored 0 enters spreadBits as 1.
 */
package app.banner.compose;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultContentLambda implements Function2 {
    public final int changedFlags;

    public DefaultContentLambda(int changedFlags) { this.changedFlags = changedFlags; }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        BonusCodeKt.BonusCodeScreen(composer, GeneralHelpers.spreadBits(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
