package com.evdavio.commons.domain.models

import ctamodel.Cta

/** A top navigation item from the server, its call to action made the app's own. */
data class TopNavigationItem(val id: String, val label: String, val cta: Cta?)
