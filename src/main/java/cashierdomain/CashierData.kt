package cashierdomain

import storage.LocalStorage

/** The cashier's data: the settings it reads. */
class CashierData(val settings: LocalStorage)
