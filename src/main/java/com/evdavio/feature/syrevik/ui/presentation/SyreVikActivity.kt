package com.evdavio.feature.syrevik.ui.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import app.composables.ActionFunction0
import app.syrevik.model.SyreVikParams
import app.syrevik.ui.SyreVikContent
import com.google.gson.Gson

/**
 * The lucky dip wheel's screen, opened by its CTA with the wheel's outcomes and odds as the JSON
 * "PARAMS" extra. Closing it (which first posts a SyreVikClosedEvent on the bus), or betting again, goes back to where the lucky dip was placed.
 */
class SyreVikActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = Gson().fromJson(intent.getStringExtra("PARAMS"), SyreVikParams::class.java) ?: return finish()
        setContent { SyreVikContent(params, onClose = { ActionFunction0(this, 2)() }, betAgain = ::finish) }
    }
}
