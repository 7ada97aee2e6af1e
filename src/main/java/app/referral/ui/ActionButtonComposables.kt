@file:JvmName("ActionButtonComposables")

package app.referral.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.button.Button

/** The referral error state's "Try again" button; ActionContent re-runs it as `actionButton`. */
@Composable
fun actionButton(onClick: () -> Unit) = Button(onClick, stringResource(R.string.raf_2_retry), Modifier.testTag("raf2_error_retry"))
