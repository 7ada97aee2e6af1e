package app.ui.lazylist

import com.evdavio.feature.velderio.domain.models.pelladex.PellaDexDomainMarketModel

/**
 * Callback that ignores the market, the list and the index it is given.
 */
val noOpMarketCallback: (PellaDexDomainMarketModel, List<*>, Int) -> Unit =
    { _, _, _ -> }
