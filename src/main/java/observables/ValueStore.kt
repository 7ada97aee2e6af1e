package observables

/** Values kept for later reads; an [Entry] holds the latest value handed to it (e.g. by an observer). */
class ValueStore {

    class Entry {
        private var latest: Any? = null

        fun getValue(): Any? = latest

        fun setValue(value: Any?) {
            latest = value
        }
    }
}
