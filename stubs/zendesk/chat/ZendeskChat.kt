// Stand-in for the Zendesk chat SDK (not served): opening a chat starts the classic messaging screen's
// stand-in for the customer, whose id goes as the intent's CUSTOMER_ID extra. It can't chat.
package zendesk.chat

import android.content.Context
import android.content.Intent
import chat.CustomerChat
import zendesk.classic.messaging.MessagingActivity

object ZendeskChat : CustomerChat {
    const val CUSTOMER_ID = "customerId"

    override fun open(context: Context, customerId: String) {
        context.startActivity(Intent(context, MessagingActivity::class.java).putExtra(CUSTOMER_ID, customerId))
    }
}
