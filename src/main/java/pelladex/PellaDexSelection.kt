package pelladex

import com.evdavio.feature.velderio.domain.models.pelladex.PellaDexDomainModel

/** The PellaDex selection of a sport page. */
interface PellaDexSelection {
    /** Told when the selected PellaDex changes. */
    interface Callback {
        fun onPellaDexChanged(pellaDex: PellaDexDomainModel)
    }
}
