package app.referral.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evdavio.raf.v2.data.model.Referral

/** One row of a lazy referral list: the referral's entry. */
@Composable
internal fun RowItem(item: Any?) = ReferralEntry(Modifier, item as Referral)
