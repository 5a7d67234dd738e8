package recording

import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.projects.recordings.BaseViewModelFragment

/**
 * The recording screens' Hilt-style base (missing, written from its caller EditRecordingFragment): a Compose
 * screen whose view model comes from the app's graph, as the recordings list's base gives it.
 */
abstract class BaseRecordingFragment<VM : SortingViewModel> : BaseViewModelFragment<VM>()
