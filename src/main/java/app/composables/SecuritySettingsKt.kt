/*
 * Builds the security settings screen in two layers. SecuritySettingsScreen gets the view model
 * and event bus from Koin, collects the view model's UI state, resolves the label strings and
 * routes events: back goes to the caller's navigateBack, any other event to a navigator built on
 * the bus. SecuritySettingsContent works only from its arguments: it draws the top bar and, once
 * settings are loaded, one SecuritySettingItem row per action, reporting taps as events and
 * biometric switch toggles through a separate callback. SecuritySettingItem renders a single
 * clickable row that ends in either a switch or an icon.
 */
@file:JvmName("SecuritySettingsKt")

package app.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.AppTheme
import app.navigation.SecuritySettingsNavigator
import app.textfield.SubtitleText
import app.textfield.TextComposable
import theme.LocalAppColors
import com.evdavio.core.bus.Bus
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Draws one setting row. The whole padded row is tappable and calls onClick, while toggles of the
 * trailing Switch are reported through onCheckedChange. The caller must pass modifier, and it is
 * applied before the click, tag and padding.
 */
@Composable
fun SecuritySettingItem(
    title: String,
    subtitle: String = "",
    onClick: () -> Unit,
    hasSwitch: Boolean = false,
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {},
    modifier: Modifier
) {
    Row(
        modifier = modifier.then(
            Modifier.clickable {
                onClick()
            }.testTag("securitySettingsSampleTag").padding(16.dp)
        ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            TextComposable(text = title, fontWeight = FontWeight.Bold)
            // isNotBlank hides the subtitle both for the default empty string and for
            // whitespace-only text, which leaves the title alone in the column.
            if (subtitle.isNotBlank()) {
                SubtitleText(text = subtitle)
            }
        }

        if (hasSwitch) {
            Switch(
                checked = checked,
                onCheckedChange = {
                    onCheckedChange(it)
                },
                modifier = Modifier.testTag("securitySettingsSampleTag"),
                colors = SwitchDefaults.colors(
                    checkedTrackColor = LocalAppColors.current.accent,
                    uncheckedTrackColor = LocalAppColors.current.divider,
                )
            )
        } else {
            // Without a switch, the row ends in the ic_tray drawable at 12dp, tinted from the
            // theme; the top bar reuses the same drawable, rotated, for its back button.
            Icon(
                painter = painterResource(R.drawable.ic_tray),
                contentDescription = "Arrow",
                modifier = Modifier.size(12.dp).testTag("securitySettingsSampleTag"),
                tint = LocalAppColors.current.iconTint,
            )
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SecuritySettingsScreen(
    navigateBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both come from Koin. remember keeps one navigator per composition, bound to the bus from the
    // first run, so a new one is not built on each recomposition.
    val viewModel: SecuritySettingsViewModel = koinViewModel()
    val bus = koinInject<Bus>()
    val navigator = remember { SecuritySettingsNavigator(bus) }
    // collectAsState recomposes the screen whenever the view model emits a new state.
    val uiState by viewModel.uiState.collectAsState()

    // stringResource resolves these on each composition, so a locale change picks up new text, and
    // the content composable receives plain strings.
    val translations = SecuritySettingsTranslations(
        title = stringResource(R.string.evdavio_security_settings_show),
        title2FA = stringResource(R.string.evdavio_security_settings_2fa),
        subtitle2FA = stringResource(R.string.evdavio_security_settings_2fa_train_risk),
        titleChangePassword = stringResource(R.string.evdavio_change_password),
        titlePassKeys = stringResource(R.string.evdavio_security_settings_passkeys),
        subtitlePassKeys = stringResource(R.string.evdavio_security_settings_passkeys_train_risk),
        titleBiometric = stringResource(R.string.evdavio_security_settings_biometric),
        subtitleBiometric = stringResource(R.string.evdavio_security_settings_biometric_train_risk),
        titleSessions = stringResource(R.string.evdavio_active_sessions)
    )

    // The view model's biometric unlock, as a bound reference: it logs the choice and stores it in the view model's scope.
    @Suppress("UNCHECKED_CAST")
    val onBiometricSwitch = ActionFunctionReference(
        1, viewModel, SecuritySettingsViewModel::class.java, "biometricsTriggered", "biometricsTriggered(Z)V", 0, 0
    ) as (Boolean) -> Unit

    // The testTagsAsResourceId flag on the modifier exposes the rows' test tags as resource IDs.
    SecuritySettingsContent(
        uiState = uiState,
        translations = translations,
        onUiEvent = { event ->
            when(event) {
                // The caller handles back. Every other event, including UnlockBiometric from a row
                // tap, goes to the navigator unchanged.
                SecuritySettingsEvent.BackPressed -> navigateBack()
                else -> navigator.navigate(event)
            }
        },
        onCheckedChange = onBiometricSwitch,
        modifier = modifier.semantics { testTagsAsResourceId = true }
    )
}

/**
 * The caller's modifier lands on the column of rows, not on the Scaffold, so a modifier passed in
 * affects only the list area.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SecuritySettingsContent(
    uiState: SecuritySettingsUiState,
    translations: SecuritySettingsTranslations,
    onUiEvent: (SecuritySettingsEvent) -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    AppTheme {
        // The top bar always shows. The rows are only composed when uiState.settings is non-null,
        // so until settings load the body stays empty.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Text(text = translations.title)
                    },
                    navigationIcon = {
                        IconButton(onClick = { onUiEvent(SecuritySettingsEvent.BackPressed) }) {
                            // The back arrow is the chevron drawable turned 90 degrees. Pressing
                            // it emits BackPressed instead of navigating directly.
                            Icon(
                                painter = painterResource(R.drawable.ic_tray),
                                contentDescription = "Back",
                                modifier = Modifier.rotate(90f)
                            )
                        }
                    }
                )
            }
        ) { innerPadding ->
            if (uiState.settings != null) {
                // show UI
                Column(modifier = modifier.fillMaxSize().padding(innerPadding)) {
                    // An empty subtitle means no subtitle line; tapping this row opens the 2FA
                    // settings.
                    SecuritySettingItem(
                        translations.title2FA,
                        subtitle = "",
                        onClick = {
                            onUiEvent(SecuritySettingsEvent.Open2FASettings)
                        },
                        modifier = Modifier
                    )
                    // This title is looked up here instead of coming from translations. The row
                    // shows the 2FA subtitle and opens the 2FA opt-in.
                    SecuritySettingItem(
                        stringResource(R.string.evdavio_security_settings_2fa_disabled),
                        subtitle = translations.subtitle2FA,
                        modifier = Modifier,
                        onClick = {
                            onUiEvent(SecuritySettingsEvent.Open2FAOptin)
                        }
                    )
                    SecuritySettingItem(
                        translations.titleChangePassword,
                        onClick = {
                            onUiEvent(SecuritySettingsEvent.OpenChangePassword)
                        },
                        modifier = Modifier
                    )
                    SecuritySettingItem(
                        translations.titlePassKeys,
                        subtitle = translations.subtitlePassKeys,
                        onClick = {
                            onUiEvent(SecuritySettingsEvent.OpenPasskeys)
                        },
                        modifier = Modifier
                    )
                    // The switch shows the inverse of promptOffered: when promptOffered is false
                    // the switch is drawn on, and when it is true it is drawn off. Toggling passes
                    // the new value to onCheckedChange, while tapping elsewhere on the row emits
                    // UnlockBiometric.
                    SecuritySettingItem(
                        title = translations.titleBiometric,
                        subtitle = translations.subtitleBiometric,
                        onClick = {
                            onUiEvent(SecuritySettingsEvent.UnlockBiometric)
                        },
                        hasSwitch = true,
                        checked = !uiState.settings.biometricsFlags.promptOffered,
                        onCheckedChange = {
                            onCheckedChange(it)
                        },
                        modifier = Modifier
                    )
                    // The last row opens the active sessions list and, like the first 2FA row,
                    // shows no subtitle.
                    SecuritySettingItem(
                        title = translations.titleSessions,
                        subtitle = "",
                        onClick = {
                            onUiEvent(SecuritySettingsEvent.OpenActiveSessions)
                        },
                        modifier = Modifier

                    )
                }
            }
        }
    }
}
