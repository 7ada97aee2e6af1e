package lossmodel

import limitsdata.LossLimitsSource

/** Where the loss-limits screen saves a limit. */
class ObbeVikInteractor(val source: LossLimitsSource)
