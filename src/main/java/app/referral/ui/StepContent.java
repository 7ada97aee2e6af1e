/*
 * Draws either one progress step or an action bar through one Composer lambda; kind 0 treats the
 * content field as a progress step, and any other kind treats it as the bar's callback.
 */
package app.referral.ui;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;

import com.evdavio.raf.v2.data.model.ReferralDetails;

import actions.ActionComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StepContent implements Function2 {
    public final int kind;
    public final int changedFlags;
    public final Object content;

    /**
     * Arguments come as flags, kind, content; a content object that does not match the kind fails
     * at the cast in invoke.
     */
    public StepContent(int changedFlags, int kind, Object content) {
        this.kind = kind;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                changed.intValue();
                int safeChanged = GeneralHelpers.spreadBits(changedFlags | 1);
                ReferralComposablesKt.ProgressStep((ReferralDetails.Progress.Step) content, composer, safeChanged);
                return Unit.INSTANCE;
            default: {
                // getClass throws on a null argument in this branch, as intValue does in the
                // other.
                changed.getClass();
                ActionComposables.actionBar((Function0) content, composer, GeneralHelpers.spreadBits(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
