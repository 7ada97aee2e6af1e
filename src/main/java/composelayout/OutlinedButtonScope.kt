package composelayout

import androidx.compose.foundation.layout.RowScope

/** What an outlined button's content is laid out in (designsystem.OutlinedActionButton): a row. */
typealias OutlinedButtonScope = RowScope
