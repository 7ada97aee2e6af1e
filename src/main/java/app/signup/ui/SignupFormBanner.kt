package app.signup.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.textfield.BodyText
import app.textfield.CaptionText
import app.textfield.StyledText
import buttons.TextLinkButton
import theme.LocalAppColors

/** While the account is being opened: a spinner in place of the form. */
@Composable
fun renderSubmitting() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** While the form's steps are being fetched: a spinner drawn over the (still empty) form. */
@Composable
fun renderSection() {
    Box(Modifier.fillMaxSize().background(LocalAppColors.current.surface), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * The banner shown when the account could not be opened: an optional [title], the message ([label]), and two
 * actions, [hint] going back to the form ([onBack]) and [helper] trying again ([onNext]).
 */
@Composable
fun FormFieldsBlock(
    title: String?,
    label: String,
    properties: DialogProperties,
    hint: String,
    helper: String,
    onBack: () -> Unit,
    onNext: () -> Unit,
) {
    Dialog(onBack, properties) {
        Column(
            Modifier.background(LocalAppColors.current.surface).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            if (title != null) StyledText(title)
            BodyText(label)
            Row(Modifier.align(Alignment.End), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextLinkButton(onBack) { CaptionText(hint) }
                TextLinkButton(onNext) { CaptionText(helper) }
            }
        }
    }
}
