package chat

import android.content.Context

/** The customer chat with support, opened for one customer. */
interface CustomerChat {
    fun open(context: Context, customerId: String)
}
