package com.evdavio.feature.velderio.ui.views.adapters

/** The sportsbook's outcomes adapter that di.renderable.OutcomesRenderableAdapterProvider hands out. */
class OutcomesRenderableAdapter
