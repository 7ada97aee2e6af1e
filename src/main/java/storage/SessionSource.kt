package storage

/** The app's secure storage, [session.SessionSource], under the storage package's name. */
typealias SessionSource = session.SessionSource
