package storage

import org.koin.core.component.get
import storagemodule.StorageDelegate
import javax.inject.Provider

/** Provides the shared [LocalStorage] through the storage module [delegate]. */
class LocalStorageProvider(val delegate: StorageDelegate) : Provider<LocalStorage> {

    override fun get(): LocalStorage = provideLocalStorage(delegate)

    companion object {
        @JvmStatic
        fun provideLocalStorage(delegate: StorageDelegate): LocalStorage = delegate.get()
    }
}
