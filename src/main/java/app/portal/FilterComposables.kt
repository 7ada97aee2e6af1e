@file:JvmName("FilterComposables")

package app.portal

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.evdavio.feature.obrevo.ui.viewmodels.PortalViewModel
import home.topbar.TopBar

/** The gambling-support portal under its top bar: back arrow ([onStartIconClick]) and close cross ([onEndIconClick]). */
@Composable
fun FilterSection(viewModel: PortalViewModel, onStartIconClick: () -> Unit, onEndIconClick: () -> Unit) {
    val uiState by viewModel.uiState.collectAsState()
    Column {
        TopBar(onStartIconClick, onEndIconClick, Modifier)
        PortalState(uiState)
    }
}
