/*
 * Runs one of four label or notes actions, chosen by mode. Each action launches a coroutine on the
 * view model's scope with its io dispatcher and resets the dialog states. The two MutableState
 * fields change meaning with mode. In mode 0 and in modes 3 and up, text holds the typed String
 * and selected a Boolean flag. In modes 1 and 2, text is the Boolean flag and selected holds the
 * item to delete. invoke does not wait for the launched work, so the states are cleared before any
 * save or delete has finished.
 */
package app.ui.recording;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LiveData;

import app.brewing.project.LabelEntity;

import app.measure4.DeleteLabelContinuation;
import app.measure4.DeleteRecordingLabelContinuation;
import app.measure4.LabelEntry;
import app.measure4.ProjectMeasureViewModel;
import app.measure4.SaveLabelContinuation;
import app.measure4.SaveNotesContinuation;

import com.jalrezo.masterapp.data.model.local.RecordingLabel;


import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
public final class RecordingActionHandler implements Function0 {
    public final MutableState selected, text;
    public final AdditionalValuesScreenScope viewModel;
    public final int mode;

    public RecordingActionHandler(MutableState text, MutableState selected, AdditionalValuesScreenScope additionalValuesScreenScope, int mode) {
        this.mode = mode;
        this.text = text;
        this.selected = selected;
        this.viewModel = additionalValuesScreenScope;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            // Mode 0 saves a new label. The flag is still set to false and the text cleared below,
            // even when the typed text is null.
            case 0:
                MutableState mutableState = this.text;
                String label = (String) mutableState.getValue();
                if (label != null) {
                    // Trims whitespace, then keeps at most 15 characters: "  Hello world, long
                    // label " becomes "Hello world, lo".
                    String trimmedLabel = kotlin.text.StringsKt.take(kotlin.text.StringsKt.trim((CharSequence) label).toString(), 15);
                    ProjectMeasureViewModel viewModel = this.viewModel.getViewModel();
                    // getClass() acts as a null check: it throws NullPointerException if
                    // getViewModel returned null, before any work is launched.
                    viewModel.getClass();
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), viewModel.getIo(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveLabelContinuation(trimmedLabel, viewModel, null));
                }
                this.selected.setValue(false);
                mutableState.setValue(null);
                break;
            // Mode 1, which DeleteButton uses, hides the dialog first. It then deletes the
            // selected LabelEntity only if one is set; a null selection leaves nothing else to do.
            case 1:
                this.text.setValue(false);
                MutableState mutableState2 = this.selected;
                LabelEntity labelEntity = (LabelEntity) mutableState2.getValue();
                if (labelEntity != null) {
                    ProjectMeasureViewModel viewModel2 = this.viewModel.getViewModel();
                    viewModel2.getClass();
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), viewModel2.getIo(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteLabelContinuation(viewModel2, labelEntity, null));
                    mutableState2.setValue(null);
                    break;
                }
                break;
            // Mode 2 deletes a RecordingLabel. If that label's entry is the selected one, the
            // general-type entry is marked selected before the delete is launched.
            case 2:
                this.text.setValue(false);
                MutableState mutableState3 = this.selected;
                RecordingLabel recordingLabel = (RecordingLabel) mutableState3.getValue();
                if (recordingLabel != null) {
                    ProjectMeasureViewModel viewModel3 = this.viewModel.getViewModel();
                    viewModel3.getClass();
                    LiveData liveData = viewModel3.getLabelsLive();
                    // If labelsLive has no value yet, the reselection is skipped, but the delete
                    // below still runs.
                    List list = (List) liveData.getValue();
                    if (list != null) {
                        Iterator it = list.iterator();
                        Object found;
                        while (true) {
                            if (!it.hasNext()) {
                                found = null;
                                break;
                            }
                            found = it.next();
                            // Takes the first entry whose label equals the one being deleted,
                            // compared with RecordingLabel.equals.
                            if (((LabelEntry) found).label.equals(recordingLabel)) {
                                break;
                            }
                        }
                        LabelEntry labelEntry = (LabelEntry) found;
                        // A selected label is being removed: select the general label instead
                        if (labelEntry != null && labelEntry.selected) {
                            List list2 = (List) liveData.getValue();
                            if (list2 != null) {
                                Iterator it2 = list2.iterator();
                                Object fallback;
                                while (true) {
                                    if (!it2.hasNext()) {
                                        fallback = null;
                                        break;
                                    }
                                    fallback = it2.next();
                                    // Picks the first entry whose default type is general. If
                                    // there is none, no entry becomes selected.
                                    if (((LabelEntry) fallback).label.getDefaultType() == RecordingLabel.DefaultType.general) {
                                        break;
                                    }
                                }
                                LabelEntry labelEntry2 = (LabelEntry) fallback;
                                if (labelEntry2 != null) {
                                    // The flag is set on the entry object itself. No new value is
                                    // set on labelsLive here.
                                    labelEntry2.selected = true;
                                }
                            }
                        }
                    }
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel3), viewModel3.getIo(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteRecordingLabelContinuation(viewModel3, recordingLabel, null));
                    mutableState3.setValue(null);
                    break;
                }
                break;
            // Every mode from 3 up saves notes the same way mode 0 saves a label, but keeps up to
            // 50 characters. A 60-character note, after trimming, keeps its first 50.
            default:
                MutableState mutableState4 = this.text;
                String notes = (String) mutableState4.getValue();
                if (notes != null) {
                    String trimmedNotes = kotlin.text.StringsKt.take(kotlin.text.StringsKt.trim((CharSequence) notes).toString(), 50);
                    ProjectMeasureViewModel viewModel4 = this.viewModel.getViewModel();
                    viewModel4.getClass();
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel4), viewModel4.getIo(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveNotesContinuation(trimmedNotes, viewModel4, null));
                }
                this.selected.setValue(false);
                mutableState4.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
