package calrinex.di;

import api.NetworkModuleFactory;

import com.evdavio.feature.velderio.ui.presenters.calrinex.CalriNexFiltersPresenter;
import com.evdavio.feature.velderio.ui.views.fragments.calrinex.CalrinexFiltersFragment;

import dependencies.AppComponent;

import filters.FiltersPresenterFactory;

import interactors.DensityHelperFactory;

import network.NetworkModule;

import ui.DensityHelper;

/**
 * Builds the filters presenter chain in the constructor; fragments take the presenter through
 * getPresenter, not through inject.
 */
public final class CalriNexFiltersComponent implements FiltersComponent {
    public final AppComponent appComponent;
    public final Ft.d_2<CalriNexFiltersPresenter> presenterProvider;

    public CalriNexFiltersComponent(DensityHelper densityHelper, NetworkModule networkModule, AppComponent appComponent) {
        this.appComponent = appComponent;
        FiltersServiceProvider serviceProvider = new FiltersServiceProvider(appComponent);
        // FiltersServiceProvider supplies the API options to the network factory; it must be built
        // before the density helper factory below uses it.
        Ft.d_2 apiProvider = Ft.a_2.b(new NetworkModuleFactory(networkModule, serviceProvider, 7));
        Ft.d_2 interactorProvider = Ft.a_2.b(new DensityHelperFactory(densityHelper, apiProvider, 9));
        // This local shadows the presenterProvider field; it supplies betting services to the
        // presenter factory, and the field is assigned on the next line.
        FiltersPresenterProvider presenterProvider = new FiltersPresenterProvider(appComponent);
        this.presenterProvider = Ft.a_2.b(new FiltersPresenterFactory(densityHelper, interactorProvider, presenterProvider, 1));
    }

    @Override
    public final void inject(CalrinexFiltersFragment fragment) {
        // Only betting services are injected; the presenter is not set on the fragment here.
        fragment.bettingServices = appComponent.getBettingServices();
    }

    @Override
    public final CalriNexFiltersPresenter getPresenter() {
        return presenterProvider.get();
    }

    /**
     * Returns the betting services from appComponent on each get.
     */
    public static final class FiltersPresenterProvider implements Ft.d_2 {
        public final AppComponent appComponent;

        public FiltersPresenterProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            return this.appComponent.getBettingServices();
        }
    }

    /**
     * Returns the API options from appComponent on each get.
     */
    public static final class FiltersServiceProvider implements Ft.d_2 {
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
