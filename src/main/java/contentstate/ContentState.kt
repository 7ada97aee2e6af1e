package contentstate

/** Where a screen's content stands; the event screen's overlay covers the content until it is shown, empty or failed. */
enum class ContentState {
    INITIAL,
    LOADING,
    CONTENT,
    EMPTY,
    ERROR,
}
