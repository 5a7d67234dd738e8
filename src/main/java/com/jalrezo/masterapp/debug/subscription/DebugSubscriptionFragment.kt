package com.jalrezo.masterapp.debug.subscription

import androidx.fragment.app.Fragment

/**
 * The debug menu's subscription screen (`debugSubscriptionFragment`), in no file of the first commit: written plain
 * from its callers (the graph's destination, `app.onboarding.ViewModelFactoryLambda` kind 7, which asks only for its
 * view-model factory); it shows nothing of its own.
 */
class DebugSubscriptionFragment : Fragment()
