package com.evdavio.core.navigation.model.enums

/** The cards of the safer-gambling portal; route names the card's screen where it has one of its own. */
enum class SaferGamblingCard(val route: String?) {
    DepositLimits("deposit_limits"),
    TimeOut("time_out"),
    LossLimits("loss_limits"),
    StakeLimits("stake_limits"),
    SelfExclusion("self_exclusion"),
    RealityCheck("reality_check"),
}
