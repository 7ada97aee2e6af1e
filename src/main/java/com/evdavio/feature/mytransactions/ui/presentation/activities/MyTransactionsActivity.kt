package com.evdavio.feature.mytransactions.ui.presentation.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import binding.ViewBinding
import transactionsbinding.TransactionsBinding

/** The customer's transactions, one tab of [TransactionsBinding.tabSelector] per kind. */
class MyTransactionsActivity : AppCompatActivity() {

    lateinit var binding: ViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TransactionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
