package app.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import com.evdavio.bettingapp.R

/** "[count] friend(s)", in the plural form that [quantity] takes. */
@Composable
fun invitedCountText(count: Int, quantity: Int): String = pluralStringResource(R.plurals.raf_invited_count, quantity, count)
