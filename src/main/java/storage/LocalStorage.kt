package storage

/** The app's key-value store, [session.BalanceSource], under the name most callers take it by. */
typealias LocalStorage = session.BalanceSource
