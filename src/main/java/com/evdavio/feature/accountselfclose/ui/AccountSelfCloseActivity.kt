package com.evdavio.feature.accountselfclose.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.composables.ActionFunction0
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Hosts the account self-close screen over the texts handed in the intent. Its back arrow goes back
 * as the system back does; once the closure is confirmed, dismissing the success dialog leaves the screen.
 */
class AccountSelfCloseActivity : ComponentActivity() {

    private val translations by lazy { ActionFunction0(this, 8)() as AccountSelfCloseTranslations }

    private val viewModel: AccountSelfCloseViewModel by viewModel { parametersOf(translations) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val uiState by viewModel.uiState.collectAsState()
            AccountSelfCloseContent(
                uiState = uiState,
                selfClosureClick = viewModel::selfClose,
                onBackPressed = { onBackPressedDispatcher.onBackPressed() },
                onSuccessDialogDismissRequest = {
                    viewModel.onSuccessDialogDismissed()
                    finish()
                },
                onErrorDialogDismissRequest = viewModel::onErrorDialogDismissed,
                onOpenUri = viewModel::openUri,
                onUriOpened = viewModel::onUriOpened
            )
        }
    }
}
