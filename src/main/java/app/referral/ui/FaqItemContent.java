/*
 * Draws one FAQ item with a stored modifier, item and enabled flag when invoked with a Composer,
 * returning Unit.
 */
package app.referral.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import com.evdavio.raf.v2.data.model.RafLaunch;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FaqItemContent implements Function2 {

    public final Modifier modifier;
    public final RafLaunch.Faq.Item item;
    public final boolean enabled;
    public final int changedFlags;

    public FaqItemContent(Modifier modifier, RafLaunch.Faq.Item item, boolean enabled, int changedFlags) {
        this.modifier = modifier;
        this.item = item;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // For stored flags 0 this yields 1, which is then passed through spreadBits.
        int changed = changedFlags | 1;
        int safeChanged = GeneralHelpers.spreadBits(changed);
        RafScreenKt.FaqItem(modifier, item, enabled, composer, safeChanged);
        return Unit.INSTANCE;
    }
}
