package obrevo.factories

import androidx.lifecycle.ViewModelProvider
import app.navigation.AnalyticsTracker

/** The self-exclusion success dialog's view-model factory, over the analytics tracker. */
class SuccessSelfExclusionViewModelFactory(val analyticsTracker: AnalyticsTracker) : ViewModelProvider.Factory
