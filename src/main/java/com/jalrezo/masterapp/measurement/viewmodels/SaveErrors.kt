package com.jalrezo.masterapp.measurement.viewmodels

/** No single fitting project: the user picks the project to save to. */
class PickProjectError : Throwable()

/** The reading can't be saved (NaN values): the user measures again. */
class StartAnotherMeasurement : Throwable()

/** Saved; the screen may ask for a rating. */
class ShowRating : Throwable()
