/*
 * No-argument callback whose result depends on kind: 0 returns Unit, and any other value returns
 * CodeListModifiers.defaultValue.
 */
package app.referral.ui;

import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.style.CodeListModifiers;
import ui.style.ProviderHolder;

public final class NavigationAction implements Function0 {
    public final int kind;

    public NavigationAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Callers expecting Unit must construct it with kind 0, because the other branch returns a
        // different object.
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default: {
                // Reading the field makes sure ProviderHolder is initialized first.
                ProvidableCompositionLocal<?> first = ProviderHolder.INSTANCE.getFirstProvider();
                return CodeListModifiers.defaultValue;
            }
        }
    }
}
