package com.evdavio.bettingapp

import storage.LocalStorage

/** The Application the manifest names: the start order is BvApplicationBase's; this build adds nothing to the shared store. */
class BvApplication : BvApplicationBase() {
    override fun setupLocalStorage(local: LocalStorage) {}
}
