/*
 * Dependency graph for the streaming video player and for the horse and greyhound race-card header
 * fragments. The constructor builds providers in dependency order, from the AppComponent's API
 * service, event bus, web socket and client, through LiveStreamModule factories. Most of them are
 * DoubleCheck-scoped, so each object is created once per component; the session factory and the
 * nested bridge providers are not. The header fragments receive fixed factory objects held in
 * InstanceFactory, while the video fragment gets a new StreamDetailsPresenter on every injection.
 */
package app.velderio.di3;

import app.adapters.ApiProviderFactory;
import jalvedor.action.ValueProvider;
import appcomponent.AppComponent;
import app.config.ConfigUseCaseFactory;
import app.di.AccountServiceFactory;
import app.di.ApiServiceFactory;
import app.di.FeatureRepositoryFactory;
import app.di.FeatureServiceFactory;
import app.di.factory.MultiServiceFactory;
import app.di.providers2.LiveStreamModule;
import app.di.providers2.SessionServiceFactory;
import app.livestream.BetUpdatesListener;
import app.livestream.LiveStreamDetailsFetcher;
import app.livestream.LiveStreamInfoFetcher;
import app.livestream.SportStreamBusHolder;
import app.livestream.StreamAnalyticsTracker;
import app.velderio.factories.FilterOptionsFetcherFactory;
import app.streaming.GreyhoundHeaderComponent;
import app.streaming.GreyhoundHeaderFactory;
import app.streaming.HeaderDependencies;
import app.streaming.HorseHeaderComponent;
import app.streaming.HorseHeaderFactory;
import app.streaming.StreamDetailsPresenter;
import app.streaming.StreamingDependencies;
import app.streaming.data.StreamingRepository;

import com.evdavio.core.api.push.WebSocketService;
import com.evdavio.feature.velderio.ui.views.fragments.streaming.GHRaceCardHeaderFragment;
import com.evdavio.feature.velderio.ui.views.fragments.streaming.HRRaceCardHeaderFragment;
import com.evdavio.feature.velderio.ui.views.fragments.streaming.StreamingVideoMediaPlayerFragment;

