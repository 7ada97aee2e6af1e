package com.evdavio.feature.jalvedor.ui.presenters

/** The screen the quick betslip's presenter draws on while it is attached. */
interface MiniJalvedorView {
    /** Shows whether the stake is paid from the bonus balance. */
    fun updateBonusFund(bonusFund: BonusFund)

    /** Closes the quick betslip. */
    fun dismiss()
}

/** The bonus-fund choice as the quick betslip shows it. */
data class BonusFund(val checked: Boolean)

/** The user's choices on the betslip that outlive one bet. */
class JalvedorSettings {
    /** Whether the stake is paid from the bonus balance. */
    var bonusFundChecked: Boolean = false

    /** Whether a bet goes on at a changed line; the quick betslip's switch sets it. */
    var acceptsLineChanges: Boolean = false
        private set

    fun setLineChangeOption(accept: Boolean) {
        acceptsLineChanges = accept
    }
}

/** Turns the bonus-fund choice into what the view shows. */
class BonusFundMapper {
    fun map(checked: Boolean) = BonusFund(checked)
}
