package accountmenu

import androidx.annotation.StringRes
import com.evdavio.commons.presentation.views.navigation.MyAccountSection

/** One entry of the My Account menu: its section, its label and whether it is the section shown. */
data class MyAccountSelection(
    val myAccountSection: MyAccountSection,
    @StringRes val stringResource: Int,
    val isSelected: Boolean,
)
