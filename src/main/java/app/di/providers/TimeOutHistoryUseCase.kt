package app.di.providers

import limitsdata.LimitsRepository

/** The customer's time-out history, read from the limits [repository] (ResourceFactory id 0). No built code reads it yet. */
class TimeOutHistoryUseCase(@JvmField val repository: LimitsRepository)
