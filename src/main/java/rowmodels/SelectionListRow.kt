package rowmodels

import com.evdavio.feature.velderio.domain.models.pelladex.SelectionDomainModel
import rows.BaseRow

/** The options of one bet-builder leg, [selectedIndex] being the one picked; a tap hands its index to [onSelectionClicked]. */
class SelectionListRow(
    val selections: List<SelectionDomainModel>,
    val selectedIndex: Int,
    val onSelectionClicked: (Int) -> Unit,
) : BaseRow
