/*
 * Turns a stored item into a click handler. On invoke it extracts one value from the source and
 * sends it to the stored callback. Kind 0 sends a CashierItem's URL and kind 1 a NameItem's name
 * to a Function1. Any other kind wraps an ItemData value in an ItemClicked event for an
 * ItemActionListener.
 */
package app.callbacks2;

import app.model.CashierItem;

import names.NameItem;

import listitems.ItemData;

import itemlist.ItemActionListener;
import itemlist.ItemEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickActionLambda implements Function0 {
    public final /* synthetic */ int kind;
    public final Object function;
    public final Object source;

    /**
     * The tag comes first here, unlike the compose lambdas, followed by the callback and then the
     * source item.
     */
    public /* synthetic */ ClickActionLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.function = obj;
        this.source = obj2;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            // The URL is read at click time, not at construction, so it reflects the item's state
            // when invoked.
            case 0:
                ((Function1) this.function).invoke(((CashierItem) this.source).getUrl());
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.function).invoke(((NameItem) this.source).name);
                return Unit.INSTANCE;
            // Here function must be an ItemActionListener rather than a Function1.
            default:
                ((ItemActionListener) this.function).onAction(new ItemEvents.ItemClicked(((ItemData) this.source).value));
                return Unit.INSTANCE;
        }
    }
}
