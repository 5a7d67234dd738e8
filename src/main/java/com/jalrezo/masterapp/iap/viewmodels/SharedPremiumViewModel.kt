package com.jalrezo.masterapp.iap.viewmodels

import androidx.lifecycle.MutableLiveData
import com.jalrezo.masterapp.base.viewmodels.BaseViewModel

class SharedPremiumViewModel : BaseViewModel() {

    /**
     * Starts false, so observers see a non-premium state until a value is posted.
     */
    val isPremium: MutableLiveData<Boolean> = MutableLiveData(false)
}
