package com.evdavio.feature.syrevik.ui.presentation

import androidx.appcompat.app.AppCompatActivity

/** The SyreVik game's screen, opened by its CTA; its composables (app.syrevik.ui) are not in the build yet. */
class SyreVikActivity : AppCompatActivity()
