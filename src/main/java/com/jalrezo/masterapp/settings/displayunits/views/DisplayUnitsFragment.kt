package com.jalrezo.masterapp.settings.displayunits.views

import androidx.fragment.app.Fragment

/**
 * The settings' display-units screen (graph destination `displayUnitsFragment`), written from its callers:
 * `app.deviceupdate.ViewModelFactoryLambda` kind 6 (its view-model factory) and `StoreOwnerLambda` kind 9 (its
 * view-model store). Its body is in no file of the tree, so it is a plain fragment.
 */
class DisplayUnitsFragment : Fragment()
