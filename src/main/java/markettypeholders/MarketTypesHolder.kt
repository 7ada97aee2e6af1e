package markettypeholders

import android.view.View
import viewholders.BaseViewHolder

/** The holder of a [markettypeitems.MarketTypeSelection]: its click opens the market-type list. */
abstract class MarketTypesHolder(view: View) : BaseViewHolder(view)
