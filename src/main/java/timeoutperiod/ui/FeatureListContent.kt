/*
 * Lays out two columns of feature labels split by a thin vertical line. Unavailable features are
 * on the left and available features on the right. Each column starts with its header image,
 * followed by one BodyText per string in list order. The horizontal 40dp padding and SpaceBetween
 * push the two columns toward the edges, and the divider sits between them.
 */
package timeoutperiod.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.textfield.BodyText

@Composable
internal fun FeatureListContent(
    unavailableFeatures: List<String>,
    availableFeatures: List<String>
) {
    // Top alignment lets columns of unequal length start level, so a longer list only extends
    // downward.
    Row(
        modifier = Modifier.padding(horizontal = 40.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Image(
                painter = painterResource(2131232542),
                contentDescription = "features_unavaliable",
                modifier = Modifier.padding(vertical = 10.dp)
            )
            // An empty list leaves just the header image. Every entry shares one test tag, so
            // tests find the entries as a group rather than one by one.
            for (feature in unavailableFeatures) {
                BodyText(feature, Modifier.padding(4.dp).testTag("Unavailable_Feature_Text"))
            }
        }
        Divider(modifier = Modifier.height(150.dp).padding(vertical = 15.dp).width(1.dp))
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Image(
                painter = painterResource(2131232541),
                contentDescription = "features_available",
                modifier = Modifier.padding(vertical = 10.dp)
            )
            // These entries mirror the unavailable column but use their own shared test tag, so
            // tests can tell the two lists apart.
            for (feature in availableFeatures) {
                BodyText(feature, Modifier.padding(4.dp).testTag("Available_Feature_Text"))
            }
        }
    }
}
