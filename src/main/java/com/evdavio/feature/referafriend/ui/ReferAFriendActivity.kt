package com.evdavio.feature.referafriend.ui

import androidx.appcompat.app.AppCompatActivity

/** Refer a friend. Thin for now: its screen (app.referafriend.ui.RafScreenKt) is not in the build yet. */
class ReferAFriendActivity : AppCompatActivity()
