/*
 * Renders the account self-closure screen from an AccountSelfCloseUiState and reports user actions
 * through callbacks, without changing state itself. AccountSelfCloseContent lays out a scrollable
 * description section above a close button inside a tab-bar scaffold. It also shows error and
 * success dialogs from state flags and opens a pending link. Both texts are HTML and pass links
 * back through onOpenUri. The state's owner must update flags and uriToOpen in response to the
 * callbacks.
 */
package com.evdavio.feature.accountselfclose.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.interaction.MutableInteractionSource
import buttons.AppButton
import com.evdavio.feature.accountselfclose.R
import components.HtmlTextWithLink
import components.ShowMoreToggle
import dialogs.ErrorDialog
import dialogs.SuccessDialog
import scaffold.ScreenWithCustomTabBar
import theme.LocalAppTypography

private val sampleTranslations = AccountSelfCloseUiState.Translations(
    title = "gdpr.account_closure.title",
    shortDescription = "gdpr.account_closure.short_description",
    longDescription = "We are sorry to hear that you'd like to close your account.\r\n\r\nWhen you press the button below, your %{brand} account %{account} will be closed.\r\n\r\nPlease note that by law, we must keep basic information about you after you cease being customer with respect to your Personal Data for a minimum of 5 years, the retention period determined by Anti-Money Laundering Regulations.\r\n\r\nWe only keep this information for as long as necessary to fulfil the purposes we collected it for, including for the purposes of satisfying any legal, accounting, or reporting requirements.\r\nFor further information please refer to the section \u201cFor how long do you retain my data?\u201d of our <a href='%{link}'>Privacy Notice</a> statement.",
    reopeningInfo = "<b>Further information</b>\r\n\r\nIf you'd like to take a break from gambling, we offer Time-Out and Self-Exclusion options. Please check <a href='%{sg_link}'>here</a>, where you can also see the other Safer Gambling tools that we offer.\r\n\r\nIf you want to reopen your account, contact us via email at %{email} or through our <a href='%{live_link}'>Live chat</a>. We're available 24/7 and always happy to help.",
    buttonTitle = "gdpr.account_closure.delay_button",
    buttonDescription = "gdpr.account_closure.delay_button",
    confirmationMessage = "gdpr.account_closure.confirmation_message",
    confirmationButton = "gdpr.account_closure.confirmation_button"
)

@Composable
internal fun AccountSelfCloseContent(
    uiState: AccountSelfCloseUiState,
    selfClosureClick: () -> Unit,
    onBackPressed: () -> Unit,
    onSuccessDialogDismissRequest: () -> Unit,
    onErrorDialogDismissRequest: () -> Unit,
    onOpenUri: (String) -> Unit,
    onUriOpened: () -> Unit
) {
    // All visible text except the error dialog comes from these already-resolved strings, so
    // nothing here looks up resources for them.
    val translations = uiState.translations
    ScreenWithCustomTabBar(
        title = translations.title,
        onBackPressed = {
            onBackPressed()
        }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp)
        ) {
            // weight(1f) gives the section all height left after the button, so long text scrolls
            // inside it while the button stays below.
            DescribedSection(
                modifier = Modifier
                    .weight(1f),
                text1 = translations.longDescription,
                text2 = translations.reopeningInfo,
                onOpenUri = onOpenUri
            )
            // selfCloseInProgress disables the button, so a second tap cannot start another
            // closure while one is running.
            ClosureOption(
                title = translations.buttonTitle,
                description = translations.buttonDescription,
                selfCloseInProgress = uiState.selfCloseInProgress,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                ) {
                    selfClosureClick()
                }
        }
    }
    // The two dialogs are checked independently, so both appear together if both flags are true.
    // The error dialog takes its texts from string resources rather than translations.
    if (uiState.showErrorDialog) {
        ErrorDialog(
            message = stringResource(id = R.string.something_went_wrong),
            buttonText = stringResource(id = R.string.cannot_select_this_option),
            onDismissRequest = onErrorDialogDismissRequest
        )
    }
    if (uiState.showSuccessDialog) {
        SuccessDialog(
            message = translations.confirmationMessage,
            buttonText = translations.confirmationButton,
            onDismissRequest = onSuccessDialogDismissRequest
        )
    }

    // The link is opened during composition, so it is opened again on each recomposition while
    // uriToOpen stays non-blank. onUriOpened tells the state owner it has been handled. A null or
    // blank value opens nothing and skips onUriOpened.
    uiState.uriToOpen?.let { uri ->
        if (uri.isNotBlank()) {
            val uriHandler = LocalUriHandler.current
            uriHandler.openUri(uri)
            onUriOpened()
        }
    }
}

@Composable
private fun ClosureOption(
    title: String,
    description: String,
    selfCloseInProgress: Boolean,
    modifier: Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit
) {
    // The button's own onClick does nothing. Only a press on the content Column runs onClick.
    AppButton(
        onClick = {},
        modifier = modifier.testTag("accountSelfClose_closeButton"),
        enabled = !selfCloseInProgress,
        interactionSource = interactionSource
    ) {
        // The content handles the click and shares the button's interaction source
        Column(
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = !selfCloseInProgress,
                onClick = onClick
            )
        ) {
            Text(text = title)
            Text(text = description)
        }
    }
}

@Composable
private fun DescribedSection(
    modifier: Modifier,
    text1: String,
    text2: String,
    onOpenUri: (String) -> Unit
) {
    // The outer Column scrolls. With the caller's weight modifier this bounds the height so the
    // scroll has a limit.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Column {
            // Expansion state lives only in this composition, so it starts collapsed again if the
            // section leaves and re-enters composition.
            var expanded by remember { mutableStateOf(false) }
            // Line breaks are turned into HTML breaks for the HTML text
            HtmlTextWithLink(
                text = text1.replace("\r\n", "<br>"),
                modifier = Modifier.animateContentSize(),
                maxLines = if (expanded) Int.MAX_VALUE else 8,
                overflow = TextOverflow.Ellipsis,
                style = LocalAppTypography.current.body,
                onOpenUri = onOpenUri
            )
            ShowMoreToggle(
                expanded = expanded,
                onClick = { expanded = !expanded }
            )
        }
        // The second text is always shown in full, with no line limit or toggle.
        HtmlTextWithLink(
            text = text2.replace("\r\n", "<br>"),
            onOpenUri = onOpenUri
        )
    }
}
