package di.renderable

import com.evdavio.feature.velderio.ui.views.adapters.OutcomesRenderableAdapter

/** Holds the outcomes' renderable adapter for the screens that take it. */
class OutcomesRenderableHolder(val adapter: OutcomesRenderableAdapter)
