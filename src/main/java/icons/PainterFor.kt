/*
 * Maps an award image to its drawable and loads it as a painter.
 */
package icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.evdavio.bettingapp.R
import domain.CtcModel.CtcImage

/** The drawable an award image shows as. */
@Composable
fun painterFor(image: CtcImage): Painter = painterResource(
    when (image) {
        // With no else branch, an added image case will not compile until it is mapped here.
        CtcImage.SportsTrophy -> R.drawable.ic_ctc_sports_trophy
    }
)
