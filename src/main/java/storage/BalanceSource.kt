package storage

/** The app's [LocalStorage] under the name some screens take it by. */
typealias BalanceSource = LocalStorage
