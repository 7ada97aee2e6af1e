/*
 * Builds and drives a media3 ExoPlayer for the URL in url. It picks a DASH, HLS or fallback source
 * from substrings of that URL and adds a DRM configuration to DASH items when drmKey is set.
 * startPlayer branches on player: the first call creates the bandwidth meter, track selector, data
 * source factory and player, then passes this listener to the new player, while later calls reuse
 * them and may replace url from the shared HTTP client. The callbacks mostly log, and an error
 * with code 1002 calls startPlayer again. releasePlayer clears player, so the next start rebuilds
 * everything.
 */
package fentadex.player

import Bj.n_2

import P2.D_2
import P2.q_2
import P2.s_2
import P2.w_2
import P2.z_2

import S2.E_2

import U2.g_2

import X2.j_2

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.h_2

import com.evdavio.feature.floatingvideoplayer.domain.AkamaiInterceptor

import java.util.Collections

import kotlin.math.max

import m3.k_2

import n3.f_2

import network.HttpClientProvider

class VideoPlayerController(val context: Context?) : w_2.c_2 {
    lateinit var videoTrackSelectionFactory: m3.a_2.b_2
    /**
     * Parsed into the DRM configuration only for DASH URLs and only when drmKey is non-null; null
     * leaves the license URI unset.
     */
    var drmLicenseUrl: String? = null

    /**
     * Must be set before the first startPlayer. Each later start may overwrite it with the uri of
     * an interceptor of the imported interceptor type.
     */
    var url: String? = null

    /**
     * Decides whether DASH items get a DRM configuration, and is passed to
     * HttpClientProvider.createClient when the data source factory is built on the first start.
     */
    var drmKey: String? = null

    /**
     * Null before the first start and after releasePlayer; startPlayer chooses its first-start or
     * rebind branch from this value.
     */
    var player: androidx.media3.exoplayer.e? = null

    /**
     * These lateinit fields are assigned only in the first-start branch; rebinding and media
     * source creation reuse the existing instances.
     */
    lateinit var bandwidthMeter: f_2
    lateinit var dataSourceFactory: g_2.a_2
    lateinit var trackSelector: k_2

    override fun Y(
        reason: Int,
        oldPosition: w_2.d_2,
        newPosition: w_2.d_2
    ) {

        // Runs the same three calls as the non-1002 error path, but only when d() returns a
        // non-null value.
        if (player?.d() != null) {
            player?.apply {
                A()
                Q()
                max(0L, J())
            }
        }
    }

    override fun r(state: Int) {
        My.a_2.a.g("onPlayerStateChanged $state")
    }

    override fun d(error: ExoPlaybackException) {
        My.a_2.a.g("onPlayerError")

        // Code 1002 calls startPlayer again. Because player is still set, this takes the rebind
        // branch, re-reads the interceptor URL and reloads the media source.
        if (error.a == 1002) {
            startPlayer()
        } else {
            player?.apply {
                A()
                Q()
                max(0L, J())
            }
        }
    }

    override fun x(timeline: z_2, reason: Int) {
        // Reason 0 is logged as "playlist changed" and every other reason as "source updated".
        My.a_2.a.g(
            "onTimelineChanged %s / %s (Buffered %s percent) / reason: %s",
            player?.Z(),
            player?.i0(),
            player?.let { value ->
                val bufferedPosition = value.i0()
                val duration = value.m0()
                // Example: 30000 buffered of a 120000 duration gives 3000000 / 120000 = 25, passed
                // to E_2.j with bounds 0 and 100. A zero duration reports 100 instead of dividing
                // by zero.
                val bufferedPercentage: Int
                // -9223372036854775807 marks an unknown time
                if (bufferedPosition == -9223372036854775807L || duration == -9223372036854775807L) {
                    bufferedPercentage = 0
                } else if (duration == 0L) {
                    bufferedPercentage = 100
                } else {
                    bufferedPercentage =
                        E_2.j((bufferedPosition * 100 / duration).toInt(), 0, 100)
                }
                bufferedPercentage
            },
            if (reason == 0) "playlist changed" else "source updated"
        )
    }

    override fun l(tracks: D_2) {
        My.a_2.a.g("onTracksChanged tracks: ${tracks.a.size}")
    }

    /**
     * Returns a new instance on every call; startPlayer calls it once per first start.
     */
    private fun setVideoTrackSelectionFactory(): m3.a_2.b_2 {
        return m3.a_2.b_2()
    }


