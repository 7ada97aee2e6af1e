package app.di

/** Holds the component a feature's builder takes as its dependency. */
interface ComponentHolder {
    val component: Any
}
