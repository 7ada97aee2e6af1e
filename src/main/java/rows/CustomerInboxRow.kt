package rows

import com.evdavio.apiclient.data.models.account.customerinbox.CustomerInboxMessageItemModel

/** One message of the inbox list. */
class CustomerInboxRow(val messageItem: CustomerInboxMessageItemModel) : BaseRow
