/*
 * Gives TimeOutBannerFragment and its nested BannerPage a ViewModelFactory whose only entry maps
 * TimeOutBannerViewModel to the viewModels field. The three nested Provider2 classes each wrap an
 * AppComponent and return one value per get() call: the account manager proxy, the session source,
 * or a checked web socket service. viewModels is public and non-final and is not assigned in this
 * class, so the map captures whatever it holds at the moment an inject method runs.
 */
package obrevo.di;

import jalvedor.action.ValueProvider;

import app.di4.Provider2;

import appcomponent.AppComponent;

import viewmodel.ViewModelFactory;

import com.evdavio.core.api.push.WebSocketService;
import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutBannerViewModel;
import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutBannerViewModelProvider;
import com.evdavio.feature.obrevo.ui.views.fragments.TimeOutBannerFragment;

import java.util.Collections;

public final class TimeOutBannerInjector implements TimeOutBannerComponent {
    public TimeOutBannerViewModelProvider viewModels;

    /**
     * Raw Provider2, so get() returns Object and callers have to cast the account manager proxy.
     */
    public static final class AccountManagerProvider implements Provider2 {
        public final AppComponent component;

        public AccountManagerProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get() {
            return this.component.accountManagerProxy();
        }
    }

    public static final class SessionProvider implements Provider2 {
        public final AppComponent component;

        public SessionProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get() {
            // Reads getSessionSource() on every call with no check, unlike WebSocketProvider.
            return this.component.getSessionSource();
        }
    }

    public static final class WebSocketProvider implements Provider2 {
        public final AppComponent component;

        public WebSocketProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get() {
            // The only nested provider whose value is passed through checkComponentReturn before
            // it is returned.
            WebSocketService service = this.component.webSocketService();
            ValueProvider.checkComponentReturn(service);
            return service;
        }
    }

    @Override
    public final void injectTimeOutBanner(TimeOutBannerFragment timeOutBannerFragment) {
        // A new factory is made on each injection, around an immutable one-entry map.
        timeOutBannerFragment.viewModelFactory = new ViewModelFactory(Collections.singletonMap(TimeOutBannerViewModel.class, this.viewModels));
    }

    @Override
    public final void injectTimeOutBannerPart(TimeOutBannerFragment.BannerPage bannerPage) {
        // BannerPage gets a factory built the same way, from the same viewModels value.
        bannerPage.viewModelFactory = new ViewModelFactory(Collections.singletonMap(TimeOutBannerViewModel.class, this.viewModels));
    }
}
