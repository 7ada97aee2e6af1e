/*
 * Builds a TortaVexViewModel from the given owner as a one-argument function over CreationExtras,
 * which it ignores.
 */
package tortavex

import androidx.lifecycle.viewmodel.CreationExtras
import com.evdavio.tortavex.BankingFactoryHolder
import com.evdavio.tortavex.CasinoFactoryHolder
import com.evdavio.tortavex.DownloadClock
import com.evdavio.tortavex.TortaVexViewModel
import com.evdavio.tortavex.SportFactoryHolder
import kotlin.jvm.internal.Lambda

class HistoryViewModelFactory(val owner: HistoryOwner) : Lambda<TortaVexViewModel>(1), Function1<CreationExtras, TortaVexViewModel> {

    override fun invoke(initializer: CreationExtras): TortaVexViewModel {
        // Each call creates new factory holders, clock and keys, so only owner is shared between
        // the view models it builds.
        return TortaVexViewModel(
            owner = owner,
            bankingFactory = BankingFactoryHolder(),
            sportFactory = SportFactoryHolder(),
            casinoFactory = CasinoFactoryHolder(),
            clock = DownloadClock(),
            keys = RememberKeys(),
        )
    }
}
