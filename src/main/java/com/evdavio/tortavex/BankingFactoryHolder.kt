/*
 * Supplies the banking factory from TortaVexViewModel, creating it on first access and reusing it
 * afterwards.
 */
package com.evdavio.tortavex

class BankingFactoryHolder {
    val bankingFactory by lazy { TortaVexViewModel.providesBankingFactory() }
}
