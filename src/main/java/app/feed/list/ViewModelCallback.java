/*
 * Zero-argument handler bound to a FeedListViewModel that either sends the EasyDens2ActionThree
 * effect (kind 0) or starts a feed refresh (any other kind).
 */
package app.feed.list;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ViewModelCallback implements Function0 {
    public final int kind;
    public final FeedListViewModel viewModel;

    public ViewModelCallback(FeedListViewModel feedListViewModel, int i) {
        this.kind = i;
        this.viewModel = feedListViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.sendEffect(EasyDens2ActionThree.INSTANCE);
                return Unit.INSTANCE;
            default:
                FeedListViewModel feedListViewModel = this.viewModel;
                // The refreshing flag is sent before launching, so the indicator turns on at once
                // rather than waiting for the first collected result.
                feedListViewModel.sendEvent(new UpdateRefreshing(true));
                // Runs FeedLoadCollector in viewModelScope, so the load is cancelled when the view
                // model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(feedListViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FeedLoadCollector(feedListViewModel, null));
                return Unit.INSTANCE;
        }
    }
}
