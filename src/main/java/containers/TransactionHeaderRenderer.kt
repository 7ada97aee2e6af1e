package containers

/** The transactions header row of a server-driven list: its [viewType] layout (item_transaction_header). */
class TransactionHeaderRenderer(viewType: Int) : LayoutRenderer(viewType)
