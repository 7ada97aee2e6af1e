package com.evdavio.feature.velderio.ui.views.adapters

/** The sportsbook's content adapter that di.renderable.ContentRenderableAdapterProvider hands out. */
class ContentRenderableAdapter
