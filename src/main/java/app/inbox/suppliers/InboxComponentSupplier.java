/*
 * Kotlin Function0 whose result depends on variant: 0 resolves CustomerInboxComponent from
 * ServiceLocator and returns its view model factory, and every other variant returns
 * Unit.INSTANCE.
 */
package app.inbox.suppliers;

import com.evdavio.feature.inbox.ui.di.components.CustomerInboxComponent;
import com.evdavio.feature.inbox.ui.views.activities.CustomerInboxActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import locator.ServiceLocator;

public final class InboxComponentSupplier implements Function0 {
    public final int variant;

    public InboxComponentSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                int stable = CustomerInboxActivity.stable;
                // Resolution happens on each invoke, so the factory is fetched when needed, not
                // when the supplier is created.
                return ((CustomerInboxComponent) ServiceLocator.resolve(ServiceLocator.INSTANCE, CustomerInboxComponent.class)).getViewModelFactory();
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
