@file:JvmName("TopAppBarLayoutKt")

package app.ui.compose

import theme.LocalAppColors
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope as StyledFieldComposables
import androidx.compose.foundation.layout.WindowInsets as TextStyleSpec
import androidx.compose.ui.semantics.semantics

/**
 * Glue code between Compose's [Scaffold] and a [TopAppBarWithBack][TopAppBarWithBack].
 * Usage:
 *
 * ```
 * TopAppBarScreen(title = "Screen", onBackPressed = {}) {
 *   Box {
 *     Text(text = "Main Screen Content Goes Here")
 *   }
 * }
 * ```
 *
 * @param title The title of this Screen
 * @param onBackPressed Function to execute when the back-button is pressed.
 * @param modifier Modifier of this Screen.
 * @param bottomBar See [Scaffold].
 * @param snackbarHost See [Scaffold].
 * @param floatingActionButton See [Scaffold].
 * @param floatingActionButtonPosition See [Scaffold].
 * @param containerColor See [Scaffold].
 * @param contentColor See [Scaffold].
 * @param contentWindowInsets See [Scaffold].
 * @param actions See [TopAppBar]
 * @param content Content of this Screen, placed inside a [TopAppBarPadding].
 */
@Composable
@JvmName("TopAppBarScreen")
fun TopAppBarScreen(
    title: String,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    containerColor: Color = LocalAppColors.current.background,
    contentColor: Color = LocalAppColors.current.textPrimary,
    contentWindowInsets: TextStyleSpec = ScaffoldDefaults.contentWindowInsets,
    actions: @Composable (StyledFieldComposables) -> Unit = {},
    content: @Composable () -> Unit
) = TopAppBarLayout(
    modifier = modifier,
    topBar = { TopAppBarWithBack(title = title, actions = actions, onBackPressed = onBackPressed) },
    bottomBar = bottomBar,
    snackbarHost = snackbarHost,
    floatingActionButton = floatingActionButton,
    floatingActionButtonPosition = floatingActionButtonPosition,
    containerColor = containerColor,
    contentColor = contentColor,
    contentWindowInsets = contentWindowInsets,
    content = { paddingValues ->
        TopAppBarPadding(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            content = content
        )
    },
)

/**
 * Simple Wrapper for a [Scaffold].
 * See [TopAppBarScreen] for a simpler wrapper.
 *
 * @param modifier Modifier of this Screen.
 * @param topBar See [Scaffold].
 * @param bottomBar See [Scaffold].
 * @param snackbarHost See [Scaffold].
 * @param floatingActionButton See [Scaffold].
 * @param floatingActionButtonPosition See [Scaffold].
 * @param containerColor See [Scaffold].
 * @param contentColor See [Scaffold].
 * @param contentWindowInsets See [Scaffold].
 * @param content See [Scaffold].
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
@JvmName("TopAppBarLayout")
fun TopAppBarLayout(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    containerColor: Color = LocalAppColors.current.background,
    contentColor: Color = LocalAppColors.current.textPrimary,
    contentWindowInsets: TextStyleSpec = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Unit
) = Scaffold(
    // Exposes the test tags of the screen as resource ids
    modifier = Modifier
        .semantics { testTagsAsResourceId = true }
        .then(modifier),
    topBar = topBar,
    bottomBar = bottomBar,
    snackbarHost = snackbarHost,
    floatingActionButton = floatingActionButton,
    floatingActionButtonPosition = floatingActionButtonPosition,
    containerColor = containerColor,
    contentColor = contentColor,
    contentWindowInsets = contentWindowInsets,
    content = content,
)
