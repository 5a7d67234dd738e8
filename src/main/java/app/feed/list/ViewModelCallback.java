package app.feed.list;

import launcher.CoroutineLauncher;

import androidx.lifecycle.w0_2;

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
        // Kind 0 only sends an effect, and any other kind starts a reload.
        switch (this.kind) {
            case 0:
                this.viewModel.sendEffect(EasyDens2ActionThree.INSTANCE);
                return Unit.INSTANCE;
            default:
                FeedListViewModel feedListViewModel = this.viewModel;
                // Refreshing is set to true before the launch, so it comes before anything
                // FeedLoadCollector sends.
                feedListViewModel.sendEvent(new UpdateRefreshing(true));
                CoroutineLauncher.launch(w0_2.k(feedListViewModel), null, null, new FeedLoadCollector(feedListViewModel, null), 3);
                return Unit.INSTANCE;
        }
    }
}
