package dratetra.mapper

import javax.inject.Inject

/** The pending-limits use case's mapper, as its DI builds it; the rows are made by the use case's LimitsRowsMapper. */
class PendingLimitMapper @Inject constructor()
