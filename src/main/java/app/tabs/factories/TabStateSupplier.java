/*
 * Kotlin Function0 that on variant 0 resolves TabsRepository from ServiceLocator and returns its
 * tabs, and on any other variant returns a fresh Compose MutableState holding true.
 */
package app.tabs.factories;

import androidx.compose.runtime.SnapshotStateKt;

import com.evdavio.components.tabs.MainTabsView;

import kotlin.jvm.functions.Function0;

import locator.ServiceLocator;

import tabsdata.TabsRepository;

public final class TabStateSupplier implements Function0 {

    public final int variant;

    public TabStateSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                int stable = MainTabsView.stable;
                return ((TabsRepository) ServiceLocator.resolve(ServiceLocator.INSTANCE, TabsRepository.class)).getTabs();
            default:
                // With structuralEqualityPolicy, writing a value equal to the current one, such as
                // true again, does not count as a change.
                return SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
