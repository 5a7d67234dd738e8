package com.jalrezo.masterapp.settings.calculations.smartref.viewmodels

import com.jalrezo.masterapp.base.viewmodels.BaseViewModel

/**
 * Holds no state of its own beyond what BaseViewModel provides.
 */
class AlcoholCalculationSmartRefViewModel : BaseViewModel()
