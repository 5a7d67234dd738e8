package com.jalrezo.masterapp.onboarding.viewmodels

import app.viewmodel2.SortingViewModel

/** The older onboarding app card's view model (written from its callers: the fragment and its binding hold it; nothing is read from it). */
class OnboardingAppCardViewModel : SortingViewModel()
