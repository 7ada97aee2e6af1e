package cache.store

class CacheEntity {

    /**
     * Any two CacheEntity instances compare equal, because no fields are compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CacheEntity) {
            return false
        }
        return true
    }

    // All instances are equal, so all share one hash code.
    override fun hashCode(): Int = javaClass.hashCode()

    /**
     * Always the same text, whatever the instance.
     */
    override fun toString(): String =
        "CacheEntity(key=null, appVersion=null, sdkVersion=null, expireOn=0, data=null)"
}
