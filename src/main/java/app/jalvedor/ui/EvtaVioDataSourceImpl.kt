package app.jalvedor.ui

import app.jalvedor.items.JalvedorItem
import app.ui.adapter.BaseViewHolder

/** The bet row whose stake box was tapped, as a selection event hands it to the betslip. */
class EvtaVioDataSourceImpl(val holder: BaseViewHolder<JalvedorItem>)
