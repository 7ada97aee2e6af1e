/*
 * Wraps one of two modifier-only composables: kind 0 replays Footer.footer, and any other kind
 * replays SpacerComposables.spacer. Each gets the captured modifier, the given Composer and spread
 * changed bits.
 */
package app.signup.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import composelayout.SpacerComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierSwitchLambda implements Function2
{
    public final int kind;
    public final Modifier modifier;
    public final int changedBits;

    /**
     * Parameter order is modifier, changed bits, kind, which differs from the field order.
     */
    public ModifierSwitchLambda(Modifier modifier, int i, int kind)
    {
        this.kind = kind;
        this.modifier = modifier;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object revision)
    {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                int footer = GeneralHelpers.spreadBits(changedBits | 1);
                // Only footer gets a trailing 0. Both branches set bit 0 before spreading, e.g. 4
                // becomes 5.
                Footer.footer(modifier, composer, footer, 0);
                Unit updatedFooter = Unit.INSTANCE;
                return updatedFooter;
            default:
                int spacer = GeneralHelpers.spreadBits(changedBits | 1);
                SpacerComposables.spacer(modifier, composer, spacer);
                Unit updated = Unit.INSTANCE;
                return updated;
        }
    }
}