    fun startPlayer() {
        // A null context skips everything except the warning logged by the trailing elvis branch.
        context?.let { context ->
            if (player != null) {
                My.a_2.a.g("VideoPlayer rebound")
                // Only the first matching interceptor counts. If there is none, or its uri is
                // null, url keeps its previous value.
                HttpClientProvider.client.value.interceptors.firstNotNullOfOrNull { it as? AkamaiInterceptor }?.uri?.let {
                    url = it.toString()
                }

                // On rebind, a null or blank url stops the start with a plain Exception before any
                // media source is built.
                if (url.isNullOrBlank()) throw Exception("URL is not set!")

            } else {
                My.a_2.a.g("VideoPlayer started for the first time")

                val bandwidthMeterBuilder = f_2.a_2(context)
                bandwidthMeter = f_2(
                    bandwidthMeterBuilder.a,
                    bandwidthMeterBuilder.b,
                    bandwidthMeterBuilder.c,
                    bandwidthMeterBuilder.d,
                    bandwidthMeterBuilder.e
                )

                // The track selector needs the selection factory, and the builder below needs both
                // the selector and the bandwidth meter, so this order is required.
                videoTrackSelectionFactory = setVideoTrackSelectionFactory()
                trackSelector = k_2(context, videoTrackSelectionFactory)
                dataSourceFactory = createDataSourceFactory(context)

                // the player builder's fields are set directly, each guarded by its build-state check
                val builder = ExoPlayer.b_2(context)
                val trackSelector = trackSelector
                n_2.i(!builder.v)
                builder.e = X2.n_2(trackSelector)
                val bandwidthMeter = bandwidthMeter
                n_2.i(!builder.v)
                builder.g = j_2(bandwidthMeter)
                val exoPlayer = builder.a()
                exoPlayer.l.a(this)
                exoPlayer.v0(true)
                // player is assigned only after this controller has been passed to the new player,
                // so any non-null player already has it.
                player = exoPlayer
            }

            player?.let {
                val currentUrl = url
                val licenseUrl = drmLicenseUrl
                val drmKey = drmKey
                val factory = dataSourceFactory

                // ".mpd" is tested before ".m3u8", both as substrings anywhere in the URL. A URL
                // containing both becomes DASH, and one containing neither falls to the last
                // branch.
                val mediaSource: h_2 = if (currentUrl?.contains(".mpd") == true) {
                    // Without a drmKey, the DASH item has no DRM configuration even when
                    // drmLicenseUrl is set.
                    val drmConfiguration = if (drmKey != null) {
                        val drmBuilder = q_2.d_2.a_2()
                        drmBuilder.a = P2.g_2.d
                        drmBuilder.b = if (licenseUrl == null) null else Uri.parse(licenseUrl)
                        drmBuilder.d = true
                        q_2.d_2(drmBuilder)
                    } else null

                    // the media item is assembled part by part
                    val clippingBuilder = q_2.b_2.a_2()
                    q_2.d_2.a_2()
                    val liveBuilder = q_2.e.a_2()
                    val requestMetadata = q_2.g_2.a
                    val uri = Uri.parse(currentUrl)
                    // With no DRM configuration, a fresh builder is used, and the item carries DRM
                    // settings only when that builder's a field is non-null.
                    val itemDrmBuilder = drmConfiguration?.a() ?: q_2.d_2.a_2()
                    n_2.i(!(itemDrmBuilder.b != null && itemDrmBuilder.a == null))
                    val localConfiguration = if (uri != null) {
                        q_2.f_2(
                            uri,
                            null,
                            if (itemDrmBuilder.a != null) q_2.d_2(itemDrmBuilder) else null,
                            Collections.emptyList(),
                            com.google.common.collect.j_2.e,
                            null,
                            -9223372036854775807L
                        )
                    } else null
                    // The item gets an empty id string, and its clipping and live settings come
                    // from default builders.
                    val mediaItem = q_2(
                        "",
                        q_2.c_2(clippingBuilder),
                        localConfiguration,
                        q_2.e(liveBuilder),
                        s_2.y,
                        requestMetadata
                    )
                    DashMediaSource.Factory(factory).c(mediaItem)
                } else if (currentUrl?.contains(".m3u8") == true) {
                    HlsMediaSource.Factory(factory).c(q_2.b(Uri.parse(currentUrl)))
                } else {
                    androidx.media3.exoplayer.source.d_2(factory, r3.j_2()).c(
                        q_2.b(
                            Uri.parse(
                                currentUrl
                            )
                        )
                    )
                }

                val player = it
                player.C0()
                val mediaSources = Collections.singletonList(mediaSource)
                player.C0()
                player.t0(mediaSources)
                player.f()
            }
        } ?: My.a_2.a.k("VideoPlayer has not been started: context is null")
    }

    private fun createDataSourceFactory(context: Context): g_2.a_2 {
        // The client is built from drmKey as it stands now. Since this runs only on the first
        // start, later drmKey changes reach it only after releasePlayer clears player.
        val httpDataSourceFactory = V2.a_2.a_3(HttpClientProvider.createClient(drmKey))
        // A missing package record puts "?" into the version part of the string set below instead
        // of failing.
        val versionName = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            "?"
        }
        httpDataSourceFactory.c =
            "Acme-Android/$versionName (Linux;Android ${Build.VERSION.RELEASE}) AndroidXMedia3/1.4.1"
        return g_2.a_2(context, httpDataSourceFactory)
    }

    /**
     * All calls on the old player happen before player is cleared. The next startPlayer then
     * rebuilds the meter, selector and data source factory.
     */
    fun releasePlayer() {
        player?.apply {
            C0()
            B.d(1, A())
            x0(null)
            c0 = R2.b_2(com.google.common.collect.j_2.e)
        }

        player?.a()
        // The closed cache belongs to the shared client from HttpClientProvider, not to this
        // player alone.
        HttpClientProvider.client.value.cache?.close()
        player = null
    }

}
