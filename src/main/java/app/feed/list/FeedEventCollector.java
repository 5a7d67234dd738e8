/*
 * Collects AuthResult values from a feed flow and turns each into view model events. Every value
 * first updates the loading or refreshing flag, depending on which mode the collector was built
 * for, then the offline flag. Only Offline and Success results carry a FeedList whose feeds are
 * sent as UpdateFeedList, while the other kinds are just logged.
 */
package app.feed.list;

import android.util.Log;

import kotlin.NoWhenBranchMatchedException;

import app.feed.FeedList;

import kotlin.Unit;

import app.auth.AuthResult;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class FeedEventCollector implements FlowCollector {
    public final boolean refreshing;
    public final FeedListViewModel viewModel;

    public FeedEventCollector(boolean z, FeedListViewModel feedListViewModel) {
        this.refreshing = z;
        this.viewModel = feedListViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation Continuation) {
        AuthResult result = (AuthResult) value;
        Log.d("bla", "collecting getFeedsUseCase with result: " + result);
        boolean z = this.refreshing;
        FeedListViewModel feedListViewModel = this.viewModel;
        // A refresh run reports progress through UpdateRefreshing and a first load through
        // UpdateLoading, so each indicator follows only its own mode.
        if (z) {
            feedListViewModel.sendEvent(new UpdateRefreshing(result.isLoading()));
        } else {
            feedListViewModel.sendEvent(new UpdateLoading(result.isLoading()));
        }
        feedListViewModel.sendEvent(new UpdateOffline(result.isOffline()));
        if (result instanceof AuthResult.BusinessRuleError) {
            Log.d("bla", "business rule error " + ((AuthResult.BusinessRuleError) result).getError());
        } else if (result instanceof AuthResult.Failure) {
            Log.d("bla", "error " + ((AuthResult.Failure) result).getError());
        } else if (result instanceof AuthResult.Loading) {
            Log.d("bla", "loading state " + ((AuthResult.Loading) result).isLoading());
        } else if (result instanceof AuthResult.Offline) {
            AuthResult.Offline offline = (AuthResult.Offline) result;
            Log.d("bla", "is offline result: " + offline.getData());
            // The cast runs before the type test: data of another type throws ClassCastException
            // here, while null data fails the test and ends in NoWhenBranchMatchedException.
            FeedList feedList = (FeedList) offline.getData();
            if (feedList instanceof FeedList) {
                feedListViewModel.sendEvent(new UpdateFeedList(feedList.feeds));
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else if (result instanceof AuthResult.Success) {
            FeedList feedList = (FeedList) ((AuthResult.Success) result).getData();
            if (feedList instanceof FeedList) {
                feedListViewModel.sendEvent(new UpdateFeedList(feedList.feeds));
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            // Any AuthResult subtype not listed above ends collection with
            // NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
