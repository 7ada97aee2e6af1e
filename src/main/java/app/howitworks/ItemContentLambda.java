/*
 * Captures an AnimatedItem, a Modifier and a boolean so that each invoke repeats
 * ItemRowKt.ItemRowLeading with the Composer given as first argument; the second argument is
 * ignored.
 */
package app.howitworks;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;
import app.animation.AnimatedItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemContentLambda implements Function2 {
    public final boolean $state;
    /**
     * Holds the Modifier passed into the constructor, which ItemRowLeading receives second.
     */
    public final Modifier $this_with;
    public final AnimatedItem $item;
    public final int $$changed;

    public ItemContentLambda(AnimatedItem item, Modifier modifier, boolean state, int changed) {
        this.$item = item;
        this.$this_with = modifier;
        this.$state = state;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // ItemRowLeading takes no defaults mask, so only the spread $$changed, with its lowest bit
        // forced on, follows the Composer.
        int spreadBits = GeneralHelpers.spreadBits(this.$$changed | 1);
        ItemRowKt.ItemRowLeading(this.$item, this.$this_with, this.$state, (Composer) obj, spreadBits);
        return Unit.INSTANCE;
    }
}
