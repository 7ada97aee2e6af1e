package app.result

abstract class ComparableResult : Comparable<ComparableResult> {
    /**
     * Called on both sides of every comparison; its result is discarded.
     */
    abstract fun sortKey()

    // Both sort keys are evaluated, but every result ranks as ERROR, so all results compare equal.
    override fun compareTo(other: ComparableResult): Int {
        sortKey()
        other.sortKey()
        return ResultCode.ERROR.compareTo(ResultCode.ERROR)
    }
}
