package app.ui.adapters

import com.evdavio.core.bus.Bus

/** The filtered-games use case as a bet builder yes/no row reads it: the [bus] its picks go on. */
class GetFilteredGamesUseCase(@JvmField val bus: Bus)
