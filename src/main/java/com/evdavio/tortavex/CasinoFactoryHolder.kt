/*
 * Supplies the casino factory from TortaVexViewModel, creating it on first access and reusing it
 * afterwards.
 */
package com.evdavio.tortavex

class CasinoFactoryHolder {
    val casinoFactory by lazy { TortaVexViewModel.providesCasinoFactory() }
}
