/*
 * Compose UI for the sport, casino and banking history screens, each of which passes one
 * TortaVexViewModel factory to historyContent. historyContent takes the view model from the
 * hosting activity's store and collects its state. It renders nothing while loading, a generate
 * button, or an error button whose click runs the state's download action. labelledActionButton
 * adds a storage permission request below Android Q. actionButton draws the outlined button with a
 * reversed arrow and the label.
 */
@file:JvmName("TortaVexComposables")

package com.evdavio.tortavex

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evdavio.bettingapp.R
import designsystem.OutlinedActionButton
import java.lang.ref.WeakReference

/**
 * The three screens differ only in the factory they pass.
 */
@Composable
fun bankingHistoryScreen(
    modifier: Modifier
) = historyContent(
    modifier = modifier,
    factory = TortaVexViewModel.bankingFactory
)

@Composable
fun casinoHistoryScreen(
    modifier: Modifier
) = historyContent(
    modifier = modifier,
    factory = TortaVexViewModel.casinoFactory
)

@Composable
fun sportHistoryScreen(
    modifier: Modifier
) = historyContent(
    modifier = modifier,
    factory = TortaVexViewModel.sportFactory
)

/**
 * The default view model lives in the store of the activity found by unwrapping LocalContext, so
 * it outlives this composable and is shared within that activity.
 */
@Composable
fun historyContent(
    modifier: Modifier = Modifier,
    factory: ViewModelProvider.Factory,
    viewModel: TortaVexViewModel = viewModel(
        viewModelStoreOwner = LocalContext.current.findActivity() as ViewModelStoreOwner,
        factory = factory
    )
) {
    // Recomposes whenever the view model's state flow emits a new value.
    val state = viewModel.state.collectAsState()
    val ctx = LocalContext.current
    // The error click reads the context through this weak reference; if the reference has been
    // cleared, the error handler's general error runs instead.
    val ctxWeak = WeakReference(ctx)

    when (val intentLabel = state.value) {

        is TortaVexViewModel.HistoryState.LoadingState -> {
            // nothing is shown while loading
        }

        is TortaVexViewModel.HistoryState.GenerateRequest -> {
            // The button follows the state's enableButton flag and calls generate when clicked.
            actionButton(
                modifier = modifier,
                onClick = viewModel::generate,
                label = intentLabel.label,
                enabled = intentLabel.enableButton
            )
        }

        is TortaVexViewModel.HistoryState.ErrorState -> {
            labelledActionButton(
                modifier = modifier,
                label = intentLabel.label,
                onClick = {
                    ctxWeak.get()?.let {
                        intentLabel.enqueueDownloadAction?.invoke(it)
                    } ?: viewModel.errorHandler.generalError()
                }
            )
        }
    }
}

/**
 * Internal, so these spacings are visible across the module.
 */
internal val smallPadding = 8.dp
internal val largePadding = 12.dp

@Composable
fun labelledActionButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    label: String
) {
    // The result callback runs onClick only when the permission is granted; a denial does nothing.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) onClick()
    }
    // Below Android Q (API 29) a click first requests WRITE_EXTERNAL_STORAGE; on Q and later
    // onClick runs at once. The button is always enabled.
    actionButton(
        modifier = modifier,
        onClick = {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                onClick()
            }
        },
        label = label,
        enabled = true
    )
}

@Composable
fun actionButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    label: String,
    enabled: Boolean,
) {
    Box(modifier = modifier) {
        // The caller's modifier goes on the surrounding Box, not on the button itself.
        OutlinedActionButton(
            onClick = onClick,
            enabled = enabled,
        ) {
            OutlinedButtonContent(label)
        }
    }
}

@Composable
private fun OutlinedButtonContent(
    label: String
) {
    Row {
        // A rotation of 180 degrees turns ArrowRight around, and the 12dp negative offset pulls it
        // toward the start.
        Icon(
            Icons.AutoMirrored.Filled.ArrowRight,
            tint = colorResource(R.color.active_cta_tertiary),
            modifier = Modifier
                .offset(x = -largePadding)
                .rotate(180f),
            contentDescription = null,
        )
        // The 8dp padding on each side, followed by an 8dp shift toward the start, moves the text
        // back to where the padding began while the row still reserves 16dp around it.
        Text(
            modifier = Modifier
                .padding(horizontal = smallPadding)
                .offset(x = -smallPadding),
            text = label,
        )
    }
}

// Unwraps context wrappers until the hosting activity is found
private fun Context.findActivity(): AppCompatActivity? {
    // Follows baseContext links and returns the first AppCompatActivity, or null once a context
    // that is not a ContextWrapper is reached.
    var context = this
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) return context
        context = context.baseContext
    }
    return null
}
