package containers

/** The transaction period selector row of a server-driven list: its [viewType] layout (item_transaction_period_selector). */
class TransactionPeriodSelectorRenderer(viewType: Int, val flags: Int) : LayoutRenderer(viewType)
