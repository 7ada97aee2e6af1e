package com.evdavio.core.cta

/** The call to action of an item that has no action of its own. */
class CtaDefaultModel : CtaModel()
