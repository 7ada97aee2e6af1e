package quicklaunchitems

/** An entry of the quick-launch bar. */
sealed class QuickLaunchItem {
    /** Opens the bet builder: event is what its click posts on the bus. */
    class PellaDex(val event: Any) : QuickLaunchItem()
}
