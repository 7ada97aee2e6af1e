/*
 * Builds the object graph for the filters screen. The app component's API options feed a network
 * service provider, that feeds an interactor provider, and the interactor plus betting services
 * feed the presenter factory. Each of these three stages is wrapped in DoubleCheck, so each is
 * created at most once per component instance and reused on later get calls. The fragment receives
 * betting services through inject, while the presenter is fetched separately through getPresenter.
 */
package calrinex.di;

import app.di.providers3.ServiceProvider;

import com.evdavio.feature.velderio.ui.presenters.calrinex.CalriNexFiltersPresenter;
import com.evdavio.feature.velderio.ui.views.fragments.calrinex.CalrinexFiltersFragment;

import appcomponent.AppComponent;

import filters.FiltersPresenterFactory;

import app.di.MultiFeatureFactory;

import network.NetworkModule;

import ui.DensityHelper;

public final class CalriNexFiltersComponent implements FiltersComponent {
    public final AppComponent appComponent;
    public final javax.inject.Provider<CalriNexFiltersPresenter> presenterProvider;

    public CalriNexFiltersComponent(DensityHelper densityHelper, NetworkModule networkModule, AppComponent appComponent) {
        this.appComponent = appComponent;
        FiltersServiceProvider serviceProvider = new FiltersServiceProvider(appComponent);
        // DoubleCheck memoizes, so every consumer of apiProvider shares one service instance
        // instead of rebuilding it.
        javax.inject.Provider apiProvider = dagger.internal.DoubleCheck.provider(new ServiceProvider(networkModule, serviceProvider, 7));
        javax.inject.Provider interactorProvider = dagger.internal.DoubleCheck.provider(new MultiFeatureFactory(densityHelper, apiProvider, 9));
        // This local shares the field's name but is a different object: it supplies betting
        // services, not the presenter, and is passed as the factory's third argument.
        FiltersPresenterProvider presenterProvider = new FiltersPresenterProvider(appComponent);
        this.presenterProvider = dagger.internal.DoubleCheck.provider(new FiltersPresenterFactory(densityHelper, interactorProvider, presenterProvider, 1));
    }

    @Override
    public final void inject(CalrinexFiltersFragment fragment) {
        fragment.bettingServices = appComponent.getBettingServices();
    }

    @Override
    public final CalriNexFiltersPresenter getPresenter() {
        // Returns the same presenter instance on every call for this component, because the field
        // holds a DoubleCheck-wrapped provider.
        return presenterProvider.get();
    }

    public static final class FiltersPresenterProvider implements javax.inject.Provider {
        public final AppComponent appComponent;

        public FiltersPresenterProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            return this.appComponent.getBettingServices();
        }
    }

    public static final class FiltersServiceProvider implements javax.inject.Provider {
        public final AppComponent appComponent;

        public FiltersServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            return this.appComponent.getApiOptions();
        }
    }
}
