/*
 * Loads images into ImageViews through Glide using one RequestManager, fixed at construction from
 * a non-Application context or an attached fragment, so that loads follow that owner's lifecycle.
 * Most calls clone a lazily built shared RequestOptions and add an error drawable or corner
 * rounding to the copy. Resource loads also get a cache signature from the app version and night
 * mode.
 */
package com.evdavio.commons.presentation.util.helpers.imageLoader

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.resource.gif.GifOptions as AnimatedDecodeOptions
import com.bumptech.glide.load.resource.bitmap.Downsampler as BitmapDecoding
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as CornerRounding
import com.bumptech.glide.load.engine.DiskCacheStrategy as CacheStrategy
import com.evdavio.commons.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.util.Preconditions as Checks
import com.bumptech.glide.load.DecodeFormat as BitmapFormat
import com.bumptech.glide.load.Key as CacheKey
import com.bumptech.glide.load.DataSource as ImageDataSource
import logging.AppLogger
import com.bumptech.glide.request.RequestOptions as ImageOptions
import com.bumptech.glide.request.RequestListener as RequestCallback
import signatures.ApplicationVersionKeys
import signatures.ResourceSignature
import com.bumptech.glide.signature.ObjectKey as ValueKey
import svg.SvgLoadListener
import com.bumptech.glide.request.target.Target as ImageTarget
import java.util.UUID
import java.util.concurrent.Callable

class GlideImageLoader : ImageLoader {

    private val requestManager: RequestManager
    private var cacheHolder: ImageOptions? = null

    private val cachedOptions get() = cacheHolder

    /**
     * Built on first read and kept in cacheHolder, so later reads return the same instance.
     * autoClone means that changing the locked options yields a copy instead of altering this one.
     */
    val requestOptions: ImageOptions
        get() {
            if (cachedOptions != null) {
                return cachedOptions!!
            }

            // AUTOMATIC lets Glide choose what to cache on disk by data source; bitmap and GIF
            // decoding both ask for ARGB_8888 pixels.
            val requestOptions = ImageOptions()
                .diskCacheStrategy(CacheStrategy.AUTOMATIC)
                .autoClone()
                .set(
                    BitmapDecoding.DECODE_FORMAT,
                    BitmapFormat.PREFER_ARGB_8888
                )
                .set(
                    AnimatedDecodeOptions.DECODE_FORMAT,
                    BitmapFormat.PREFER_ARGB_8888
                ) as ImageOptions

            cacheHolder = requestOptions

            return cachedOptions!!
        }

    /**
     * require rejects an Application context with IllegalArgumentException, so requests are never
     * bound to the whole process lifetime.
     */
    constructor(context: Context) {
        require(
            context !is Application
        ) { "Don't use Application Context with Glide" }

        requestManager = Glide.with(context)
    }

    /**
     * The fragment must be attached: a null context fails checkNotNull before Glide is reached.
     */
    constructor(fragment: Fragment) {
        val fragmentContext = fragment.context

        Checks.checkNotNull(fragmentContext, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).")

        val glide = Glide.get(fragmentContext!!)
        requestManager = glide.requestManagerRetriever.get(fragment)
    }

    /**
     * Loads with no transformations, showing the default flag drawable if the load fails.
     */
    override fun loadImage(view: ImageView, url: String?) {
        requestManager
            .`as`(Drawable::class.java)
            .load(url)
            .dontTransform()
            .apply((requestOptions.clone() as ImageOptions).error(R.drawable.fbonus__countryflag_default))
            .into(view)
    }

