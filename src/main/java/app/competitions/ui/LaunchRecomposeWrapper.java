/*
 * Replays one of two composable calls with stored arguments: LinkGroupSection for a
 * links.LinkGroup, or RafScreenKt.Header for a RafLaunch. Each constructor fixes kind, so the data
 * type and the branch that invoke takes always agree: the RafLaunch constructor sets 1 and the
 * LinkGroup constructor sets 0.
 */
package app.competitions.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import links.LinkGroup;
import app.di.providers2.GeneralHelpers;
import app.referral.ui.RafScreenKt;

import com.evdavio.raf.v2.data.model.RafLaunch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LaunchRecomposeWrapper implements Function2 {
    public final int kind;
    public final Object data;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;


    public LaunchRecomposeWrapper(Modifier modifier, RafLaunch data, Function0 onClick, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.data = data;
        this.onClick = onClick;
        this.changed = changed;
    }

    /**
     * Sets kind 0, so invoke casts data back to links.LinkGroup, not to the competitions.LinkGroup
     * that ComposeRecomposeWrapper uses.
     */
    public LaunchRecomposeWrapper(LinkGroup data, Function0 onClick, Modifier modifier, int changed) {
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
                intValue.getClass();
                int bits = GeneralHelpers.spreadBits(changed | 1);
                LinkGroupComposablesKt.LinkGroupSection((LinkGroup) data, onClick, modifier, composerInstance, bits);
                return Unit.INSTANCE;
            }
            default: {
                intValue.intValue();
                int bits = GeneralHelpers.spreadBits(changed | 1);
                // Header takes the Modifier first, unlike the LinkGroupSection call above, so the
                // argument order follows each target's own signature.
                RafScreenKt.Header(modifier, (RafLaunch) data, onClick, composerInstance, bits);
                return Unit.INSTANCE;
            }
        }
    }
}
