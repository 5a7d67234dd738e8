package com.jalrezo.masterapp.base.viewmodels

import androidx.databinding.BaseObservable

/**
 * Base of the view models of single list rows; a row binding observes its view model, so it is an
 * Observable.
 */
abstract class BaseItemViewModel : BaseObservable()