    /**
     * Decodes the resource as a GIF, themed by the view's context so that theme attributes inside
     * the resource resolve.
     */
    override fun loadImageResource(view: ImageView, resourceId: Int) {
        val builder = this.requestManager
                .asGif()
        val loaded = builder.load(resourceId)
        val context = view.context
        val themed = loaded.theme(context.theme) as RequestBuilder<*>

        // the signature ties the cached resource to the app version and the night mode
        val packageName = context.packageName
        val versionKeys = ApplicationVersionKeys.keysByPackage
        // A shared map keeps one key per package. A missing key becomes the versionCode as text,
        // so 57 gives "57", or a random UUID when the package is not found. putIfAbsent returns
        // any key already stored, so all callers end up with the first key.
        val versionKey: CacheKey = (versionKeys[packageName] as CacheKey?) ?: run {
            val packageInfo: PackageInfo? = try {
                context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            val version = if (packageInfo != null) packageInfo.versionCode.toString() else UUID.randomUUID().toString()
            val newKey = ValueKey(version)
            (versionKeys.putIfAbsent(packageName, newKey) as CacheKey?) ?: newKey
        }
        // Keeps only the night bits of uiMode, so switching night mode changes the signature and
        // skips cache entries from the other mode.
        val nightMode = context.resources.configuration.uiMode and 0x30

        (themed.signature(ResourceSignature(nightMode, versionKey)) as RequestBuilder<*>)
                .into(view)
    }

    /**
     * optionalTransform rounds corners by radius pixels when the decoded type supports a
     * transformation and leaves other types unchanged.
     */
    override fun loadRoundedImage(view: ImageView, url: String?, radius: Int) {
        requestManager
            .`as`(Drawable::class.java)
            .load(url)
            .apply(
                (requestOptions.clone() as ImageOptions)
                    .optionalTransform(CornerRounding(radius))
                    .error(2131107013)
            )
            .into(view)
    }

    override fun loadSvgImage(view: ImageView, url: String?) {
        requestManager
            .`as`(PictureDrawable::class.java)
            .listener(SvgLoadListener())
            .load(url)
            .dontTransform()
            .apply((requestOptions.clone() as ImageOptions).error(R.drawable.countryflag_default))
            .into(view)
    }

    /**
     * Resumes the paused requests of the fragment's manager; an IllegalStateException is logged
     * rather than passed to the caller.
     */
    override fun warmUpFragment(fragment: Fragment) {
        try {
            val context = fragment.context

            Checks.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).")

            Glide.get(context!!)
                .requestManagerRetriever.get(fragment)
                .resumeRequests()
        } catch (e: IllegalStateException) {
            AppLogger.instance.error(e)
        }
    }

    override fun loadImageWithCallback(
        view: ImageView,
        url: String?,
        radius: Int,
        onResourceReady: Callable<*>
    ) {
        val builder = requestManager
            .`as`(Drawable::class.java)
            .load(url)
            .apply((requestOptions.clone() as ImageOptions).optionalTransform(CornerRounding(radius)))
            .error(2131107013) as RequestBuilder<Drawable>
        builder
            .listener(CallableRequestListener().apply { this.onResourceReady = onResourceReady })
            .into(view)
    }

    /**
     * Applies the shared options unchanged, so no error drawable is set for a failed load.
     */
    override fun loadImageDefault(view: ImageView, url: String?) {
        requestManager
            .`as`(Drawable::class.java)
            .load(url)
            .dontTransform()
            .apply(requestOptions)
            .into(view)
    }

    companion object

    /**
     * Both callbacks return false, so Glide still sets the drawable, or the error drawable, on the
     * target itself.
     */
    class CallableRequestListener : RequestCallback<Drawable> {
        /**
         * Must be assigned before the load finishes; reading it unset throws
         * UninitializedPropertyAccessException, which the catch in onResourceReady logs.
         */
        lateinit var onResourceReady: Callable<*>

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: ImageTarget<Drawable>?,
            dataSource: ImageDataSource,
            isFirstResource: Boolean
        ): Boolean {
            try {
                onResourceReady.call()
            } catch (e: Exception) {
                AppLogger.instance.error(e)
            }
            return false
        }

        /**
         * Logs the failure with Glide's exception, which may be null.
         */
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: ImageTarget<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            AppLogger.instance.errorWithMessage(e, "Glide failed to load requested image.")
            return false
        }
    }

}
