package presenters.factory

import com.evdavio.feature.account.ui.presentation.presenters.SettingsPresenter
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Saves the settings screen's notification channels and odds format on the server through [presenter], then closes the screen; a refusal shows the screen's error. */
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
        val choice = Choice(email, sms, socialMedia, phone, oddsTypeId)
        if (!presenter.saveSettings(choice)) return presenter.view?.showSaveError() ?: Unit
        presenter.savedNotificationPreferences = choice
        presenter.view?.finish()
    }
}
