/*
 * Factory whose get builds a new UpdateMobilePresenter each time from five providers. It passes
 * their values in the order session repository, config, clock, phone-verification action and bus.
 * Each value is cast to the type the presenter expects, so a provider that supplies another type
 * throws ClassCastException. Whether the parts are new or shared instances depends only on the
 * injected providers, since this class stores nothing else.
 */
package presenters.factory;

import com.evdavio.core.bus.Bus;
import com.evdavio.feature.account.ui.presentation.presenters.UpdateMobilePresenter;

import javax.inject.Provider;

import app.bus.AccountFeatureComponent;
import app.di10.SessionProvider;
import app.di4.Factory;
import app.di4.Provider2;
import app.registration3.PhoneVerificationAction;
import providers.SwitchingProvider;
import app.time.Clock;
import session.ColumnMeasurePolicy;
import session.SessionRepository;

public final class UpdateMobilePresenterFactory implements Factory {

    public final AccountFeatureComponent.BusProvider busProvider;

    public final Provider<Clock> clockProvider;

    public final SessionProvider sessionProvider;

    public final Provider2 tokenProvider;

    public final SwitchingProvider configProvider;

    public UpdateMobilePresenterFactory(SessionProvider sessionProvider, SwitchingProvider configProvider, Provider clockProvider, Provider2 tokenProvider, AccountFeatureComponent.BusProvider busProvider) {
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.tokenProvider = tokenProvider;
        this.busProvider = busProvider;
    }

    @Override
    public final Object get() {
        // All five providers are queried on every call, even if the presenter from a previous call
        // is still in use.
        return new UpdateMobilePresenter((SessionRepository) this.sessionProvider.get(), (ColumnMeasurePolicy) this.configProvider.get(), (Clock) this.clockProvider.get(), (PhoneVerificationAction) this.tokenProvider.get(), (Bus) this.busProvider.get());
    }
}
