package app.betslipevents

/** Posted on the app's bus when the full betslip's dialog closes and the open betslip screen is to be used again. */
class ReuseJalveDorFragment
