package ctcsource

import ctc.CtcRepository

/** The crack-the-code zone's data source over its [repository]. */
class CtcSource(@JvmField val repository: CtcRepository)
