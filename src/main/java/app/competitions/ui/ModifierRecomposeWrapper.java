/*
 * Replays one of three single-argument composables with a stored value: kind 0 draws
 * LogoSection.LogoHeader, 1 draws TortaVexComposables.casinoHistoryScreen, and any other value
 * draws PortalTextKt.TitleText.
 */
package app.competitions.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;
import portal.PortalTextKt;

import com.evdavio.tortavex.TortaVexComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierRecomposeWrapper implements Function2 {
    public final int kind;
    /**
     * May hold a String despite its name: the default branch casts it to String for TitleText,
     * while cases 0 and 1 cast it to Modifier.
     */
    public final Object modifier;
    public final int changed;

    public ModifierRecomposeWrapper(int changed, int kind, Object modifier) {
        this.kind = kind;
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
                intValue.getClass();
                int bits = GeneralHelpers.spreadBits(changed | 1);
                LogoSection.LogoHeader((Modifier) modifier, composerInstance, bits);
                return Unit.INSTANCE;
            }
            case 1: {
                intValue.getClass();
                int bits = GeneralHelpers.spreadBits(changed | 1);
                TortaVexComposables.casinoHistoryScreen((Modifier) modifier, composerInstance, bits);
                return Unit.INSTANCE;
            }
            default: {
                // intValue() unboxes the value and discards it, so it only fails fast with
                // NullPointerException on null, like getClass() in the other branches.
                intValue.intValue();
                int bits = GeneralHelpers.spreadBits(changed | 1);
                PortalTextKt.TitleText((String) modifier, composerInstance, bits);
                return Unit.INSTANCE;
            }
        }
    }
}
