/*
 * Keeps sample screen content as composable lambdas. loadingComposable fills the space and centers
 * a Divider above a loading text, 16dp apart. firstNameFieldContent is private and places a text
 * field labeled First Name and the preview footer in a top-start box.
 */
package app.signup.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.howitworks.Divider
import app.textfield.DecoratedTextField

object SampleScreens {
    /**
     * The Box fills its parent so that Alignment.Center centers the column in the whole available
     * area.
     */
    val loadingComposable = @Composable {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Divider()
                Text(text = stringResource(id = R.string.loading))
            }
        }
    }
    private val firstNameFieldContent = @Composable {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            DecoratedTextField(
                label = "First Name",
            )
            // Box stacks its children, so the footer is drawn over the same top-start corner as
            // the field unless it positions itself.
            previewFooter()
        }
    }
}
