package app.reflection.typequalifiers

/**
 * The DI module of the feature API services; kind tells apart the components that take it. Each
 * service that it provides goes through [checkNotNullProvided].
 */
class ApiModule(@JvmField val kind: Int = 0) {

    companion object {
        /** A provider may not hand out null: it throws NullPointerException instead. */
        @JvmStatic
        fun <T> checkNotNullProvided(value: T?): T =
            value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}
