package app.referral.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowUpward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.textfield.StyledText
import buttons.FloatingButton
import com.evdavio.core.compose.markdown.MarkdownText
import com.evdavio.raf.v2.data.model.RafLaunch
import kotlinx.coroutines.launch

/** The launch's header, with [onClose] as its contact action. */
@Composable
fun RafLaunchHeader(launch: RafLaunch, onClose: () -> Unit) = Header(Modifier.fillMaxWidth(), launch, onClose)

/** The customer's activity summary. */
@Composable
fun TrackActivitySection(activity: RafLaunch.TrackActivity) = SummaryCard(Modifier.fillMaxWidth(), activity)

/** The customer's referrals, with [onViewReferrals] to see them all. */
@Composable
fun TrackReferralsSection(referrals: RafLaunch.TrackReferrals, onViewReferrals: () -> Unit) =
    ReferralsSection(Modifier.fillMaxWidth(), referrals, onViewReferrals)

/** The how-to-refer video. */
@Composable
fun HowToReferSection(howToRefer: RafLaunch.HowToRefer) = HowToReferVideo(Modifier.fillMaxWidth(), howToRefer)

/** The questions and answers, full width. */
@Composable
fun FaqSection(faq: RafLaunch.Faq) = FaqSection(Modifier.fillMaxWidth(), faq)

/** The terms: their title, then their text. */
@Composable
fun TermsAndConditionsSection(terms: RafLaunch.TermsAndConditions) {
    Column(Modifier.fillMaxWidth()) {
        StyledText(terms.title, Modifier.padding(horizontal = 16.dp))
        MarkdownText(terms.markdownText, Modifier.padding(16.dp))
    }
}

/** The list's last item: a button that scrolls [listState] back to the top. */
@Composable
fun RafLaunchFooter(listState: LazyListState) {
    val scope = rememberCoroutineScope()
    Box(Modifier.fillMaxWidth().padding(16.dp)) {
        FloatingButton(modifier = Modifier.align(Alignment.CenterEnd), onClick = { scope.launch { listState.scrollToItem(0) } }) {
            Icon(Icons.Outlined.ArrowUpward, contentDescription = null)
        }
    }
}
