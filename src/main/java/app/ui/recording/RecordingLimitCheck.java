/*
 * Decides what happens when a new entry is requested. If enabled is false, it only sets pending.
 * If limit has reached maxCount, it sets limitReached. Otherwise it either opens the dialog or
 * posts a limit signal to the view model, depending on the premium value and the threshold.
 */
package app.ui.recording;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
public final class RecordingLimitCheck implements Function0 {
    public final MutableState enabled;
    public final MutableState limitReached;
    public final int limit, maxCount, threshold;
    public final AdditionalValuesScreenScope viewModel;
    public final MutableState pending, showDialog;

    public RecordingLimitCheck(int limit, int maxCount, MutableState limitReached, AdditionalValuesScreenScope additionalValuesScreenScope, int threshold, MutableState showDialog, MutableState enabled, MutableState pending) {
        this.limit = limit;
        this.maxCount = maxCount;
        this.limitReached = limitReached;
        this.viewModel = additionalValuesScreenScope;
        this.threshold = threshold;
        this.showDialog = showDialog;
        this.enabled = enabled;
        this.pending = pending;
    }

    @Override
    public final Object invoke() {
        if (((Boolean) this.enabled.getValue()).booleanValue()) {
            int maxCount = this.maxCount;
            int limit = this.limit;
            if (limit >= maxCount) {
                this.limitReached.setValue(true);
            } else {
                AdditionalValuesScreenScope additionalValuesScreenScope = this.viewModel;
                // The premium flow is read first, every time this branch runs, and threshold is
                // compared only when that value is false. Without premium, limit 3 with threshold
                // 5 opens the dialog, while limit 7 posts the limit signal instead.
                if (((Boolean) app.ble.coroutines.BlockingFirst.blockingFirst(additionalValuesScreenScope.getViewModel().getDataStoreRepository().getPremiumFlow())).booleanValue() || limit < this.threshold) {
                    this.showDialog.setValue(true);
                } else {
                    additionalValuesScreenScope.getViewModel().getLimitReachedLive().postValue(true);
                }
            }
        } else {
            this.pending.setValue(true);
        }
        return Unit.INSTANCE;
    }
}
