package containers

/** The transaction filters row of a server-driven list: its [viewType] layout (item_transaction_filters). */
class TransactionFiltersRenderer(viewType: Int, val flags: Int) : LayoutRenderer(viewType)
