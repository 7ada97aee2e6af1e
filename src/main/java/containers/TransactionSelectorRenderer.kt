package containers

/** The transaction selector row of a server-driven list: its [viewType] layout (item_transaction_selector). */
class TransactionSelectorRenderer(viewType: Int, val flags: Int) : LayoutRenderer(viewType)
