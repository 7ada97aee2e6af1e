package app.velderio.di3;

import com.evdavio.feature.velderio.ui.views.fragments.streaming.GHRaceCardHeaderFragment;

/** The streaming feature's component type, built by StreamingComponentImpl. FeatureDefinitions binds it to its module. */
public interface StreamingComponent {
  void inject(GHRaceCardHeaderFragment fragment);
}
