package com.evdavio.feature.jalvedor.domain.usecases

import airship.AirshipProxy

/** The betslip's placed-bet tracking over the push SDK; its factory builds it, nothing calls it yet. */
class TrackBetInteractor(val airship: AirshipProxy)
