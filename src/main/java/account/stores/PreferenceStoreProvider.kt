package account.stores

import app.di4.Provider2
import storage.PreferenceStore

/** The preference-store binding of the account components: get() hands out [store]. */
class PreferenceStoreProvider(private val store: PreferenceStore) : Provider2<PreferenceStore> {
    override fun get(): PreferenceStore = store
}
