package com.jalrezo.masterapp.tools.items.brix_acid

import androidx.fragment.app.Fragment

/**
 * The Brix acid correction's screen, in no file of the first commit: written plain from the call of
 * `app.onboarding.ViewModelFactoryLambda` (its last branch: the view-model factory). The graph's
 * `brixAcidCorrectionFragment` names no class yet.
 */
class BrixAcidCorrectionFragment : Fragment()
