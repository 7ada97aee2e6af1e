package app.screens

/** A screen that loads its content and shows a failed load. */
interface ContentView {
    fun showErrorView(message: String)
    fun hideLoading()
    fun onLoadFailed()
}
