/*
 * Declares the image loading calls the app makes. Its factories return the Glide-based loader
 * bound to a context or a fragment, and its memory hooks pass trimming and clearing to the
 * process-wide Glide instance.
 */
package com.evdavio.commons.presentation.util.helpers.imageLoader

import android.app.Application
import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import java.util.concurrent.Callable

interface ImageLoader {

    fun loadImage(view: ImageView, url: String?)

    fun loadImageResource(view: ImageView, resourceId: Int)

    fun loadRoundedImage(view: ImageView, url: String?, radius: Int)

    fun loadSvgImage(view: ImageView, url: String?)

    fun warmUpFragment(fragment: Fragment)

    fun loadImageWithCallback(view: ImageView, url: String?, radius: Int, onResourceReady: Callable<*>)

    fun loadImageDefault(view: ImageView, url: String?)

    companion object {
        fun newInstance(context: Context): ImageLoader {
            return GlideImageLoader(context)
        }

        fun newInstance(fragment: Fragment): ImageLoader {
            return GlideImageLoader(fragment)
        }

        // level is an Android trim level; Glide shrinks its memory cache and bitmap pool according
        // to how severe the level is.
        fun trimMemory(app: Application, level: Int) {
            Glide.get(app).trimMemory(level)
        }

        fun clearMemory(app: Application) {
            // Clears the memory cache, the bitmap pool and the array pool. Must run on the main
            // thread; Glide asserts it and throws otherwise.
            Glide.get(app).clearMemory()
        }
    }

}
