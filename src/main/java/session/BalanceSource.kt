package session

/** The app's [storage.LocalStorage] under the name the auth components take it by. */
typealias BalanceSource = storage.LocalStorage
