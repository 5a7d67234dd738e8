package com.jalrezo.masterapp.projects.add_project.viewmodels

import com.jalrezo.masterapp.base.viewmodels.BaseViewModel

/**
 * No state or behaviour of its own beyond BaseViewModel.
 */
class ChooseProjectStyleIconViewModel : BaseViewModel()
