package datasources

/** Where the cash-out's data comes from, as the cash-out factory's provider hands it on; nothing reads from it yet. */
class CashoutSource
