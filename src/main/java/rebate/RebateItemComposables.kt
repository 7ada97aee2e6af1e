@file:JvmName("RebateItemComposables")

package rebate

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.referral.ui.RebateActivityItem

/** One rebate item: its [title] at the start and its [subtitle] at the end (the referral screen's rebate row). TwoTextContent re-runs it as `rebateItem`. */
@Composable
fun rebateItem(modifier: Modifier, title: String, subtitle: String) = RebateActivityItem(modifier, title, subtitle)
