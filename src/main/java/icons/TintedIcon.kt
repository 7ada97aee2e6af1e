package icons

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** The drawable [resId] drawn in one colour, [tintColor]; decorative, so it has no description. */
@Composable
fun tintedIcon(resId: Int, modifier: Modifier = Modifier, tintColor: Color) =
    Icon(painterResource(resId), contentDescription = null, modifier = modifier, tint = tintColor)
