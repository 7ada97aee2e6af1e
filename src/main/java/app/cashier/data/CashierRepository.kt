package app.cashier.data

/** The cashier's repository under the name the account factories use; it is [cashier.CashierRepository]. */
typealias CashierRepository = cashier.CashierRepository
