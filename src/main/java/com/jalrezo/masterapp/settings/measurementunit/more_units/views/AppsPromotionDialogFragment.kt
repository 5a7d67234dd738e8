package com.jalrezo.masterapp.settings.measurementunit.more_units.views

import androidx.fragment.app.DialogFragment

/**
 * The more-units promotion as a dialog, written from its callers: `app.deviceupdate.ViewModelFactoryLambda` kind 17
 * (its view-model factory) and `StoreOwnerLambda` kind 23 (its view-model store). Its body is in no file of the tree
 * (the graph's `appsPromotionDialog` shows `AppsPromotionFragment`), so it is a plain dialog fragment.
 */
class AppsPromotionDialogFragment : DialogFragment()
