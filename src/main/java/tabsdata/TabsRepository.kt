package tabsdata

/** Where the main screen's tabs come from: their labels, in order. */
interface TabsRepository {
    fun getTabs(): List<String>
}
