package com.evdavio.feature.floatingvideoplayer.ui.activities

import androidx.appcompat.app.AppCompatActivity

/** The video player shown full screen; back leaves it. */
class FullScreenPlayerActivity : AppCompatActivity()
