package listitems

/** A list entry's [value]; ClickActionLambda's default kind reports it as ItemEvents.ItemClicked. */
class ItemData(@JvmField val value: String)
