@file:JvmName("ActionComposables")

package actions

import androidx.compose.runtime.Composable
import app.ui.compose.TopAppBarWithBack

/** An action bar with no title whose back arrow calls [onBack]; StepContent re-runs it as `actionBar`. */
@Composable
fun actionBar(onBack: () -> Unit) = TopAppBarWithBack(title = "", onBackPressed = onBack)
