package feature.myaccount.ui

import com.evdavio.core.bus.Bus

/**
 * Handles the my-account screen's actions: back leaves the screen, retry loads the account again,
 * and every other action goes to whoever listens on the app's bus.
 */
class MyAccountNavigator(private val bus: Bus) {
    fun onAction(action: Action, viewModel: MyAccountViewModel, navigateBack: () -> Unit) {
        when (action) {
            Action.Back -> navigateBack()
            Action.Retry -> viewModel.load()
            else -> bus.post(action)
        }
    }
}
