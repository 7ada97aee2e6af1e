/*
 * Keeps three untyped slots (modifier, data and callback) plus a kind and change flags. On invoke
 * it casts each slot to the type the chosen composable needs and calls that composable with the
 * Composer. Kind 0 draws an offer list, 1 a labelled action button and 2 a portal section, and any
 * other kind draws a snackbar host preview. What each slot means changes with the kind, and a slot
 * of the wrong type fails with ClassCastException only when invoke runs, not at construction.
 */
package app.banner.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.material3.SnackbarHostState;
import app.di.providers2.GeneralHelpers;
import app.howitworks.SnackbarHostPreviewKt;
import app.portal.PortalSectionKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ListOrTextLambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int kind;
    public final Object modifier;
    public final Object data;
    public final Object callback;
    public final int changedFlags;

    /**
     * The kind passed here decides how invoke reads the slots. For kind 2, modifier must be a
     * PortalState.Section, data a Function2 and callback a Function0.
     */
    public ListOrTextLambda(Object modifier, Object data, Object callback, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.data = data;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 3, with data as a SnackbarHostState and callback as a Function3.
     */
    public ListOrTextLambda(SnackbarHostState data, Modifier modifier, Function3 callback, int changedFlags) {
        this.kind = 3;
        this.data = data;
        this.modifier = modifier;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // Every branch casts changedArg to Integer, so a non-Integer argument throws
        // ClassCastException and a null one throws NullPointerException. Its value is not used.
        switch (kind) {
            case 0: {
                ((Integer) changedArg).getClass();
                // Bit 0 of the stored flags is set before spreadBits, so stored flags of 6 are
                // passed as spreadBits(7).
                int flags = GeneralHelpers.spreadBits(this.changedFlags | 1);
                List data = (List) this.data;
                Function1 onItem = (Function1) this.callback;
                BonusCodeKt.OfferList((Modifier) this.modifier, data, onItem, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) changedArg).getClass();
                int flags = GeneralHelpers.spreadBits(this.changedFlags | 1);
                // In kind 1 the roles swap: data carries the click action and callback carries the
                // label String.
                Function0 onAction = (Function0) this.data;
                String label = (String) this.callback;
                com.evdavio.tortavex.TortaVexComposables.labelledActionButton((Modifier) this.modifier, onAction, label, composer, flags, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer) changedArg).intValue();
                int flags = GeneralHelpers.spreadBits(this.changedFlags | 1);
                // In this branch the modifier slot holds a PortalState.Section rather than a
                // Modifier, and data holds a composable Function2.
                PortalSectionKt.PortalSection((com.evdavio.feature.obrevo.ui.viewmodels.PortalState.Section) this.modifier, (Function2) this.data, (Function0) this.callback, composer, flags);
                return Unit.INSTANCE;
            }
            // Every kind other than 0–2 lands here and expects a SnackbarHostState in data.
            default: {
                ((Integer) changedArg).getClass();
                int flags = GeneralHelpers.spreadBits(this.changedFlags | 1);
                Modifier modifier = (Modifier) this.modifier;
                Function3 snackbar = (Function3) this.callback;
                SnackbarHostPreviewKt.SnackbarHostPreview((SnackbarHostState) this.data, modifier, snackbar, composer, flags, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
