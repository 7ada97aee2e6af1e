package com.evdavio.feature.inbox.ui.views.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evdavio.bettingapp.R
import com.evdavio.feature.inbox.ui.views.fragments.CustomerInboxFragment

/** The customer inbox: it hosts the message list ([CustomerInboxFragment]), which opens a message in its place. */
class CustomerInboxActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_inbox)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, CustomerInboxFragment()).commit()
        }
    }

    companion object {
        @JvmField val stable = 0
    }
}
