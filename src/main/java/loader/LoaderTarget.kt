package loader

import loading.LoadingMode

/** A screen that can show a loader in the given [LoadingMode]. */
interface LoaderTarget {
    fun showLoading(mode: LoadingMode)
}
