package obrevo.di;

import app.adapters.AccountModule;
import app.config.ResourceFlags;
import app.di.portal.ClientBuilder;
import app.di.portal.ConfigBuilder;
import app.di4.Provider2;
import app.di4.ProviderCache;

import appcomponent.AppComponent;

import com.evdavio.apiclient.data.services.account.AccountApiService;
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService;

import prefs.PrefsStore;

import retrofit2.Retrofit;

/**
 * The safer-gambling portal's component: the portal's services over the app's Retrofit, and the
 * app component, for the injectors of the portal's screens.
 */
public final class GamblingSupportComponentImpl {
    public final AppComponent appComponent;
    public final Provider2<SaferGamblingPortalApiService.ObreVo> supportCardsProvider;
    /** The portal's service under the name the reality-check injector reads. */
    public final Provider2<SaferGamblingPortalApiService.ObreVo> portalApiProvider;
    public final Provider2<SaferGamblingPortalApiService.RealityCheck> realityCheckProvider;
    public final Provider2<PrefsStore> preferencesProvider;
    /** The limits repository's parts, as the portal screens' injector reads them. */
    public final Provider2<SaferGamblingPortalApiService.ObreVo> limitsServiceProvider;
    public final Provider2<ResourceFlags> limitsConfigProvider;
    public final Provider2<PrefsStore> limitsStoreProvider;
    /** The portal's service, whose questionnaire endpoints the allowance questionnaire's use cases call. */
    public final Provider2<SaferGamblingPortalApiService.ObreVo> allowanceQuestionnaireProvider;
    /** The self-exclusion screen's parts: its service, the portal's support cards, the account service and the portal's configuration. */
    public final Provider2<SaferGamblingPortalApiService.SelfExclusion> selfExclusionProvider;
    public final Provider2<SaferGamblingPortalApiService.ObreVo> supportProvider;
    public final Provider2<AccountApiService> accountApiProvider;
    public final Provider2<ResourceFlags> portalStoreProvider;

    public GamblingSupportComponentImpl(ClientBuilder clientBuilder, ConfigBuilder configBuilder, AccountModule accountModule, AppComponent appComponent) {
        this.appComponent = appComponent;
        RetrofitProvider retrofit = new RetrofitProvider(appComponent);
        this.supportCardsProvider = ProviderCache.cached(() -> retrofit.get().create(SaferGamblingPortalApiService.ObreVo.class));
        this.portalApiProvider = this.supportCardsProvider;
        this.realityCheckProvider = ProviderCache.cached(() -> retrofit.get().create(SaferGamblingPortalApiService.RealityCheck.class));
        this.preferencesProvider = ProviderCache.cached(() -> new PrefsStore(appComponent.context()));
        this.limitsServiceProvider = this.supportCardsProvider;
        this.limitsConfigProvider = ProviderCache.cached(appComponent::configuration);
        this.limitsStoreProvider = this.preferencesProvider;
        this.allowanceQuestionnaireProvider = this.supportCardsProvider;
        this.selfExclusionProvider = ProviderCache.cached(() -> retrofit.get().create(SaferGamblingPortalApiService.SelfExclusion.class));
        this.supportProvider = this.supportCardsProvider;
        this.accountApiProvider = ProviderCache.cached(appComponent::getAccountApiService);
        this.portalStoreProvider = this.limitsConfigProvider;
    }

    /** The app component's Retrofit, read again on each get(). */
    public static final class RetrofitProvider implements Provider2<Retrofit> {
        public final AppComponent component;

        public RetrofitProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Retrofit get() {
            return this.component.retrofit();
        }
    }
}
