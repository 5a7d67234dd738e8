/*
 * Holds one LiveData premium flag, starting false, for observers sharing this view model.
 */
package com.jalrezo.masterapp.iap.viewmodels

import androidx.lifecycle.MutableLiveData
import app.viewmodel2.SortingViewModel

class SharedPremiumViewModel : SortingViewModel() {

    val isPremium: MutableLiveData<Boolean> = MutableLiveData(false)
}
