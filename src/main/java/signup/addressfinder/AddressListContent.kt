/*
 * Draws one address row, chosen by index, from the given list. Title and subtitle sit in a padded,
 * full-width clickable column, with a divider below it.
 */
package signup.addressfinder

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.textfield.BodyText
import theme.AppTheme
import androidx.compose.material3.HorizontalDivider

class AddressListContent(
    private val addresses: List<AddressFinderItem>,
    private val modifier: Modifier,
    private val onItemClick: (AddressFinderItem) -> Unit
) {
    @Composable
    operator fun invoke(index: Int){
        // An index outside the list throws IndexOutOfBoundsException.
        val address = addresses[index]
        // The modifier passed in wraps both the row and its divider. Only the inner column takes
        // clicks.
        Column(modifier, horizontalAlignment = Alignment.Start)  {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = remember(onItemClick, address) { ItemClickAction(onItemClick, address) })
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                BodyText(text = address.title, modifier = Modifier.fillMaxWidth(), color = AppTheme.colors.textPrimary)
                BodyText(text = address.subtitle, modifier = Modifier.fillMaxWidth(), color = AppTheme.colors.textSecondary)
            }
            HorizontalDivider(color = AppTheme.colors.divider)
        }
    }
}
