package com.evdavio.feature.velderio.ui.views.fragments.inplay.eventlevel;

import androidx.fragment.app.Fragment;
import app.ui.EventLevelView;

/**
 * A fragment as the event-level view: Fragment's own getActivity() is the view's activity, which a
 * Kotlin class can't implement over Fragment's final getter.
 */
public abstract class EventLevelViewFragment extends Fragment implements EventLevelView {
}
