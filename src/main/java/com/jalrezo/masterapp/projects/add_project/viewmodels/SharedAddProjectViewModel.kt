/*
 * Holds a bindable style icon name; every assignment, even of an unchanged value, notifies data
 * binding through BR.styleIconName.
 */
package com.jalrezo.masterapp.projects.add_project.viewmodels

import androidx.databinding.Bindable
import com.jalrezo.masterapp.BR
import app.viewmodel2.SortingViewModel

class SharedAddProjectViewModel : SortingViewModel() {
    @get:Bindable
    var styleIconName: String? = null
        set(value) {
            field = value

            notifyPropertyChanged(BR.styleIconName)
        }
}
