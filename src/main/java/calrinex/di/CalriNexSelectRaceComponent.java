/*
 * Wires the select-race screen. API options flow into a memoized network service, that service
 * plus the account module yields a memoized interactor, and the interactor together with betting
 * services builds a SelectRacePresenter. The presenter is wrapped in a
 * CalriNexSelectRacePresenterFactory held as a fixed instance. As a result, inject hands every
 * fragment the same factory object along with the app's betting services.
 */
package calrinex.di;

import app.adapters.AccountModule;

import app.di.providers3.ServiceProvider;

import com.evdavio.feature.velderio.ui.presenters.calrinex.CalriNexSelectRacePresenter;
import com.evdavio.feature.velderio.ui.presenters.calrinex.CalriNexSelectRacePresenterFactory;
import com.evdavio.feature.velderio.ui.views.fragments.calrinex.CalriNexSelectRaceFragment;

import appcomponent.AppComponent;

import betfinderdi.SelectRacePresenter;

import interactors.AccountModuleFactory;

import network.NetworkModule;

public final class CalriNexSelectRaceComponent implements SelectRaceComponent {
    public final AppComponent appComponent;
    public final dagger.internal.Factory presenterProvider;
    public final SelectRaceServiceProvider serviceProvider;

    public CalriNexSelectRaceComponent(AccountModule accountModule, NetworkModule networkModule, AppComponent appComponent) {
        this.appComponent = appComponent;
        this.serviceProvider = new SelectRaceServiceProvider(appComponent);
        SelectRaceOptionsProvider optionsProvider = new SelectRaceOptionsProvider(appComponent);
        javax.inject.Provider apiProvider = dagger.internal.DoubleCheck.provider(new ServiceProvider(networkModule, optionsProvider, 7));
        javax.inject.Provider interactorProvider = dagger.internal.DoubleCheck.provider(new AccountModuleFactory(accountModule, apiProvider, 9));
        SelectRacePresenter presenter = new SelectRacePresenter(this.serviceProvider, interactorProvider);
        // InstanceFactory returns this exact object on every get, so the factory is built eagerly
        // here in the constructor rather than lazily like the DoubleCheck stages above.
        this.presenterProvider = dagger.internal.InstanceFactory.create(new CalriNexSelectRacePresenterFactory(presenter));
    }

    @Override
    public final void inject(CalriNexSelectRaceFragment fragment) {
        // Reads the wrapped instance; the stored object must be a
        // CalriNexSelectRacePresenter.Factory or this cast throws.
        fragment.presenterFactory = (CalriNexSelectRacePresenter.Factory) presenterProvider.get();
        fragment.bettingServices = appComponent.getBettingServices();
    }

    public static final class SelectRaceOptionsProvider implements javax.inject.Provider {
        public final AppComponent appComponent;

        public SelectRaceOptionsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            // Supplies API options for the network ServiceProvider; SelectRaceServiceProvider
            // below supplies betting services instead.
            return this.appComponent.getApiOptions();
        }
    }

    public static final class SelectRaceServiceProvider implements javax.inject.Provider {
        public final AppComponent appComponent;

        public SelectRaceServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            return this.appComponent.getBettingServices();
        }
    }
}
