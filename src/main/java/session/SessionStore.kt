package session

import storage.LocalStorage
import storage.PreferenceStore

/** The session's stores: the account's [preferenceStore] and the app's [localStorage]. */
class SessionStore(val preferenceStore: PreferenceStore, val localStorage: LocalStorage)
