/*
 * Binds the all-recordings layout to a ProjectAllRecordingsViewModel. The recordingsAvailable flag
 * switches between the recordings RecyclerView and a no-recordings text. The
 * showFermentationPointDescription flag, combined with whether the allRecordings list has items,
 * shows or hides two description text views. Observable changes and setViewModel OR bits into
 * mDirtyFlags under the instance lock and request a rebind. executeBindings then snapshots and
 * clears those bits, re-reads only the expressions whose inputs changed, re-registers the
 * observables it read and writes the affected views. Bits 0x1, 0x2, 0x4 and 0x8 track the three
 * observed fields and the view model, and 0x10 means everything is stale.
 */
package com.jalrezo.masterapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt;
import com.jalrezo.masterapp.database.models.ProjectDataWithProject;
import com.jalrezo.masterapp.projects.all_recordings.viewmodels.ProjectAllRecordingsViewModel;
import com.jalrezo.masterapp.utils.ProjectTextUtil;

import java.util.List;

public class FragmentProjectAllRecordingsBindingImpl extends FragmentProjectAllRecordingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id table, every bound view is found through its binding tag. The five slots are
        // 0 for the root, 1 for the no-recordings text, 2 for the RecyclerView, and 3 and 4 for
        // the two description text views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView noRecordingsText;

    public FragmentProjectAllRecordingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                   @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentProjectAllRecordingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots are reserved: 0 for showFermentationPointDescription, 1 for
        // allRecordings, 2 for recordingsAvailable and 3 for the view model itself. These numbers
        // must match both the updateRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 4
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (RecyclerView) bindings[2]
        );
        this.allRecordingsZalraNexDesc.setTag(null);
        this.allRecordingsZalraNexLearnMore.setTag(null);
        this.fragmentBatchAllRecordingsRecyclerView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noRecordingsText = (TextView) bindings[1];
        this.noRecordingsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x10, which lies inside both the 0x1b and 0x1c masks and is the only bit
            // that makes executeBindings write the no-recordings text.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (88 == variableId) {
            setViewModel((ProjectAllRecordingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ProjectAllRecordingsViewModel ViewModel) {
        // Registering in slot 3 moves the listener from any previous view model to this one, so
        // the new view model's own change events reach onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 lies in both the 0x1b and 0x1c masks, so a new view model re-evaluates both
            // visibility groups. It does not rewrite the text, which needs 0x10.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that variable 88 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot, so each case casts to the type registered under
        // that slot number.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelShowFermentationPointDescription((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeViewModelAllRecordings((LiveData<List<ProjectDataWithProject>>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelRecordingsAvailable((ObservableBoolean) object, fieldId);
            }
            case 3: {
                return onChangeViewModel((ProjectAllRecordingsViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelShowFermentationPointDescription(ObservableBoolean ViewModelShowFermentationPointDescription, int fieldId) {
        // Only field id 0 is acted on; any other id returns false and marks nothing dirty.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelAllRecordings(LiveData<List<ProjectDataWithProject>> ViewModelAllRecordings, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelRecordingsAvailable(ObservableBoolean ViewModelRecordingsAvailable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(ProjectAllRecordingsViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change that arrives while
        // views are being written sets fresh bits and gets its own later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowFermentationPointDescriptionGet = false;
        ProjectAllRecordingsViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAllRecordingsGetValueIsEmpty = false;
        ObservableBoolean viewModelShowFermentationPointDescription = null;
        int viewModelRecordingsAvailableIsTrueViewVISIBLEViewGONE = 0;
        LiveData<List<ProjectDataWithProject>> viewModelAllRecordings = null;
        int viewModelRecordingsAvailableIsTrueNoRecordingsTextVisibilityViewGONEViewVISIBLE = 0;
        ObservableBoolean viewModelRecordingsAvailable = null;

        // Starts as false and stays false when the view model or its recordingsAvailable is null,
        // since get() is then never called.
        java.lang.Boolean viewModelRecordingsAvailableBoolean = false;
        List<ProjectDataWithProject> viewModelAllRecordingsValue = null;
        java.lang.Boolean viewModelAllRecordingsValueIsEmpty = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRecordingsAvailable = false;


        // 0x1f covers all five tracking bits: the three fields, the view model and the
        // full-invalidate bit.
        if ((dirtyFlags & 0x1fL) != 0) {
                // 0x1b is 0x10|0x8|0x2|0x1, so the description visibility is recomputed on a full
                // invalidate, a new view model, a new allRecordings value or a changed
                // showFermentationPointDescription.
                if ((dirtyFlags & 0x1bL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showFermentationPointDescription
                            viewModelShowFermentationPointDescription = viewModel.getShowFermentationPointDescription();
                        }
                        // Registration repeats on every qualifying pass so that slot 0 follows
                        // whichever observable the current view model returns.
                        updateRegistration(0, viewModelShowFermentationPointDescription);


                        if (viewModelShowFermentationPointDescription != null) {
                            // read viewModel.showFermentationPointDescription.get()
                            viewModelShowFermentationPointDescriptionGet = viewModelShowFermentationPointDescription.get();
                        }
                    // Records the branch in local bits 0x40 (flag true) or 0x20 (flag false); only
                    // 0x40 leads to reading allRecordings below.
                    if((dirtyFlags & 0x1bL) != 0) {
                        if(viewModelShowFermentationPointDescriptionGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                }
                // 0x1c is 0x10|0x8|0x4: a full invalidate, a new view model or a changed
                // recordingsAvailable.
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.recordingsAvailable
                            viewModelRecordingsAvailable = viewModel.getRecordingsAvailable();
                        }
                        updateRegistration(2, viewModelRecordingsAvailable);


                        if (viewModelRecordingsAvailable != null) {
                            // read viewModel.recordingsAvailable.get()
                            viewModelRecordingsAvailableBoolean = viewModelRecordingsAvailable.get();
                        }
                        androidxDatabindingViewDataBindingSafeUnboxViewModelRecordingsAvailable = ViewDataBinding.safeUnbox(viewModelRecordingsAvailableBoolean);
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelRecordingsAvailable) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.recordingsAvailable.get()) ? View.VISIBLE : View.GONE
                        viewModelRecordingsAvailableIsTrueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelRecordingsAvailable) ? (View.VISIBLE) : (View.GONE));
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.recordingsAvailable.get()) ? View.GONE : View.VISIBLE
                        viewModelRecordingsAvailableIsTrueNoRecordingsTextVisibilityViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelRecordingsAvailable) ? (View.GONE) : (View.VISIBLE));
                }

        }
            // Runs only when showFermentationPointDescription was true in this pass. Only then is
            // the allRecordings LiveData read and registered in slot 1; when the flag is false the
            // list is not consulted.
            if ((dirtyFlags & 0x40L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.allRecordings
                        viewModelAllRecordings = viewModel.getAllRecordings();
                    }
                    updateLiveDataRegistration(1, viewModelAllRecordings);


                    if (viewModelAllRecordings != null) {
                        // read viewModel.allRecordings.getValue()
                        viewModelAllRecordingsValue = viewModelAllRecordings.getValue();
                    }


                    // A null LiveData or a null value leaves isEmpty as null. safeUnbox turns that
                    // into false, so the list counts as not empty.
                    if (viewModelAllRecordingsValue != null) {
                        // read viewModel.allRecordings.getValue().isEmpty()
                        viewModelAllRecordingsValueIsEmpty = viewModelAllRecordingsValue.isEmpty();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.allRecordings.getValue().isEmpty())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAllRecordingsGetValueIsEmpty = ViewDataBinding.safeUnbox(viewModelAllRecordingsValueIsEmpty);
            }

        if (((dirtyFlags & 0x1bL) != 0)) {
            // Flag true with a list of 3 items: isEmpty is false, so the result is true. Flag true
            // with an empty list: the result is false. Flag true with a null list: the result is
            // true. Flag false skips this step and leaves the initial false.
            if(viewModelShowFermentationPointDescriptionGet) {
                    // read showFermentationPointDescription.get() && !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.allRecordings.getValue().isEmpty())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAllRecordingsGetValueIsEmpty = (viewModelShowFermentationPointDescriptionGet) && ((androidxDatabindingViewDataBindingSafeUnboxViewModelAllRecordingsGetValueIsEmpty) ? false : true);
            }
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // The isEmpty variable is reused to hold the combined result, which drives both
            // description views through the app's setVisibility adapter.
            BindingAdaptersKt.setVisibility(this.allRecordingsZalraNexDesc, androidxDatabindingViewDataBindingSafeUnboxViewModelAllRecordingsGetValueIsEmpty);
            BindingAdaptersKt.setVisibility(this.allRecordingsZalraNexLearnMore, androidxDatabindingViewDataBindingSafeUnboxViewModelAllRecordingsGetValueIsEmpty);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // With recordingsAvailable true, the RecyclerView is VISIBLE and the no-recordings
            // text is GONE; with false it is the reverse, so exactly one of the two is VISIBLE.
            this.fragmentBatchAllRecordingsRecyclerView.setVisibility(viewModelRecordingsAvailableIsTrueViewVISIBLEViewGONE);
            this.noRecordingsText.setVisibility(viewModelRecordingsAvailableIsTrueNoRecordingsTextVisibilityViewGONEViewVISIBLE);
        }
        // The text reads no observable, so it is written only when 0x10 is set, either from the
        // all-ones initial flags or from invalidateAll. The resource string passes through
        // ProjectTextUtil.singular with the app context before it is set.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setText(this.noRecordingsText, ProjectTextUtil.INSTANCE.singular(getRoot().getContext(), noRecordingsText.getResources().getString(R.string.project_detail_all_rec_no_recordings), true));
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
