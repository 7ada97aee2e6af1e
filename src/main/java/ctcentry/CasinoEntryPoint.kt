package ctcentry

import ctc.CasinoViewModel

/** The Casino screens' view models as the app component builds them. */
interface CasinoEntryPoint {
    fun casinoViewModel(): CasinoViewModel
}
