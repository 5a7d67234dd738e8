package com.jalrezo.masterapp.projects.add_project.viewmodels

import app.viewmodel2.SortingViewModel

/**
 * No state or behaviour of its own beyond SortingViewModel.
 */
class ChooseProjectStyleIconViewModel : SortingViewModel()
