package com.jalrezo.masterapp.tools.items.beer_abv

import androidx.fragment.app.Fragment

/**
 * The beer ABV tool's screen (`beerAbvFragment`), in no file of the first commit: written plain from the call of
 * `app.onboarding.ViewModelFactoryLambda` kind 19 (its view-model factory). No tool definition opens it.
 * (`app.callbacks.LambdaDispatcher`, out, reads it as a tool screen with a value cache.)
 */
class ToolBeerAbvFragment : Fragment()
