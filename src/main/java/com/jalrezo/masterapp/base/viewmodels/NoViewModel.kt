/*
 * Stateless SortingViewModel for screens that need a view model type but keep no state.
 */
package com.jalrezo.masterapp.base.viewmodels

import app.viewmodel2.SortingViewModel
import androidx.annotation.Keep

@Keep
class NoViewModel : SortingViewModel()
