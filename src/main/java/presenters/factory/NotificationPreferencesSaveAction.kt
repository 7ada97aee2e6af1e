package presenters.factory

import com.evdavio.feature.account.ui.presentation.presenters.SettingsPresenter
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Saves the settings screen's notification channels and odds format on [presenter], then closes the screen. */
class NotificationPreferencesSaveAction(
    private val presenter: SettingsPresenter,
    private val email: Boolean,
    private val sms: Boolean,
    private val socialMedia: Boolean,
    private val phone: Boolean,
    private val oddsTypeId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    /** The saved choice. */
    data class Choice(val email: Boolean, val sms: Boolean, val socialMedia: Boolean, val phone: Boolean, val oddsTypeId: Int)

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.savedNotificationPreferences = Choice(email, sms, socialMedia, phone, oddsTypeId)
        presenter.view?.finish()
    }
}
