package com.evdavio.raf.v2.ui

import androidx.appcompat.app.AppCompatActivity

/** Refer a friend, second version. Thin for now: its screen (app.referral.ui.RafScreen) is not in the build yet. */
class ReferAFriendV2Activity : AppCompatActivity()
