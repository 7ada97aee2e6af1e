package jalvedor

/** An action offered on the betslip (jalvedor), shown by its [label] and known by its [id]. */
interface JalvedorAction {
    val id: String
    val label: String
}
