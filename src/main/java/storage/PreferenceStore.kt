package storage

/** The account's preference store, as the session store takes it (app/di/factories2/MultiEventFactory). */
interface PreferenceStore
