package app.handlers

import androidx.lifecycle.ViewModel

/** The PIN lock's view model, under the key PinFragmentInjector maps to its factory. */
class PinBlockState : ViewModel()
