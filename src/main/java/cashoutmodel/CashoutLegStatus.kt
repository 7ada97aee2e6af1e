package cashoutmodel

import com.evdavio.apiclient.data.models.evtavio.placedbets.CashoutSuspensionStatus

/** One leg of a placed bet and why cash-out is suspended on it. */
class CashoutLegStatus(val selectionName: String, val status: CashoutSuspensionStatus)
