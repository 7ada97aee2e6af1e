/*
 * Kotlin Function0 chosen by variant. Variant 0 resolves CustomerInboxComponent through
 * ServiceLocator and returns its inbox service, and 1 and 2 return Unit.INSTANCE. Variant 3
 * returns MainActivity.createDefault(), and any other value returns the Bus instance from
 * Bus.Companion.
 */
package app.inbox.suppliers;

import com.evdavio.bettingapp.presentation.views.activities.MainActivity;
import com.evdavio.core.bus.Bus;
import com.evdavio.feature.auth.ui.activities.ResetPasswordActivity;
import com.evdavio.feature.inbox.ui.di.components.CustomerInboxComponent;
import com.evdavio.feature.inbox.ui.views.activities.CustomerInboxActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import locator.ServiceLocator;

public final class InboxServiceSupplier implements Function0 {
    public final int variant;

    public InboxServiceSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                int inboxStable = CustomerInboxActivity.stable;
                return ((CustomerInboxComponent) ServiceLocator.resolve(ServiceLocator.INSTANCE, CustomerInboxComponent.class)).getInboxService();
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                // Called again on every invoke, because this class caches nothing.
                return MainActivity.createDefault();
            default:
                int resetStable = ResetPasswordActivity.stable;
                // Any variant above 3, or a negative one, ends up here.
                return Bus.Companion.getInstance();
        }
    }
}
