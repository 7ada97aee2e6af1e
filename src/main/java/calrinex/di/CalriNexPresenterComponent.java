/*
 * Exposes a BetfinderInfo presenter through PresenterProvider by delegating to a settable provider
 * field; the nested class supplies API options from the app component.
 */
package calrinex.di;

import appcomponent.AppComponent;

import finder.BetfinderInfoPresenter;

public final class CalriNexPresenterComponent implements PresenterProvider {
    public javax.inject.Provider<BetfinderInfoPresenter> presenterProvider;

    public static final class PresenterServiceProvider implements javax.inject.Provider {
        public final AppComponent appComponent;

        public PresenterServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            return this.appComponent.getApiOptions();
        }
    }

    @Override
    public final BetfinderInfoPresenter getPresenter() {
        // presenterProvider is not assigned in this class, so it must be set before this call or a
        // NullPointerException is thrown.
        return presenterProvider.get();
    }
}
