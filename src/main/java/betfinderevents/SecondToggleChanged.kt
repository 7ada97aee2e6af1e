package betfinderevents

/** The race finder's second toggle was switched; holds its new state (named after FifthToggleChanged). */
class SecondToggleChanged(val checked: Boolean)
