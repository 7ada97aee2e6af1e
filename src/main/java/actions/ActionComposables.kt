@file:JvmName("ActionComposables")

package actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.compose.TopAppBarWithBack

/** An action bar with no title whose back arrow calls [onBack]; StepContent re-runs it as `actionBar`. */
@Composable
fun actionBar(onBack: () -> Unit) = TopAppBarWithBack(title = "", onBackPressed = onBack)

/** A full-width row that opens more with a forward arrow at its end; ActionContent re-runs it as `actionRow`. */
@Composable
fun actionRow(onClick: () -> Unit) = Row(
    Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp).testTag("actionRow"),
    horizontalArrangement = Arrangement.End,
) { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = "More") }
