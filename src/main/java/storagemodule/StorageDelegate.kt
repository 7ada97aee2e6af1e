package storagemodule

import org.koin.core.component.KoinComponent

/** The storage module of the app's DI: the storages it hands out are Koin's singles. */
class StorageDelegate : KoinComponent
