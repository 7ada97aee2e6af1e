package app.presenters

/** A presenter of a loading screen; [viewHolder] holds the screen while one is attached. */
open class ContentPresenter {
    var viewHolder: ViewHolder? = null

    /** The attached screen. */
    class ViewHolder(var view: Any?)
}
