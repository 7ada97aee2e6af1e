/*
 * Builds a chain of modules and factories from a NetworkModule and the session's dependencies,
 * ending in one view model factory that both inject methods hand out. The constructor wires the
 * chain bottom-up. Retrofit access from the session feeds the repository module, then the service
 * module, then the Retrofit service factory, which backs both the service factory and the limits
 * provider. Each inject call wraps that same factory in a fresh ViewModelFactory whose only key is
 * ObbeVikViewModel. The nested providers read from the session only when get is called.
 */
package app.obbevik;

import jalvedor.action.ValueProvider;

import app.di.factories2.ManageBetUpdatesSubscriptionFactory;
import app.di.factories2.RetrofitServiceFactory;

import app.di4.Provider2;

import app.di10.LimitsProvider;

import app.session.SessionDependencies;

import app.ui.callbacks2.ObbeVikDialogFragment;

import app.ui.messages.CustomNotification;

import com.evdavio.feature.obbevik.ui.fragment.ObbeVikFragment;
import com.evdavio.feature.obbevik.ui.viewmodel.ObbeVikViewModel;

import java.util.Collections;

import limitsmodule.NetworkModule;
import limitsmodule.RepositoryModule;

import limitsservice.ServiceModule;

import limitsfactory.ServiceFactory;

import viewmodel.ViewModelFactory;

public final class ObbeVikComponent implements ObbeVikInjector {

    /**
     * Kept after construction because injectObbeVikFragment reads getStorage from it on every
     * call.
     */
    public final SessionDependencies deps;

    /**
     * Built once in the constructor and shared by every ViewModelFactory the inject methods
     * create.
     */
    public final ManageBetUpdatesSubscriptionFactory viewModelFactory;

    public ObbeVikComponent(NetworkModule networkModule, SessionDependencies sessionDependencies) {
        this.deps = sessionDependencies;
        // The session is wrapped here instead of read, so getRetrofit runs only when something
        // calls get on this provider.
        DepsProvider depsProvider = new DepsProvider(sessionDependencies);
        RepositoryModule repositoryModule = new RepositoryModule(networkModule, depsProvider);
        ServiceModule serviceModule = new ServiceModule(repositoryModule);
        RetrofitServiceFactory retrofitServiceFactory = new RetrofitServiceFactory(networkModule, serviceModule, 5);
        // ServiceFactory and LimitsProvider both take this one RetrofitServiceFactory instance, so
        // they sit on the same service module.
        ServiceFactory serviceFactory = new ServiceFactory(retrofitServiceFactory, 5);
        LimitsProvider limitsProvider = new LimitsProvider(retrofitServiceFactory, 5);
        RepositoryProvider repositoryProvider = new RepositoryProvider(sessionDependencies);
        this.viewModelFactory = new ManageBetUpdatesSubscriptionFactory(serviceFactory, limitsProvider, repositoryProvider, 1);
    }

    @Override // app.obbevik.ObbeVikInjector
    public final void injectObbeVikComponent(ObbeVikDialogFragment obbeVikDialogFragment) {
        // The map's only key is ObbeVikViewModel, so a request for any other view model class
        // finds no entry.
        obbeVikDialogFragment.viewModelFactory = new ViewModelFactory(Collections.singletonMap(ObbeVikViewModel.class, this.viewModelFactory));
    }

    @Override // app.obbevik.ObbeVikInjector
    public final void injectObbeVikFragment(ObbeVikFragment obbeVikFragment) {
        // Each call builds a new ViewModelFactory, but the shared viewModelFactory behind its
        // single entry is the same for all of them.
        obbeVikFragment.viewModelFactory = new ViewModelFactory(Collections.singletonMap(ObbeVikViewModel.class, this.viewModelFactory));
        // Storage is fetched from the session on each injection and goes through
        // ValueProvider.checkComponentReturn before the fragment's notification field is set.
        CustomNotification notification = this.deps.getStorage();
        ValueProvider.checkComponentReturn(notification);
        obbeVikFragment.notification = notification;
    }

    public static final class DepsProvider implements Provider2 {

        public final SessionDependencies deps;

        public DepsProvider(SessionDependencies sessionDependencies) {
            this.deps = sessionDependencies;
        }

        /**
         * The Retrofit value is read from the session at each get call, not captured when the
         * provider is built.
         */
        @Override // app.di4.Provider2
        public final Object get() {
            return this.deps.getRetrofit();
        }
    }

    public static final class RepositoryProvider implements Provider2 {

        public final SessionDependencies deps;

        public RepositoryProvider(SessionDependencies sessionDependencies) {
            this.deps = sessionDependencies;
        }

        /**
         * Like DepsProvider.get, this reads the account manager proxy from the session at call
         * time.
         */
        @Override // app.di4.Provider2
        public final Object get() {
            return this.deps.getAccountManagerProxy();
        }
    }
}
