package calrinex.di;

import com.evdavio.feature.velderio.ui.views.fragments.calrinex.CalrinexResultFragment;

/** The race finder's result component type, built by CalrinexResultComponent: it hands the result screen its view-model factory and the bus. */
public interface ResultComponent {
    void inject(CalrinexResultFragment fragment);
}
