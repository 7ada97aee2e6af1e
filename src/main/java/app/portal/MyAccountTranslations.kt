@file:JvmName("MyAccountTranslations")

package app.portal

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evdavio.apiclient.data.models.account.sgp.PortalSupportCard
import com.evdavio.bettingapp.R
import com.evdavio.feature.obrevo.ui.viewmodels.AccountClosureEvent
import com.evdavio.feature.obrevo.ui.viewmodels.AccountClosureViewModel
import com.evdavio.feature.obrevo.ui.viewmodels.SupportListState
import com.valentinilk.shimmer.Shimmer
import com.valentinilk.shimmer.shimmer
import theme.LocalAppColors

/** Space above, between and below the parts of a support card. */
val supportCardSpacing = 8.dp

/** Width of the contact button's outline. */
val contactButtonBorderWidth = 1.dp

/**
 * The gambling-support page shown before an account is closed: the support organisations (a tap on
 * a contact opens the dialler with it), then the footer that goes on with the closure.
 */
@Composable
fun AccountClosure(viewModel: AccountClosureViewModel) {
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    SupportList(
        state,
        { viewModel.onEvent(AccountClosureEvent.Requested) },
        { contact -> context.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", contact, null))) },
    )
}

/** The organisations, one card each, and the footer; a spinner while they load. */
@Composable
fun SupportList(state: SupportListState, onFooterClick: () -> Unit, onItemClick: (String) -> Unit) {
    if (state.isLoading) CircularProgressIndicator(Modifier.padding(16.dp))
    else LazyColumn(content = Builder(state, onItemClick, onFooterClick))
}

/** One organisation on a card. */
@Composable
fun SupportCard(card: PortalSupportCard, onContactClick: (String) -> Unit) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        PortalSupportCardContent(card, onContactClick)
    }
}

@Composable
fun SupportPortalCardItem(state: SupportListState, index: Int, onItemClick: (String) -> Unit) {
    SupportCard(state.supportCards[index], onItemClick)
}

@Composable
fun SupportPortalFooter(onFooterClick: () -> Unit) {
    TextButton(onClick = onFooterClick, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.support_close_account))
    }
}

/** A support organisation's card while the support list loads: a shimmering block in the placeholder colour. */
@Composable
fun SupportPlaceholder(shimmer: Shimmer) {
    Surface(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).height(160.dp).shimmer(shimmer).fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        color = LocalAppColors.current.placeholder,
    ) {}
}
