package calrinex.di;

import com.evdavio.feature.velderio.ui.views.fragments.calrinex.CalriNexSelectRaceFragment;

/** The race finder's select-race component type, built by CalriNexSelectRaceComponent: it hands a race page its presenter factory and the bus. */
public interface SelectRaceComponent {
    void inject(CalriNexSelectRaceFragment fragment);
}
