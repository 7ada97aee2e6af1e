package app.stepper.listeners

/** A step listener as a function of the item it is handed; [kind] names the step; the item passes on unchanged. */
class StepperListener(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = p1
}
