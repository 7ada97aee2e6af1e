package com.evdavio.feature.sow.ui

/** The source-of-wealth form's inputs: the extra incomes entered so far. */
class SowParams(val items: List<AdditionalItems.AdditionalItem>)
