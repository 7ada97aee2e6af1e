package app.mappers

/** Maps a quick-betslip action to the result its processor emits; [kind] 1: the action itself goes on as its result. */
class ResultMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(action: Any?): Any? = action
}
