package com.evdavio.tortavex

class SportFactoryHolder {
    /**
     * Built on first read, then reused by this holder instance.
     */
    val sportFactory by lazy { TortaVexViewModel.providesSportFactory() }
}
