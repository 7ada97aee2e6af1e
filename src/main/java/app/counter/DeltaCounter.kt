package app.counter

// the constructor argument is not used; counting always starts at zero
class DeltaCounter(initialCount: Int) {

    var count: Int = 0

    constructor() : this(0)

    fun add(delta: Int) {
        count += delta
    }

    /**
     * Equality and hash follow only the mutable count, so changing it while stored in a hash set
     * or map breaks lookup.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DeltaCounter) {
            return false
        }
        return count == other.count
    }

    override fun hashCode(): Int = count.hashCode()

    override fun toString(): String = "DeltaCounter(count=$count)"
}
