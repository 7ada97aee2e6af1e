package form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.buttons.ActionButton
import app.ui.messages.CustomNotification
import com.evdavio.bettingapp.R
import com.evdavio.rdl.RdlViewModel
import com.evdavio.rdl.ui.databinding.RdlFormBinding
import theme.AppTheme

/**
 * Puts the deposit-limit form into [form]: its action button hands the action to [viewModel].
 * [notification] is the screen's messenger; the form has no message of its own to show.
 */
@Suppress("UNUSED_PARAMETER")
fun composable(viewModel: RdlViewModel, form: RdlFormBinding, notification: CustomNotification) {
    form.root.setContent {
        AppTheme {
            ActionButton(
                onClick = viewModel::onAction,
                text = stringResource(R.string.rdl_form_action),
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            )
        }
    }
}

/** Shows the form once its view has been laid out: the view model's shimmer gives way to it. */
fun showContent(viewModel: RdlViewModel, form: RdlFormBinding) {
    form.root.post { viewModel.onContentShown() }
}
