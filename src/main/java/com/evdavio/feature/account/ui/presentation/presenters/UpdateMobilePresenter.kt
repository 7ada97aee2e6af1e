package com.evdavio.feature.account.ui.presentation.presenters

import app.registration3.PhoneVerificationAction
import app.time.Clock
import com.evdavio.core.bus.Bus
import session.ColumnMeasurePolicy
import session.SessionRepository

/** The update-mobile screen's presenter: the session, its configuration, the clock, the phone check and the bus. */
class UpdateMobilePresenter(
    val sessionRepository: SessionRepository,
    val configuration: ColumnMeasurePolicy,
    val clock: Clock,
    val phoneVerification: PhoneVerificationAction,
    val bus: Bus,
)
