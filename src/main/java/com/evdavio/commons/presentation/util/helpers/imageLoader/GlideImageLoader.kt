package com.evdavio.commons.presentation.util.helpers.imageLoader

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.widget.ImageView
import androidx.fragment.app.Fragment
import animated.AnimatedDecodeOptions
import animated.AnimatedImage
import bitmaps.BitmapDecoding
import bitmaps.CornerRounding
import caching.CacheStrategy
import com.evdavio.commons.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.GlideException
import glideutil.Checks
import loading.BitmapFormat
import loading.CacheKey
import loading.ImageDataSource
import logging.AppLogger
import requests.ImageOptions
import requests.RequestCallback
import signatures.ApplicationVersionKeys
import signatures.ResourceSignature
import signatures.ValueKey
import svg.SvgLoadListener
import targets.ImageTarget
import java.util.UUID
import java.util.concurrent.Callable

class GlideImageLoader : ImageLoader {

    private val requestManager: RequestManager
    private var cacheHolder: ImageOptions? = null

    private val cachedOptions get() = cacheHolder

    /**
     * Built on first access and then reused; loads that add per-request options clone it first so
     * the shared instance stays unchanged.
     */
    val requestOptions: ImageOptions
        get() {
            if (cachedOptions != null) {
                return cachedOptions!!
            }

            val requestOptions = ImageOptions()
                .diskCacheStrategy(CacheStrategy.standard)
                .prepare()
                .set(
                    BitmapDecoding.decodeFormat,
                    BitmapFormat.PREFER_ARGB_8888
                )
                .set(
                    AnimatedDecodeOptions.decodeFormat,
                    BitmapFormat.PREFER_ARGB_8888
                ) as ImageOptions

            cacheHolder = requestOptions

            return cachedOptions!!
        }

    /**
     * An Application context is rejected with IllegalArgumentException.
     */
    constructor(context: Context) {
        require(
            context !is Application
        ) { "Don't use Application Context with Glide" }

        requestManager = Glide.d(context)
    }

    /**
     * Checks.notNull fails when the fragment is not attached and its context is null.
     */
    constructor(fragment: Fragment) {
        val fragmentContext = fragment.context

        Checks.notNull(fragmentContext, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).")

        val glide = Glide.a(fragmentContext)
        requestManager = glide.e.d(fragment)
    }

    override fun loadImage(view: ImageView, url: String?) {
        requestManager
            .b(Drawable::class.java)
            .D(url)
            .F()
            .a((requestOptions.clone() as ImageOptions).errorImage(R.drawable.fbonus__countryflag_default))
            .A(view)
    }

    /**
     * Loads a resource id as AnimatedImage, themed with the request context's theme.
     */
    override fun loadImageResource(view: ImageView, resourceId: Int) {
        val builder = this.requestManager
                .b(AnimatedImage::class.java)
                .a(RequestManager.l)
        val loaded = builder.D(resourceId)
        val context = builder.w
        val themed = loaded.theme(context.theme) as RequestBuilder<*>

        // the signature ties the cached resource to the app version and the night mode
        val packageName = context.packageName
        val versionKeys = ApplicationVersionKeys.keysByPackage
        // One key per package is kept; if two calls race, putIfAbsent returns the key stored
        // first, so both use the same one.
        val versionKey: CacheKey = (versionKeys[packageName] as CacheKey?) ?: run {
            val packageInfo: PackageInfo? = try {
                context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            // Without package info a random UUID is used, so cached entries will not match once
            // this map is rebuilt.
            val version = if (packageInfo != null) packageInfo.versionCode.toString() else UUID.randomUUID().toString()
            val newKey = ValueKey(version)
            (versionKeys.putIfAbsent(packageName, newKey) as CacheKey?) ?: newKey
        }
        // 0x30 keeps only the night-mode bits of uiMode, so switching day or night mode gives a
        // different signature.
        val nightMode = context.resources.configuration.uiMode and 0x30

        (themed.signature(ResourceSignature(nightMode, versionKey)) as RequestBuilder<*>)
                .A(view)
    }

    override fun loadRoundedImage(view: ImageView, url: String?, radius: Int) {
        requestManager
            .b(Drawable::class.java)
            .D(url)
            .a(
                (requestOptions.clone() as ImageOptions)
                    .transform(CornerRounding(radius), false)
                    .errorImage(2131107013)
            )
            .A(view)
    }

    override fun loadSvgImage(view: ImageView, url: String?) {
        requestManager
            .b(PictureDrawable::class.java)
            .B(SvgLoadListener())
            .D(url)
            .F()
            .a((requestOptions.clone() as ImageOptions).errorImage(R.drawable.countryflag_default))
            .A(view)
    }

    /**
     * An IllegalStateException here is logged and not rethrown.
     */
    override fun warmUpFragment(fragment: Fragment) {
        try {
            val context = fragment.context

            Checks.notNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).")

            Glide.a(context)
                .e.d(fragment)
                .d()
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
            .b(Drawable::class.java)
            .D(url)
            .a((requestOptions.clone() as ImageOptions).transform(CornerRounding(radius), false))
            .errorImage(2131107013) as RequestBuilder<Drawable>
        builder
            .B(CallableRequestListener().apply { this.onResourceReady = onResourceReady })
            .A(view)
    }

    /**
     * Uses the shared options directly, with no clone and no error image.
     */
    override fun loadImageDefault(view: ImageView, url: String?) {
        requestManager
            .b(Drawable::class.java)
            .D(url)
            .F()
            .a(requestOptions)
            .A(view)
    }

    companion object

    class CallableRequestListener : RequestCallback<Drawable> {
        /**
         * If unset, the access fails inside the try in onResourceReady and is only logged.
         */
        lateinit var onResourceReady: Callable<*>

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: ImageTarget<*>?,
            dataSource: ImageDataSource,
            isFirstResource: Boolean
        ): Boolean {
            try {
                // Errors from the callback are logged so they do not escape the image load.
                onResourceReady.call()
            } catch (e: Exception) {
                AppLogger.instance.error(e)
            }
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            target: ImageTarget<*>
        ) {
            // On failure the callback is never called; the error is only logged.
            AppLogger.instance.errorWithMessage(e, "Glide failed to load requested image.")
        }
    }

}
