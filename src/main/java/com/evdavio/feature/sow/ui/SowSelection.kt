package com.evdavio.feature.sow.ui

/** A selection of the market screen that the customer picks. */
class SowSelection
