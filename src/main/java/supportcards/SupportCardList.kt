package supportcards

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.portal.SupportCard
import com.evdavio.apiclient.data.models.account.sgp.PortalSupportCard

/** The support organisations, one card each; a tap on a contact opens the dialler with it. */
@Composable
fun SupportCardList(supportCards: List<PortalSupportCard>) {
    val context = LocalContext.current
    LazyColumn {
        items(supportCards) { card ->
            SupportCard(card) { contact -> context.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", contact, null))) }
        }
    }
}
