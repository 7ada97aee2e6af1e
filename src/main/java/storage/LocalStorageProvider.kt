package storage

import org.koin.core.component.get
import storagemodule.StorageDelegate
import app.di4.Provider2

/** Provides the shared [LocalStorage] through the storage module [delegate]. */
class LocalStorageProvider(val delegate: StorageDelegate) : Provider2<LocalStorage> {

    override fun get(): LocalStorage = provideLocalStorage(delegate)

    companion object {
        @JvmStatic
        fun provideLocalStorage(delegate: StorageDelegate): LocalStorage = delegate.get()
    }
}