import dagger.internal.DoubleCheck;
import app.di4.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class StreamingComponentImpl implements StreamingComponent {
  public final AppComponent component;

  public final ApiServiceProviderImpl apiServiceProvider;

  public final Provider<StreamingRepository> streamingRepositoryProvider;

  public final SessionServiceFactory sessionProvider;

  public final Provider<LiveStreamInfoFetcher> mediaProvider;

  public final Provider<LiveStreamDetailsFetcher> playerProvider;

  public final StreamingProvider streamingProvider;

  public final WebSocketServiceProvider webSocketProvider;

  public final Provider<SportStreamBusHolder> raceCardProvider;

  public final Provider<BetUpdatesListener> horseCardProvider;

  public final Provider<StreamAnalyticsTracker> greyhoundCardProvider;

  public final ClientProvider eventProvider;

  public final Factory greyhoundHeaderFactory;

  public final Factory horseHeaderFactory;

  public StreamingComponentImpl(LiveStreamModule liveStreamModule, ApiProviderFactory apiProviderFactory,
      AppComponent component) {
    this.component = component;
    // This field and the local variable declared next share the name apiServiceProvider. Inside
    // the constructor, this. selects the unscoped field and the bare name selects the scoped
    // local.
    this.apiServiceProvider = new ApiServiceProviderImpl(component);
    // Scoped provider used only by the streaming repository factory and not kept in a field.
    Provider apiServiceProvider =
        DoubleCheck.provider(
            new ApiServiceFactory(
                liveStreamModule, this.apiServiceProvider, 8));

    this.streamingRepositoryProvider =
        DoubleCheck.provider(
            new AccountServiceFactory(
                liveStreamModule, apiServiceProvider, 9));

    // Not wrapped in DoubleCheck, so reads of it are not cached here; the media and player
    // providers built from it are scoped.
    this.sessionProvider =
        new SessionServiceFactory(
            apiProviderFactory, this.apiServiceProvider, 5);
    this.mediaProvider =
        DoubleCheck.provider(
            new MultiServiceFactory(
                liveStreamModule, sessionProvider, 8));

    this.playerProvider =
        DoubleCheck.provider(new FeatureRepositoryFactory(liveStreamModule, sessionProvider, 7));

    // StreamingProvider returns the event bus. It feeds the race-card and horse-card providers and
    // both header dependency sets, while the web-socket bridge feeds only the two card providers.
    this.streamingProvider = new StreamingProvider(component);
    this.webSocketProvider = new WebSocketServiceProvider(component);
    this.raceCardProvider =
        DoubleCheck.provider(
            new FilterOptionsFetcherFactory(
                liveStreamModule,
                streamingProvider,
                webSocketProvider,
                0));

    this.horseCardProvider =
        DoubleCheck.provider(
            new FeatureServiceFactory(
                liveStreamModule,
                streamingProvider,
                webSocketProvider,
                3));

    // Built from the module alone, with no other providers.
    this.greyhoundCardProvider =
        DoubleCheck.provider(
            new ConfigUseCaseFactory(
                liveStreamModule, 7));

    this.eventProvider = new ClientProvider(component);
    // The greyhound factory gets eight providers, including the streaming repository; the horse
    // factory below gets the same seven without it. InstanceFactory holds each factory object, so
    // every fragment of that kind gets the same one.
    this.greyhoundHeaderFactory =
        InstanceFactory.create(
            new GreyhoundHeaderFactory(
                new StreamingDependencies(streamingRepositoryProvider, mediaProvider, playerProvider, raceCardProvider, horseCardProvider, greyhoundCardProvider, streamingProvider, eventProvider)));

    this.horseHeaderFactory =
        InstanceFactory.create(
            new HorseHeaderFactory(
                new HeaderDependencies(mediaProvider, playerProvider, raceCardProvider, horseCardProvider, greyhoundCardProvider, streamingProvider, eventProvider)));

  }

  /**
   * Builds a new presenter on every call, but its LiveStreamDetailsFetcher is the scoped one, so
   * all video fragments from this component share that fetcher.
   */
  @Override
  public final void injectStreamingVideo(StreamingVideoMediaPlayerFragment streamingVideoMediaPlayerFragment) {
    streamingVideoMediaPlayerFragment.streamDetailsPresenter =
        new StreamDetailsPresenter(playerProvider.get(), component.eventBus());
  }

  /**
   * The fragment receives the held factory object itself, cast to HorseHeaderComponent.Injector;
   * the cast fails at injection if the type does not match.
   */
  @Override
  public final void injectHorseRaceHeader(HRRaceCardHeaderFragment hRRaceCardHeaderFragment) {
    hRRaceCardHeaderFragment.injector = (HorseHeaderComponent.Injector) horseHeaderFactory.get();
  }

  /**
   * The greyhound header gets its factory object the same way, cast to
   * GreyhoundHeaderComponent.Injector.
   */
  @Override
  public final void injectGreyhoundRaceHeader(
      GHRaceCardHeaderFragment gHRaceCardHeaderFragment) {
    gHRaceCardHeaderFragment.injector = (GreyhoundHeaderComponent.Injector) greyhoundHeaderFactory.get();
  }

  /**
   * Reads component.apiService() on every call. The streaming repository path wraps it in a scoped
   * provider, while the session factory uses it unwrapped.
   */
  public static final class ApiServiceProviderImpl implements Provider {
    public final AppComponent component;

    public ApiServiceProviderImpl(AppComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      return component.apiService();
    }
  }

  public static final class StreamingProvider implements Provider {
    public final AppComponent component;

    public StreamingProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      return component.eventBus();
    }
  }

  /**
   * Its result passes through ValueProvider.checkComponentReturn, which the event-bus and client
   * bridges do not do.
   */
  public static final class WebSocketServiceProvider implements Provider {
    public final AppComponent component;

    public WebSocketServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      WebSocketService service = component.webSocket();
      ValueProvider.checkComponentReturn(service);
      return service;
    }
  }

  /**
   * Returns component.client() uncached; it is stored in the eventProvider field and handed to
   * both header factories.
   */
  public static final class ClientProvider implements Provider {
    public final AppComponent component;

    public ClientProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      return component.client();
    }
  }
}
