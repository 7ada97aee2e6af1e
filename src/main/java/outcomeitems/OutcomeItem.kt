package outcomeitems

/** One outcome (its odds) as the event-level screen shows it. */
class OutcomeItem
