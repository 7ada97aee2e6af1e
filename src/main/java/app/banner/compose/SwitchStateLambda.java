/*
 * Renders one of five composables from a data slot, a callback typed only as kotlin.Function and a
 * modifier slot, chosen by kind. Invoke narrows callback to a Function1, a Function0 or a
 * ComposableLambda, depending on the branch. Kinds 0 to 2 read the modifier slot as a Modifier.
 * Kind 3 reads it as a Function0, and the default branch reads it as a String.
 */
package app.banner.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.competitions.ui.CompetitionLinksKt;
import app.compose.lambdas2.TileKt;
import app.di.providers2.GeneralHelpers;
import app.signup.ui.EmailFields;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchStateLambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int kind;
    public final Object data;
    public final kotlin.Function callback;
    public final Object modifier;
    public final int changedFlags;

    /**
     * Untyped form that takes the flags and kind first. Because modifier is an Object here, it can
     * carry the Function0 that kind 3 needs or the String that the default branch needs.
     */
    public SwitchStateLambda(int changedFlags, int kind, kotlin.Function callback, Object modifier, Object data) {
        this.kind = kind;
        this.modifier = modifier;
        this.data = data;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    /**
     * Typed form that takes data first, and its modifier parameter is a Modifier. This matches
     * what kinds 0 to 2 read from that slot.
     */
    public SwitchStateLambda(Object data, kotlin.Function callback, Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.data = data;
        this.callback = callback;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Bit 0 is set on the stored flags before spreadBits in each branch, so 10 is
                // passed as 11.
                int flags = GeneralHelpers.spreadBits(this.changedFlags | 1);
                List list = (List) this.data;
                Function1 onItem = (Function1) this.callback;
                BonusCodeKt.OfferList((Modifier) this.modifier, list, onItem, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = GeneralHelpers.spreadBits(this.changedFlags | 1);
                // Kind 1 needs a Function0 callback, and kind 2 needs a Function1. The same field
                // is cast differently in each.
                Function0 onClick = (Function0) this.callback;
                Modifier modifier = (Modifier) this.modifier;
                CompetitionLinksKt.CompetitionItem((competitions.LinkItem) this.data, onClick, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = GeneralHelpers.spreadBits(this.changedFlags | 1);
                Function1 onItem = (Function1) this.callback;
                Modifier modifier = (Modifier) this.modifier;
                TileKt.Tile((tiles.TileModel) this.data, onItem, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                final Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = GeneralHelpers.spreadBits(this.changedFlags | 1);
                // For kind 3, the callback slot must hold a ComposableLambda, which AppDialog
                // receives as its content. The modifier slot holds a Function0.
                androidx.compose.runtime.internal.ComposableLambda composableLambda = (androidx.compose.runtime.internal.ComposableLambda) this.callback;
                dialogs.DialogKt.AppDialog((Function0) this.modifier, (androidx.compose.ui.window.DialogProperties) this.data, composableLambda, composer, flags);
                return Unit.INSTANCE;
            }
            // Any kind other than 0–3 expects Strings in both modifier and data.
            default: {
                final Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                EmailFields.showTooltip((String) this.modifier, (String) this.data, (Function1) this.callback, composer, GeneralHelpers.spreadBits(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
