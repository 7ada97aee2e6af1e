/*
 * Shows a full-width label row that reveals a block of styled text when tapped. One remembered
 * Boolean drives three things: the click toggle on the row, the animated rotation of the icon and
 * the visibility of the content. The state is held only with remember, so the card starts
 * collapsed and returns to collapsed whenever it leaves composition.
 */
@file:JvmName("HowItWorksExpandable")

package app.howitworks

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.textfield.StyledText
import app.textfield.TextComposable

/**
 * The label default is resolved from a string resource during composition. The content has no
 * default and appears only while the card is expanded.
 */
@Composable
fun ExpandableCard(
    modifier: Modifier,
    label: String = stringResource(R.string.how_does_it_work),
    content: String
) {
    // False means collapsed. Each click on the row flips it, and every reader below recomposes
    // from this one value.
    val rememberState = remember { mutableStateOf(false) }
    // The test tags on the root, the row and the text let UI tests find each part. Renaming a tag
    // breaks any test that looks it up.
    val localModifier = modifier.testTag("HowDoesItWork CONTENT_ROOT")

    Column(modifier = localModifier,
        horizontalAlignment = Alignment.CenterHorizontally) {

        // The whole row toggles whether the content is shown
        val clickModifier = Modifier
            .fillMaxWidth()
            .clickable { rememberState.value = !rememberState.value }
            .testTag("HowDoesItWork BUTTON")
        // SpaceBetween pushes the label to the start and the icon to the end across the full
        // width.
        Row(
            modifier = clickModifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextComposable(text = label)

            // The launcher foreground drawable is used as the expand indicator, with its
            // accessibility description taken from a string resource.
            val painter = painterResource(R.drawable.ic_launcher_foreground)
            val description = stringResource(R.string.app_desciption)

            // The icon turns by 180 degrees while the content is shown
            Image(
                painter = painter,
                contentDescription = description,
                modifier = Modifier
                    .size(40.dp)
                    .rotate(
                        animateFloatAsState(
                            targetValue = if (rememberState.value) 180f else 0f,
                            label = "Rotate icon"
                        ).value
                    )
            )
        }
        // expandVertically and shrinkVertically animate the height, so layout below the card moves
        // smoothly rather than jumping. The 8 dp top padding separates the text from the row.
        AnimatedVisibility(
            visible = rememberState.value,
            modifier = Modifier.padding(top = 8.dp),
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            StyledText(text = content, modifier = Modifier.testTag("HowDoesItWork CONTENT"))
        }
    }
}
