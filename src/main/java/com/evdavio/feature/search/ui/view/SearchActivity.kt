package com.evdavio.feature.search.ui.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.ui.callbacks2.ViewActionHandler
import com.evdavio.bettingapp.databinding.ActivitySearchBinding

/** The search screen: its result pages under tabs, a progress bar while a search runs, and the error view when it fails. */
class SearchActivity : AppCompatActivity() {

    lateinit var binding: ActivitySearchBinding

    val viewModel: SearchActivityViewModel by viewModels()

    /** The factory of this screen's view models. */
    val viewModelFactory: ViewModelProvider.Factory
        get() = defaultViewModelProviderFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.tabsHidden.observe(this) { ViewActionHandler(this, 9)(it) }
    }
}
