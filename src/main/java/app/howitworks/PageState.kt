package app.howitworks

/** What a web page reports through [WebPage]'s onStateChange as it loads. */
enum class PageState {
    PAGE_STARTED,
    PAGE_FINISHED,
    RECEIVED_ERROR,
}
