/*
 * Assembles the result screen's dependencies. API options feed a memoized network service, the
 * result module turns that into a memoized result source, and a ResultInteractor combines it with
 * betting services and push-gateway outcomes. The interactor is wrapped in a
 * ResultPresenterFactory held by an InstanceFactory, so every injected fragment receives the same
 * factory object. inject sets betting services first and then the presenter factory.
 */
package calrinex.di;

import dagger.internal.Preconditions;

import app.di.providers3.ServiceProvider;

import com.evdavio.feature.velderio.ui.views.fragments.calrinex.CalrinexResultFragment;
import com.evdavio.pgate.data.services.PushGatewayOutcomes;

import appcomponent.AppComponent;

import finder.ResultInteractor;
import finder.ResultPresenterFactory;
import finder.ResultViewModel;

import network.NetworkModule;

import app.di5.ProviderFactory;

import result.ResultModule;

public final class CalrinexResultComponent implements ResultComponent {
    public final AppComponent appComponent;
    public final dagger.internal.Factory presenterProvider;

    public CalrinexResultComponent(ResultModule resultModule, NetworkModule networkModule, AppComponent appComponent) {
        this.appComponent = appComponent;
        ResultServiceProvider serviceProvider = new ResultServiceProvider(appComponent);
        javax.inject.Provider apiProvider = dagger.internal.DoubleCheck.provider(new ServiceProvider(networkModule, serviceProvider, 7));
        // ProviderFactory is given the memoized API provider, so both the network service and the
        // result source are built once per component.
        javax.inject.Provider resultProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(resultModule, apiProvider, 5));
        ResultOptionsProvider optionsProvider = new ResultOptionsProvider(appComponent);
        OutcomesProvider outcomesProvider = new OutcomesProvider(appComponent);
        // The interactor receives providers rather than resolved objects; the options and outcomes
        // providers are not memoized, so each get on them queries the app component again.
        ResultInteractor interactor = new ResultInteractor(resultProvider, optionsProvider, outcomesProvider);
        this.presenterProvider = dagger.internal.InstanceFactory.create(new ResultPresenterFactory(interactor));
    }

    @Override
    public final void inject(CalrinexResultFragment fragment) {
        fragment.bettingServices = appComponent.getBettingServices();
        // Reads the wrapped instance; the stored object must be a
        // ResultViewModel.ResultState or this cast throws.
        fragment.presenterFactory = (ResultViewModel.ResultState) presenterProvider.get();
    }

    public static final class OutcomesProvider implements javax.inject.Provider {
        public final AppComponent appComponent;

        public OutcomesProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            PushGatewayOutcomes instance = this.appComponent.getPushGatewayOutcomes();
            // Throws a NullPointerException if the app component returned null, so a missing
            // outcomes binding fails at lookup rather than later inside the interactor.
            Preconditions.checkNotNullFromComponent(instance);
            return instance;
        }
    }

    public static final class ResultOptionsProvider implements javax.inject.Provider {
        public final AppComponent appComponent;

        public ResultOptionsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            // Supplies betting services even though the class name says options; API options come
            // from ResultServiceProvider below.
            return this.appComponent.getBettingServices();
        }
    }

    public static final class ResultServiceProvider implements javax.inject.Provider {
        public final AppComponent appComponent;

        public ResultServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            return this.appComponent.getApiOptions();
        }
    }
}
