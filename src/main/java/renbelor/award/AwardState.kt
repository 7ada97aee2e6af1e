package renbelor.award

import domain.CtcModel.CtcImage

/** What an award card shows: its number (revealed or just brought back) or the award's icon. */
sealed class AwardState {
    data class Shown(val number: Int?, val revealed: Boolean) : AwardState()
    data class Animating(val awardType: CtcImage) : AwardState()
}
