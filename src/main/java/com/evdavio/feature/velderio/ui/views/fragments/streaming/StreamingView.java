/*
 * Custom FrameLayout that plays a stream onto a SurfaceView under an overlay of play and pause
 * buttons and a progress spinner. The constructor inflates the layout, wires the click handlers
 * and reads the autoStart attribute. togglePlayback builds a new PlayerEngine on the surface
 * holder and posts the start of streamUrl to the engine's handler. stopPlayback stops and releases
 * that engine's MediaPlayer. The started and stopped flags decide which button updateControls
 * shows, and streamUrl is read when playback starts, so it must be assigned before then.
 */
package com.evdavio.feature.velderio.ui.views.fragments.streaming;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.evdavio.feature.velderio.R;

import playback.PlayerEngine;

import viewattrs.StreamingViewAttrs;

import timber.log.Timber;

public class StreamingView extends FrameLayout {

    public static final int INITIAL_STATE = 0;

    public final SurfaceView surfaceView;
    public final SurfaceHolder surfaceHolder;
    public final FrameLayout overlayLayout;
    public final boolean autoStart;
    public final ImageButton playButton;
    public final ImageButton pauseButton;
    public final ProgressBar progressBar;
    public Handler mainHandler;
    public PlayerEngine player;
    public boolean started = false;
    /**
     * Starts true, so updateControls shows the play button before anything has played.
     */
    public boolean stopped = true;
    public boolean forceRestartWhenResume;
    public String streamUrl;

    public StreamingViewListener listener;

    public StreamingView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_streaming, this, true);

        this.overlayLayout = findViewById(R.id.streaming_overlay_layout);
        playButton = findViewById(R.id.streaming_overlay_play_button);
        pauseButton = findViewById(R.id.streaming_overlay_pause_button);
        progressBar = findViewById(R.id.streaming_overlay_progress);
        surfaceView = findViewById(R.id.streaming_contents_surface_view);
        // Tapping the video only shows the overlay again, with the button that matches the stopped
        // flag.
        surfaceView.setOnClickListener(v -> updateControls());
        playButton.setOnClickListener(v -> {
            togglePlayback();
            updateControls();
            progressBar.setVisibility(View.VISIBLE);
        });
        pauseButton.setOnClickListener(v -> {
            stopPlayback();
            updateControls();
            progressBar.setVisibility(View.GONE);
        });
        findViewById(R.id.streaming_error_button).setOnClickListener(v -> togglePlayback());

        Resources.Theme theme = context.getTheme();
        TypedArray a = theme.obtainStyledAttributes(attrs, StreamingViewAttrs.ATTRS, 0, 0);
        try {
            // Index 0 is the first attribute in StreamingViewAttrs.ATTRS, and true is used when
            // the layout omits it.
            this.autoStart = a.getBoolean(0, true);
        } finally {
            a.recycle();
        }

        // The spinner starts visible, and runOnMainThread later hides it if playback has not
        // started.
        progressBar.setVisibility(View.VISIBLE);

        surfaceHolder = surfaceView.getHolder();
    }

    public final void runOnMainThread() {
        // Each call creates a new main-looper Handler and replaces the field. The posted runnable
        // runs once on the UI thread, and when started is false it refreshes the controls and
        // hides the spinner.
        mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    updateControls();
                    progressBar.setVisibility(View.GONE);
                }
                mainHandler.removeCallbacks(this);
            }
        });
    }

    /** The play button's start: the controls follow and the spinner shows while the stream loads. */
    public final void launchStreaming() {
        togglePlayback();
        updateControls();
        progressBar.setVisibility(View.VISIBLE);
    }

    public final void updateControls() {
        overlayLayout.setVisibility(View.VISIBLE);
        if (!stopped) {
            playButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.VISIBLE);
        } else {
            playButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.GONE);
        }
    }

    public final void togglePlayback() {
        if (!started) {
            // Any earlier engine's MediaPlayer is released before a new engine replaces player.
            // Clearing stopped then makes updateControls show the pause button.
            stopPlayback();
            stopped = false;

            PlayerEngine engine = new PlayerEngine(new PlayerEngine.StreamCallback() {
            }, surfaceHolder);
            player = engine;

            // Loading the stream runs on the player's own handler
            String url = streamUrl;
            engine.handler.post(() -> engine.start(url));

            runOnMainThread();
        } else {
            updateControls();
            progressBar.setVisibility(View.GONE);
        }
    }

    public final void stopPlayback() {
        if (player != null) {
            MediaPlayer mediaPlayer = player.mediaPlayer;
            if (mediaPlayer != null) {
                // MediaPlayer.stop throws IllegalStateException when the player is in a state that
                // cannot be stopped. The exception is logged and release still goes ahead.
                try {
                    mediaPlayer.stop();
                } catch (IllegalStateException e) {
                    Timber.e(e, "stop: player engine has not been initialized", new Object[0]);
                }
                player.mediaPlayer.release();
                // Nulling the reference makes a second stopPlayback skip the stop and release.
                player.mediaPlayer = null;
            }
            // stopped is set only when a player exists, so calling this before any engine is built
            // leaves the flag unchanged.
            stopped = true;
        }
    }

    public void setForceRestartWhenResume(boolean forceRestartWhenResume) {
        this.forceRestartWhenResume = forceRestartWhenResume;
    }

    public void setStreamingViewListener(StreamingViewListener listener) {
        this.listener = listener;
    }


    /**
     * Callbacks for start, stop and retry events. The view stores the one given to
     * setStreamingViewListener.
     */
    public interface StreamingViewListener {
        void onStart();

        void onStop();

        void onRetry();
    }
}
