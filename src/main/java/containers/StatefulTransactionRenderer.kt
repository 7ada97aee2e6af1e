package containers

/** The transaction row of a server-driven list: its [viewType] layout (item_stateful_transaction). */
class StatefulTransactionRenderer(viewType: Int, val flags: Int) : LayoutRenderer(viewType)
