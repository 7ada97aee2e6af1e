package calrinex.di;

import com.evdavio.feature.velderio.ui.presenters.calrinex.CalriNexFiltersPresenter;
import com.evdavio.feature.velderio.ui.views.fragments.calrinex.CalrinexFiltersFragment;

/** The race finder's filters component type, built by CalriNexFiltersComponent: it hands the filters screen the bus and its presenter. */
public interface FiltersComponent {
    void inject(CalrinexFiltersFragment fragment);

    CalriNexFiltersPresenter getPresenter();
}
