/*
 * Sorting view model whose untyped public state starts as an empty Kotlin list.
 */
package app.ui.compose;

import app.viewmodel2.SortingViewModel;

public final class ViewModelStateHolder extends SortingViewModel {
    public Object state = kotlin.collections.CollectionsKt.emptyList();
}
