package lossmodel

import limitsdata.LossLimitsSource

/** Where the loss-limits screen reads its limits from. */
class ObbeVikRepository(val source: LossLimitsSource)
