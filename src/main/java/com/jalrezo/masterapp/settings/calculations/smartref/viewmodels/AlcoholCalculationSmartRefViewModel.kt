/*
 * Adds nothing to SortingViewModel; all its behaviour comes from that base class unchanged.
 */
package com.jalrezo.masterapp.settings.calculations.smartref.viewmodels

import app.viewmodel2.SortingViewModel

class AlcoholCalculationSmartRefViewModel : SortingViewModel()
