package competition

import androidx.compose.runtime.staticCompositionLocalOf
import ui.style.CtcCompetitionOffset
import ui.style.LargeOffset

/** How far the crack-the-code competition in force shifts its content; the larger shift outside a provider. */
val LocalOffsetProvider = staticCompositionLocalOf<CtcCompetitionOffset> { LargeOffset }
