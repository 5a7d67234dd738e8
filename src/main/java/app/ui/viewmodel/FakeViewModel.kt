package app.ui.viewmodel

import androidx.lifecycle.ViewModel

/** Written from its one caller (`app.batches.DispatchingContent` kind 0 passes it to `BatchList`); its body is in no file. */
class FakeViewModel : ViewModel()
