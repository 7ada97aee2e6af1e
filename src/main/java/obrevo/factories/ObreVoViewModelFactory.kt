package obrevo.factories

import androidx.lifecycle.ViewModelProvider
import cta.CtaNavigator
import obrevo.domain.LimitsRepository

/** The safer-gambling screens' view-model factory, over the limits repository and the navigator. */
class ObreVoViewModelFactory(val repository: LimitsRepository, val navigator: CtaNavigator) : ViewModelProvider.Factory
