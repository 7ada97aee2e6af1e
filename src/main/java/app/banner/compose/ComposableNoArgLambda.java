/*
 * Holds only a kind and change flags, and on invoke renders one of two argument-free composables.
 * Kind 0 renders BannerPlaceholderText, and any other kind renders
 * PreviewScreens.previewEmptyState. Both branches pass the stored flags with bit 0 set through
 * spreadBits.
 */
package app.banner.compose;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;
import app.signup.ui.PreviewScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableNoArgLambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int kind;
    public final int changedFlags;

    public ComposableNoArgLambda(int changedFlags, int kind) {
        this.kind = kind;
        this.changedFlags = changedFlags;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only 0 is matched exactly, so 1, -1 or any other value reaches the preview branch.
        switch (kind) {
            case 0:
                // Stored flags of 2 become 3 here before spreadBits.
                BannerPlaceholderKt.BannerPlaceholderText(composer, GeneralHelpers.spreadBits(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                PreviewScreens.previewEmptyState(composer, GeneralHelpers.spreadBits(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
