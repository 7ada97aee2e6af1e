package form

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.binding2.FormSelectionTextBinder
import app.ui.buttons.ActionButton
import app.ui.messages.CustomNotification
import com.evdavio.bettingapp.R
import com.evdavio.rdl.FormViewModel
import com.evdavio.rdl.RdlViewModel
import com.evdavio.rdl.ui.databinding.RdlFormBinding
import theme.AppTheme

/**
 * Puts the deposit-limit form into [form]: the options of [viewModel]'s modifiers, one chosen by a tap
 * ([FormSelectionTextBinder], the view model's select), then its action button, which hands the action to
 * [viewModel] while the form is valid.
 * [notification] is the screen's messenger; the form has no message of its own to show.
 */
@Suppress("UNUSED_PARAMETER")
fun composable(viewModel: RdlViewModel, form: RdlFormBinding, notification: CustomNotification) {
    form.root.setContent {
        AppTheme {
            Column {
                val select = FormSelectionTextBinder(1, viewModel, FormViewModel::class.java, "select", "select(I)V", 0, 1)
                var chosen by remember { mutableStateOf(viewModel.selectedIndex.value) }
                viewModel.modifiers?.options.orEmpty().forEachIndexed { index, option ->
                    Row(
                        Modifier.fillMaxWidth()
                            .selectable(chosen == index, onClick = { select(index); chosen = viewModel.selectedIndex.value })
                            .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = chosen == index, onClick = null)
                        Text(option.value)
                    }
                }
                ActionButton(
                    onClick = { if (viewModel.valid.value == true) viewModel.onAction() },
                    text = stringResource(R.string.rdl_form_action),
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                )
            }
        }
    }
}

/** Shows the form once its view has been laid out: the view model's shimmer gives way to it. */
fun showContent(viewModel: RdlViewModel, form: RdlFormBinding) {
    form.root.post { viewModel.onContentShown() }
}
