/*
 * Dependency graph for the two Timeform dialog fragments, horse and race overview. The constructor
 * wires providers from the AppComponent and from factories built with MiscUtils, and each inject
 * method sets a dialog's event bus and presenter. Both presenters come from DoubleCheck providers,
 * so every dialog injected by one component instance receives the same presenter object. The
 * nested Provider classes forward to the AppComponent on each call without caching.
 */
package app.velderio.di3;

import app.api.services.VelderioApiServiceFactory;
import jalvedor.action.ValueProvider;
import appcomponent.AppComponent;
import app.di6.AppDependencyProvider;
import app.di6.RaceRepositoryProvider;
import app.racing.RaceOverviewPresenterFactory;
import app.racing.presenter.RaceOverviewPresenter;
import app.settings.PlaybackSettings;
import app.velderio.factories.HorsePresenterFactory;
import app.util.MiscUtils;

import com.evdavio.apiclient.data.services.sports.VelderioApiService;
import com.evdavio.feature.velderio.ui.presenters.sports.HorseRaceOverviewPresenter;
import com.evdavio.feature.velderio.ui.views.dialogs.horses.TimeformDataHorseDialogFragment;
import com.evdavio.feature.velderio.ui.views.dialogs.horses.TimeformDataRaceOverviewDialogFragment;
import com.evdavio.pgate.data.services.PushGatewayOutcomes;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class RaceComponentImpl implements RaceComponent {
  public final AppComponent component;

  public final PushGatewayOutcomesProvider pushGatewayProvider;

  public final Provider<VelderioApiService> velderioApiProvider;

  public final Provider<RaceOverviewPresenter> raceOverviewPresenterProvider;

  public final SettingsProvider settingsProvider;

  public final Provider<HorseRaceOverviewPresenter> horsePresenterProvider;

  public RaceComponentImpl(MiscUtils miscUtils, AppComponent component) {
    this.component = component;
    // Unscoped; the push-gateway outcomes are fetched from the component whenever either presenter
    // factory reads it.
    this.pushGatewayProvider = new PushGatewayOutcomesProvider(component);
    // ConfigProvider actually supplies component.apiService() to the velderio API factory.
    Provider apiServiceProvider =
        DoubleCheck.provider(
            new VelderioApiServiceFactory(miscUtils, new ConfigProvider(component), 3));

    this.velderioApiProvider = apiServiceProvider;
    // This and the race repository provider both read the scoped velderioApiProvider, so they
    // share one VelderioApiService.
    AppDependencyProvider appDependencyProvider =
        new AppDependencyProvider(miscUtils, apiServiceProvider, 5);
    // Scoped, so the horse presenter's repository is created once.
    Provider horseRepositoryProvider = DoubleCheck.provider(appDependencyProvider);
    // get() returns component.eventBus(), and both presenters receive it in the same argument
    // position.
    this.settingsProvider = new SettingsProvider(component);
    // The PlaybackProvider is created inline and not stored, so only the horse presenter is given
    // playback settings.
    Provider horsePresenterProvider =
        DoubleCheck.provider(
            new HorsePresenterFactory(
                miscUtils, pushGatewayProvider, horseRepositoryProvider, settingsProvider, new PlaybackProvider(component)));

    this.horsePresenterProvider = horsePresenterProvider;
    // DoubleCheck is applied inline below, so this repository is created once per component but is
    // reachable only through the race overview presenter.
    RaceRepositoryProvider oldRepositoryProvider =
        new RaceRepositoryProvider(miscUtils, velderioApiProvider, 3);
    this.raceOverviewPresenterProvider =
        DoubleCheck.provider(
            new RaceOverviewPresenterFactory(
                miscUtils,
                DoubleCheck.provider(oldRepositoryProvider),
                pushGatewayProvider,
                settingsProvider));

  }

  /**
   * Each call assigns the scoped horse presenter, so every horse dialog injected by this component
   * shares one presenter.
   */
  @Override
  public final void injectHorseDialog(
      TimeformDataHorseDialogFragment timeformDataHorseDialogFragment) {
    timeformDataHorseDialogFragment.eventBus = component.eventBus();
    timeformDataHorseDialogFragment.presenter = horsePresenterProvider.get();
  }

  /**
   * Same pattern for the race overview dialog: a fresh event bus read, but the one scoped
   * presenter.
   */
  @Override
  public final void injectRaceOverviewDialog(
      TimeformDataRaceOverviewDialogFragment timeformDataRaceOverviewDialogFragment) {
    timeformDataRaceOverviewDialogFragment.eventBus = component.eventBus();
    timeformDataRaceOverviewDialogFragment.presenter = raceOverviewPresenterProvider.get();
  }

  /**
   * The component's value passes through ValueProvider.checkComponentReturn before it is returned,
   * on every call.
   */
  public static final class PushGatewayOutcomesProvider implements Provider {
    public final AppComponent component;

    public PushGatewayOutcomesProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      PushGatewayOutcomes outcomes = component.pushGatewayOutcomes();
      ValueProvider.checkComponentReturn(outcomes);
      return outcomes;
    }
  }

  public static final class ConfigProvider implements Provider {
    public final AppComponent component;

    public ConfigProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      return component.apiService();
    }
  }

  /**
   * get() returns component.eventBus() on each call.
   */
  public static final class SettingsProvider implements Provider {
    public final AppComponent component;

    public SettingsProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      return component.eventBus();
    }
  }

  /**
   * Passes the playback settings through ValueProvider.checkComponentReturn on each call; only the
   * horse presenter factory reads it.
   */
  public static final class PlaybackProvider implements Provider {
    public final AppComponent component;

    public PlaybackProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      PlaybackSettings playbackSettings = component.playbackSettings();
      ValueProvider.checkComponentReturn(playbackSettings);
      return playbackSettings;
    }
  }
}
