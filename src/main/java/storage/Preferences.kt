package storage

/** The app's key-value store under the name its screens' listeners use. */
typealias Preferences = LocalStorage
