package datarepositories

import datasources.CashoutSource

/** The cash-out's repository over its [source]; nothing reads from it yet. */
class CashoutRepository(val source: CashoutSource)
