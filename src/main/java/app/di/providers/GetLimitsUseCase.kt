package app.di.providers

import limitsdata.LimitsRepository

/** The customer's limits, read from the limits [repository]. */
class GetLimitsUseCase(@JvmField val repository: LimitsRepository)
