/*
 * Draws every section at once in a plain Column, not a lazy list. Each row is full width and
 * carries the same sectionList_item test tag, so tests tell the rows apart by their order.
 */
package competition

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.textfield.BodyText
import com.evdavio.bottombar.data.model.Section

/** The app's [sections] one under another; a tap hands the section to [onClick]. */
@Composable
fun SectionList(modifier: Modifier, sections: List<Section>, onClick: (Section) -> Unit) {
    Column(modifier) {
        // The clickable comes before the padding, so the 16dp padding is part of each row's tap
        // area.
        sections.forEach { section ->
            BodyText(section.name, Modifier.testTag("sectionList_item").fillMaxWidth().clickable { onClick(section) }.padding(16.dp))
        }
    }
}
