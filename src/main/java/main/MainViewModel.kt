package main

import androidx.lifecycle.ViewModel

/** The main screen's view model (written from `app.callbacks.ComposeSwitchLambda` kind 18, which passes one; no member is called). */
class MainViewModel : ViewModel()
