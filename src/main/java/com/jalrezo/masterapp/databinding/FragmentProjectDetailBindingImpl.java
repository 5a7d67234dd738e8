/*
 * Binds the project detail screen's views to a ProjectDetailViewModel and keeps them in step with
 * its observable fields and LiveData lists. The constructor takes each view from the array that
 * mapBindings fills and then schedules a first full bind. setViewModel, or setVariable with id 88,
 * installs the view model. executeBindings reads the values and writes texts, an icon tint and
 * visibilities. All of this shares the 64-bit dirty mask mDirtyFlags, guarded by synchronizing on
 * this: the change handlers, setViewModel and invalidateAll set bits, and executeBindings copies
 * and clears the mask, then updates only the views whose bits are set. Bits 0 to 15 follow single
 * observables, bit 16 the view model itself and bit 17 a full rebind, and every observable read's
 * mask includes bits 16 and 17.
 */
package com.jalrezo.masterapp.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt;
import com.jalrezo.masterapp.database.models.ZenmeVan;
import com.jalrezo.masterapp.database.models.ProjectData;
import com.jalrezo.masterapp.enums.JalreZoApp;
import com.jalrezo.masterapp.projects.project_detail.viewmodels.ProjectDetailViewModel;
import com.jalrezo.masterapp.utils.ProjectTextUtil;

import java.util.List;

/**
 * Views exposed as fields such as abvMeasurementsCard, and the mViewModel field, are inherited
 * from FragmentProjectDetailBinding. This class keeps private references to the other views that
 * executeBindings writes.
 */
public class FragmentProjectDetailBindingImpl extends FragmentProjectDetailBinding  {

    /**
     * No included layouts are declared, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots 26 to 39 of the bindings array so mapBindings can place
        // those views by id. None of these slots is written in executeBindings; they are only
        // handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_batch_detail_temp_graph_tv, 26);
        sViewsWithIds.put(R.id.fragment_batch_detail_abv_graph_tv, 27);
        sViewsWithIds.put(R.id.originalGravityCard, 28);
        sViewsWithIds.put(R.id.finalGravityCard, 29);
        sViewsWithIds.put(R.id.fragment_batch_detail_final_gravity_tv, 30);
        sViewsWithIds.put(R.id.abvCard, 31);
        sViewsWithIds.put(R.id.attenuationCard, 32);
        sViewsWithIds.put(R.id.allRecordingsContainer, 33);
        sViewsWithIds.put(R.id.recentMeasurementsCard, 34);
        sViewsWithIds.put(R.id.recentMeasurementsLayout, 35);
        sViewsWithIds.put(R.id.fragment_project_detail_records_container, 36);
        sViewsWithIds.put(R.id.addMeasurementButton, 37);
        sViewsWithIds.put(R.id.abvMeasurementsLayout, 38);
        sViewsWithIds.put(R.id.abvRecordingsSectionTitle, 39);
    }
    // views
    private final android.widget.FrameLayout rootFrame;
    /**
     * Each of these private views comes from a fixed slot of the bindings array, set once in the
     * constructor. executeBindings changes their text or visibility.
     */
    private final android.widget.LinearLayout graphContainer;
    private final android.widget.LinearLayout finalGravityContainer;
    private final android.widget.TextView finalGravityValue;
    private final android.widget.TextView finalGravityUnitView;
    private final android.widget.LinearLayout sg2020DetailsContainer;
    private final android.widget.TextView abvValue;
    private final android.widget.TextView attenuationValue;
    private final android.widget.TextView noRecordingsText;
    private final android.widget.TextView recentMeasurementsTitleView;
    private final android.widget.TextView notesText;
    private final android.widget.TextView deviceTypeText;
    private final android.widget.TextView dataGraphNotice;
    private final android.widget.LinearLayout fermentationContainer;
    private final android.widget.ImageView originalGravityIcon;
    private final android.widget.LinearLayout originalGravityContainer;
    private final android.widget.TextView originalGravityValue;
    private final android.widget.TextView gravityUnitView;
    private final android.widget.LinearLayout sg2020Container;

    /**
     * mapBindings walks the root view and fills an array of 40 slots, placing views by their
     * binding tags and by the id table above. The array is then handed to the private constructor.
     */
    public FragmentProjectDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass receives its views in a fixed slot order, so changing an index here or in
     * sViewsWithIds moves a field onto another view. The casts throw ClassCastException if a slot
     * holds a different widget type.
     */
    private FragmentProjectDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 17
            , (androidx.cardview.widget.CardView) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.RelativeLayout) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.webkit.WebView) bindings[2]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[34]
            , (android.widget.LinearLayout) bindings[35]
            );
        // Each view whose state is bound gets setTag(null) after it is taken from the array. The
        // views that are only referenced by id keep their tags.
        this.abvMeasurementsCard.setTag(null);
        this.abvRecordings.setTag(null);
        this.fragmentBatchDetailAbvShowAll.setTag(null);
        this.fragmentBatchDetailFinalGravityIv.setTag(null);
        this.fragmentBatchDetailShowAllTv2.setTag(null);
        this.fragmentBatchDetailWebview.setTag(null);
        // Slot 0 is the root FrameLayout itself.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.graphContainer = (android.widget.LinearLayout) bindings[1];
        this.graphContainer.setTag(null);
        this.finalGravityContainer = (android.widget.LinearLayout) bindings[11];
        this.finalGravityContainer.setTag(null);
        this.finalGravityValue = (android.widget.TextView) bindings[12];
        this.finalGravityValue.setTag(null);
        this.finalGravityUnitView = (android.widget.TextView) bindings[13];
        this.finalGravityUnitView.setTag(null);
        this.sg2020DetailsContainer = (android.widget.LinearLayout) bindings[14];
        this.sg2020DetailsContainer.setTag(null);
        this.abvValue = (android.widget.TextView) bindings[15];
        this.abvValue.setTag(null);
        this.attenuationValue = (android.widget.TextView) bindings[16];
        this.attenuationValue.setTag(null);
        this.recentMeasurementsTitleView = (android.widget.TextView) bindings[17];
        this.recentMeasurementsTitleView.setTag(null);
        this.noRecordingsText = (android.widget.TextView) bindings[19];
        this.noRecordingsText.setTag(null);
        this.notesText = (android.widget.TextView) bindings[24];
        this.notesText.setTag(null);
        this.deviceTypeText = (android.widget.TextView) bindings[25];
        this.deviceTypeText.setTag(null);
        this.dataGraphNotice = (android.widget.TextView) bindings[3];
        this.dataGraphNotice.setTag(null);
        this.fermentationContainer = (android.widget.LinearLayout) bindings[4];
        this.fermentationContainer.setTag(null);
        this.originalGravityIcon = (android.widget.ImageView) bindings[5];
        this.originalGravityIcon.setTag(null);
        this.originalGravityContainer = (android.widget.LinearLayout) bindings[6];
        this.originalGravityContainer.setTag(null);
        this.originalGravityValue = (android.widget.TextView) bindings[7];
        this.originalGravityValue.setTag(null);
        this.gravityUnitView = (android.widget.TextView) bindings[8];
        this.gravityUnitView.setTag(null);
        this.sg2020Container = (android.widget.LinearLayout) bindings[9];
        this.sg2020Container.setTag(null);
        this.noAbvMeasurementsContainer.setTag(null);
        // invalidateAll runs last because the first executeBindings it schedules dereferences
        // every view field assigned above.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns the mask to bit 17 alone, replacing any pending bits instead of OR-ing them in.
     * Nothing is lost, because every observable read in executeBindings includes bit 17 in its
     * mask and so rereads everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        // requestRebind schedules executeBindings rather than running it inline, so several
        // invalidations before the next frame collapse into one pass.
        requestRebind();
    }

    /**
     * Any set bit, including a view-model or invalidate bit with no observable change, counts as a
     * pending binding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for variable id 88, which routes to setViewModel. Any other id returns
     * false and leaves state untouched. For id 88 a value of the wrong type throws
     * ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 88 is the only variable id this binding accepts.
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.projects.project_detail.viewmodels.ProjectDetailViewModel) variable);
        }
        else {
            // Unknown ids are reported back as not set, so a caller can tell the variable is not
            // part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Installing a view model registers it as local id 16, stores it, marks bit 16 and schedules a
     * rebind. Bit 16 is part of every read mask, so the next executeBindings rereads all sixteen
     * observables from the new object. Passing null is allowed: executeBindings then falls back to
     * null texts and false flags.
     */
    @Override
    public void setViewModel(com.jalrezo.masterapp.projects.project_detail.viewmodels.ProjectDetailViewModel ViewModel) {
        // updateRegistration drops the listener on the previously registered view model for id 16
        // and attaches one to the new object. Later notifications from it arrive in onFieldChange
        // as local id 16.
        updateRegistration(16, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps bits that were already pending for single observables.
            mDirtyFlags |= 0x10000L;
        }
        // Tells listeners on this binding that variable 88 changed, after the field is updated so
        // they read the new value.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    /**
     * The local id here is the index passed to updateRegistration or updateLiveDataRegistration in
     * executeBindings, so each handler sets bit 1 shifted left by that index. Returning true makes
     * the base class schedule a rebind; ids outside 0 to 16 return false and are ignored. The
     * casts are unchecked and rely on each id always being registered with the same observable
     * type.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasOriginalGravityBatchData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelDeviceTypeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHigherResolutionActive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelDataForGraphNotValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelAbvText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsSg2020((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelAbvRecordings((androidx.lifecycle.LiveData<java.util.List<com.jalrezo.masterapp.database.models.ZenmeVan>>) object, fieldId);
            case 7 :
                return onChangeViewModelRecentMeasurementsTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelFinalGravityUnitText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelOriginalGravityText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelFinalGravityText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelNotes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelActiveProjectDatas((androidx.lifecycle.LiveData<java.util.List<com.jalrezo.masterapp.database.models.ProjectData>>) object, fieldId);
            case 13 :
                return onChangeViewModelIsFermentationUnit((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelAttenuationText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelGravityUnitText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModel((com.jalrezo.masterapp.projects.project_detail.viewmodels.ProjectDetailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * For every handler below, ObservableBoolean and ObservableField report a set() as field id 0,
     * so only that id marks the bit; other field ids return false. Local id 0 sets 0x1, which only
     * drives the tint of the final-gravity icon.
     */
    private boolean onChangeViewModelHasOriginalGravityBatchData(androidx.databinding.ObservableBoolean ViewModelHasOriginalGravityBatchData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1 sets 0x2, which only rewrites the text of deviceTypeText.
     */
    private boolean onChangeViewModelDeviceTypeText(androidx.databinding.ObservableField<java.lang.String> ViewModelDeviceTypeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2 sets 0x4. The original-gravity mask 0x30204 and the final-gravity mask 0x30404
     * both contain it, so a change here reformats both gravity values.
     */
    private boolean onChangeViewModelHigherResolutionActive(androidx.databinding.ObservableBoolean ViewModelHigherResolutionActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3 sets 0x8. That bit is in the masks for the graph notice, the web view (0x31008)
     * and the graph container (0x33008).
     */
    private boolean onChangeViewModelDataForGraphNotValid(androidx.databinding.ObservableBoolean ViewModelDataForGraphNotValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4 sets 0x10, which only rewrites abvValue.
     */
    private boolean onChangeViewModelAbvText(androidx.databinding.ObservableField<java.lang.String> ViewModelAbvText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5 sets 0x20, which toggles the two unit views against the two sg2020 containers.
     */
    private boolean onChangeViewModelIsSg2020(androidx.databinding.ObservableBoolean ViewModelIsSg2020, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6 sets 0x40 when the LiveData list of ZenmeVan entries emits. That bit drives the
     * three ABV list visibilities.
     */
    private boolean onChangeViewModelAbvRecordings(androidx.lifecycle.LiveData<java.util.List<com.jalrezo.masterapp.database.models.ZenmeVan>> ViewModelAbvRecordings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7 sets 0x80, which only rewrites recentMeasurementsTitleView.
     */
    private boolean onChangeViewModelRecentMeasurementsTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelRecentMeasurementsTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8 sets 0x100, which only rewrites finalGravityUnitView.
     */
    private boolean onChangeViewModelFinalGravityUnitText(androidx.databinding.ObservableField<java.lang.String> ViewModelFinalGravityUnitText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 9 sets 0x200. That bit updates the original-gravity text and also the icon and
     * container visibilities, which depend on whether the text is empty.
     */
    private boolean onChangeViewModelOriginalGravityText(androidx.databinding.ObservableField<java.lang.String> ViewModelOriginalGravityText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 10 sets 0x400, which updates the final-gravity text, icon visibility and container
     * visibility.
     */
    private boolean onChangeViewModelFinalGravityText(androidx.databinding.ObservableField<java.lang.String> ViewModelFinalGravityText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 11 sets 0x800, which rewrites notesText, falling back to a placeholder when the
     * notes are empty.
     */
    private boolean onChangeViewModelNotes(androidx.databinding.ObservableField<java.lang.String> ViewModelNotes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 12 sets 0x1000 when the ProjectData list emits. That bit is in the masks for the
     * show-all and no-recordings views, the web view and the graph container.
     */
    private boolean onChangeViewModelActiveProjectDatas(androidx.lifecycle.LiveData<java.util.List<com.jalrezo.masterapp.database.models.ProjectData>> ViewModelActiveProjectDatas, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 13 sets 0x2000, which feeds the fermentation container and, together with the
     * active list, the graph container.
     */
    private boolean onChangeViewModelIsFermentationUnit(androidx.databinding.ObservableBoolean ViewModelIsFermentationUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 14 sets 0x4000, which only rewrites attenuationValue.
     */
    private boolean onChangeViewModelAttenuationText(androidx.databinding.ObservableField<java.lang.String> ViewModelAttenuationText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 15 sets 0x8000, which only rewrites gravityUnitView.
     */
    private boolean onChangeViewModelGravityUnitText(androidx.databinding.ObservableField<java.lang.String> ViewModelGravityUnitText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 16 sets 0x10000 when the view model itself notifies field id 0, which rereads every
     * observable exactly as replacing the view model does.
     */
    private boolean onChangeViewModel(com.jalrezo.masterapp.projects.project_detail.viewmodels.ProjectDetailViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First each observable whose bit, or bit 16 or 17, is set is reread,
     * re-registered and turned into a view value. Derived conditions OR higher bits into the local
     * dirtyFlags copy to gate dependent reads. Then each view is written only when its mask
     * matches. The placeholder 0 given to skipped values is never applied, because each setter
     * uses the same mask as the read that computes its value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits in mDirtyFlags and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once so the whole pass works against one object, even if
        // setViewModel runs meanwhile.
        ProjectDetailViewModel viewModel = mViewModel;
        boolean hasActiveProjectDatas;
        boolean notesEmpty;
        List<ProjectData> activeProjectDatasValue;
        boolean isFermentationUnit;
        String gravityUnitTextGet;
        LiveData<List<ProjectData>> viewModelActiveProjectDatas;
        int dataGraphNoticeVisibility;
        int finalGravityContainerVisibility;
        boolean abvRecordingsEmpty;
        int originalGravityContainerVisibility;
        int originalGravityIconVisibility;
        String attenuationTextGet;
        boolean isBrewMeister;
        String recentMeasurementsTitleGet;
        String originalGravityTextGet;
        int showAllVisibility;
        String abvTextGet;
        String deviceTypeTextGet;
        boolean higherResolutionActive;
        int finalGravityIconTint;
        int noRecordingsVisibility;
        boolean dataForGraphNotValidGet;
        int finalGravityIconVisibility;
        int fermentationContainerVisibility;
        boolean abvRecordingsNotEmpty;
        String finalGravityUnitTextGet;
        ObservableBoolean viewModelDataForGraphNotValid;
        String notesTextGet;
        String finalGravityTextGet;
        int sg2020HiddenVisibility;
        int sg2020ShownVisibility;

        // 0x3ffff covers bits 0 to 17. If none of them is set, every value takes its default and
        // no setter below fires.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            // read viewModel.hasOriginalGravityBatchData
            long hasOriginalGravityFlags = dirtyFlags & 0x30001L;
            // The mask 0x30001 is bit 0 plus bits 16 and 17. For example, a call to setViewModel
            // sets 0x10000, which matches and rereads the flag.
            if (hasOriginalGravityFlags != 0) {
                // A null view model yields a null observable and a false value; passing null to
                // updateRegistration leaves id 0 without a listener.
                ObservableBoolean viewModelHasOriginalGravityBatchData = (viewModel != null) ? viewModel.getHasOriginalGravityBatchData() : null;
                // Re-registering on every read lets the binding follow a view model that hands out
                // a new observable instance; the listener then sits on the current one.
                updateRegistration(0, viewModelHasOriginalGravityBatchData);
                boolean hasOriginalGravityBatchDataGet = (viewModelHasOriginalGravityBatchData != null) ? viewModelHasOriginalGravityBatchData.get() : false;
                if (hasOriginalGravityFlags != 0) {
                    dirtyFlags |= hasOriginalGravityBatchDataGet ? 0x20000000000L : 0x10000000000L;
                }
                // getColorFromResource resolves the color against the icon view: fontBody when
                // original-gravity batch data exists, otherwise topNavigationBarDisabledButton.
                finalGravityIconTint = getColorFromResource(fragmentBatchDetailFinalGravityIv, hasOriginalGravityBatchDataGet ? R.color.fontBody : R.color.topNavigationBarDisabledButton);
            } else {
                // This placeholder is not applied, since the tint setter is gated by the same mask
                // 0x30001.
                finalGravityIconTint = 0;
            }
            // read viewModel.deviceTypeText
            if ((dirtyFlags & 0x30002L) != 0) {
                // A null view model or a null field gives null text, which
                // TextViewBindingAdapter.setText receives as is.
                ObservableField<String> viewModelDeviceTypeText = (viewModel != null) ? viewModel.getDeviceTypeText() : null;
                updateRegistration(1, viewModelDeviceTypeText);
                deviceTypeTextGet = (viewModelDeviceTypeText != null) ? viewModelDeviceTypeText.get() : null;
            } else {
                deviceTypeTextGet = null;
            }
            // read viewModel.higherResolutionActive
            if ((dirtyFlags & 0x30604L) != 0) {
                // The mask 0x30604 includes bits 9 and 10 as well as 2. Both gravity texts need
                // this flag, so a change to either text also rereads it; for example, dirty bits
                // 0x200 alone still load higherResolutionActive.
                ObservableBoolean viewModelHigherResolutionActive = (viewModel != null) ? viewModel.getHigherResolutionActive() : null;
                updateRegistration(2, viewModelHigherResolutionActive);
                higherResolutionActive = (viewModelHigherResolutionActive != null) ? viewModelHigherResolutionActive.get() : false;
            } else {
                higherResolutionActive = false;
            }
            // read viewModel.dataForGraphNotValid
            long dataForGraphFlags = dirtyFlags & 0x30008L;
            // The mask 0x30008 is bit 3 plus bits 16 and 17; the value is kept for the web view
            // and graph decisions further down.
            if (dataForGraphFlags != 0) {
                viewModelDataForGraphNotValid = (viewModel != null) ? viewModel.getDataForGraphNotValid() : null;
                updateRegistration(3, viewModelDataForGraphNotValid);
                dataForGraphNotValidGet = (viewModelDataForGraphNotValid != null) ? viewModelDataForGraphNotValid.get() : false;
                if (dataForGraphFlags != 0) {
                    dirtyFlags |= dataForGraphNotValidGet ? 0x200000L : 0x100000L;
                }
                // The notice is shown only while the data is flagged as not valid for the graph;
                // otherwise it is GONE and takes no space.
                dataGraphNoticeVisibility = dataForGraphNotValidGet ? View.VISIBLE : View.GONE;
            } else {
                viewModelDataForGraphNotValid = null;
                dataForGraphNotValidGet = false;
                // 0 equals View.VISIBLE, but it is never applied here because the notice setter
                // shares the mask 0x30008.
                dataGraphNoticeVisibility = 0;
            }
            // read viewModel.abvText
            if ((dirtyFlags & 0x30010L) != 0) {
                // Null view model or field leaves abvTextGet null.
                ObservableField<String> viewModelAbvText = (viewModel != null) ? viewModel.getAbvText() : null;
                updateRegistration(4, viewModelAbvText);
                abvTextGet = (viewModelAbvText != null) ? viewModelAbvText.get() : null;
            } else {
                abvTextGet = null;
            }
            // read viewModel.isSg2020
            long sg2020Flags = dirtyFlags & 0x30020L;
            // The mask 0x30020 is bit 5 plus bits 16 and 17.
            if (sg2020Flags != 0) {
                ObservableBoolean viewModelIsSg2020 = (viewModel != null) ? viewModel.isSg2020() : null;
                updateRegistration(5, viewModelIsSg2020);
                // With no view model, isSg2020 is false, so the unit views are shown and the
                // sg2020 containers hidden.
                boolean isSg2020 = (viewModelIsSg2020 != null) ? viewModelIsSg2020.get() : false;
                if (sg2020Flags != 0) {
                    if (isSg2020) {
                        dirtyFlags |= 0x200000000L | 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x100000000L | 0x4000000000000L;
                    }
                }
                // The two results are complementary: for isSg2020 true the unit views get GONE and
                // the sg2020 containers VISIBLE, and the reverse for false.
                sg2020HiddenVisibility = isSg2020 ? View.GONE : View.VISIBLE;
                sg2020ShownVisibility = isSg2020 ? View.VISIBLE : View.GONE;
            } else {
                sg2020ShownVisibility = 0;
                sg2020HiddenVisibility = 0;
            }
            // read viewModel.abvRecordings
            if ((dirtyFlags & 0x30040L) != 0) {
                // The ABV recordings are a LiveData list, so they are registered with
                // updateLiveDataRegistration instead of updateRegistration.
                LiveData<List<ZenmeVan>> viewModelAbvRecordings = (viewModel != null) ? viewModel.getAbvRecordings() : null;
                updateLiveDataRegistration(6, viewModelAbvRecordings);
                List<ZenmeVan> abvRecordingsValue = (viewModelAbvRecordings != null) ? viewModelAbvRecordings.getValue() : null;
                // A null list is treated as not empty. With no value yet, abvRecordingsEmpty is
                // false and abvRecordingsNotEmpty is true, so the list and show-all views get true
                // and the empty-state container gets false.
                abvRecordingsEmpty = (abvRecordingsValue != null) ? abvRecordingsValue.isEmpty() : false;
                abvRecordingsNotEmpty = !abvRecordingsEmpty;
            } else {
                abvRecordingsEmpty = false;
                abvRecordingsNotEmpty = false;
            }
            // read viewModel.recentMeasurementsTitle
            if ((dirtyFlags & 0x30080L) != 0) {
                // Null view model or field leaves the title null.
                ObservableField<String> viewModelRecentMeasurementsTitle = (viewModel != null) ? viewModel.getRecentMeasurementsTitle() : null;
                updateRegistration(7, viewModelRecentMeasurementsTitle);
                recentMeasurementsTitleGet = (viewModelRecentMeasurementsTitle != null) ? viewModelRecentMeasurementsTitle.get() : null;
            } else {
                recentMeasurementsTitleGet = null;
            }
            // read viewModel.finalGravityUnitText
            if ((dirtyFlags & 0x30100L) != 0) {
                // Null view model or field leaves the final-gravity unit text null.
                ObservableField<String> viewModelFinalGravityUnitText = (viewModel != null) ? viewModel.getFinalGravityUnitText() : null;
                updateRegistration(8, viewModelFinalGravityUnitText);
                finalGravityUnitTextGet = (viewModelFinalGravityUnitText != null) ? viewModelFinalGravityUnitText.get() : null;
            } else {
                finalGravityUnitTextGet = null;
            }
            // read viewModel.originalGravityText
            if ((dirtyFlags & 0x30204L) != 0) {
                // The mask 0x30204 reads the text when bit 2 changes too, since
                // higherResolutionText needs both values. Visibilities are recomputed only under
                // 0x30200. For example, dirty bits 0x4 alone reformat the value but leave both
                // visibilities alone.
                ObservableField<String> viewModelOriginalGravityText = (viewModel != null) ? viewModel.getOriginalGravityText() : null;
                updateRegistration(9, viewModelOriginalGravityText);
                originalGravityTextGet = (viewModelOriginalGravityText != null) ? viewModelOriginalGravityText.get() : null;
                long originalGravityFlags = dirtyFlags & 0x30200L;
                if (originalGravityFlags != 0) {
                    // "".equals(null) is false, so a null text counts as not empty: the container
                    // becomes VISIBLE and the icon INVISIBLE. Only the exact empty string reverses
                    // that.
                    boolean originalGravityTextNotEmpty = !"".equals(originalGravityTextGet);
                    boolean originalGravityTextEmpty = "".equals(originalGravityTextGet);
                    if (originalGravityFlags != 0) {
                        dirtyFlags |= originalGravityTextNotEmpty ? 0x20000000L : 0x10000000L;
                    }
                    if ((dirtyFlags & 0x30200L) != 0) {
                        dirtyFlags |= originalGravityTextEmpty ? 0x800000000L : 0x400000000L;
                    }
                    // INVISIBLE keeps the view's layout space, so the icon and the container swap
                    // in place without shifting neighbouring views.
                    originalGravityContainerVisibility = originalGravityTextNotEmpty ? View.VISIBLE : View.INVISIBLE;
                    originalGravityIconVisibility = originalGravityTextEmpty ? View.VISIBLE : View.INVISIBLE;
                } else {
                    originalGravityContainerVisibility = 0;
                    originalGravityIconVisibility = 0;
                }
            } else {
                originalGravityTextGet = null;
                originalGravityContainerVisibility = 0;
                originalGravityIconVisibility = 0;
            }
            // read viewModel.finalGravityText
            if ((dirtyFlags & 0x30404L) != 0) {
                // Like the original gravity, the final-gravity text is also read for bit 2 (mask
                // 0x30404), while its visibilities use 0x30400 only.
                ObservableField<String> viewModelFinalGravityText = (viewModel != null) ? viewModel.getFinalGravityText() : null;
                updateRegistration(10, viewModelFinalGravityText);
                finalGravityTextGet = (viewModelFinalGravityText != null) ? viewModelFinalGravityText.get() : null;
                long finalGravityFlags = dirtyFlags & 0x30400L;
                if (finalGravityFlags != 0) {
                    // As above, null counts as not empty; only "" shows the icon and hides the
                    // value container.
                    boolean finalGravityTextEmpty = "".equals(finalGravityTextGet);
                    boolean finalGravityTextNotEmpty = !"".equals(finalGravityTextGet);
                    if (finalGravityFlags != 0) {
                        dirtyFlags |= finalGravityTextEmpty ? 0x800000L : 0x400000L;
                    }
                    if ((dirtyFlags & 0x30400L) != 0) {
                        dirtyFlags |= finalGravityTextNotEmpty ? 0x8000000L : 0x4000000L;
                    }
                    // Both results use INVISIBLE rather than GONE, so the icon and the value share
                    // one layout slot.
                    finalGravityIconVisibility = finalGravityTextEmpty ? View.VISIBLE : View.INVISIBLE;
                    finalGravityContainerVisibility = finalGravityTextNotEmpty ? View.VISIBLE : View.INVISIBLE;
                } else {
                    finalGravityIconVisibility = 0;
                    finalGravityContainerVisibility = 0;
                }
            } else {
                finalGravityTextGet = null;
                finalGravityIconVisibility = 0;
                finalGravityContainerVisibility = 0;
            }
            // read viewModel.currentApp == JalreZoApp.brewMeister
            isBrewMeister = (dirtyFlags & 0x30000L) != 0
                    && ((viewModel != null) ? viewModel.getCurrentApp() : null) == JalreZoApp.brewMeister;
            // read viewModel.notes
            long notesFlags = dirtyFlags & 0x30800L;
            // The mask 0x30800 is bit 11 plus bits 16 and 17.
            if (notesFlags != 0) {
                ObservableField<String> viewModelNotes = (viewModel != null) ? viewModel.getNotes() : null;
                updateRegistration(11, viewModelNotes);
                notesTextGet = (viewModelNotes != null) ? viewModelNotes.get() : null;
                // TextUtils.isEmpty is true for both null and "", so either one later gets the
                // no-notes placeholder.
                notesEmpty = TextUtils.isEmpty(notesTextGet);
                if (notesFlags != 0) {
                    dirtyFlags |= notesEmpty ? 0x2000000000L : 0x1000000000L;
                }
            } else {
                // notesEmpty false here means the placeholder branch below cannot replace the null
                // text.
                notesTextGet = null;
                notesEmpty = false;
            }
            // read viewModel.activeProjectDatas.getValue().size() > 0
            if ((dirtyFlags & 0x31008L) != 0) {
                // The mask 0x31008 rereads the list when the graph-validity flag changes too,
                // since the web view depends on both.
                viewModelActiveProjectDatas = (viewModel != null) ? viewModel.getActiveProjectDatas() : null;
                updateLiveDataRegistration(12, viewModelActiveProjectDatas);
                activeProjectDatasValue = (viewModelActiveProjectDatas != null) ? viewModelActiveProjectDatas.getValue() : null;
                // A null LiveData or a null value counts as size 0. For example, an empty list and
                // no list both give false.
                hasActiveProjectDatas = ((activeProjectDatasValue != null) ? activeProjectDatasValue.size() : 0) > 0;
                if ((dirtyFlags & 0x31000L) != 0) {
                    if (hasActiveProjectDatas) {
                        dirtyFlags |= 0x80000000L | 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x40000000L | 0x1000000000000L;
                    }
                }
                if ((dirtyFlags & 0x31008L) != 0) {
                    // This bit gates the read of dataForGraphNotValid in the web-view check below,
                    // so that read happens only when the list has entries.
                    dirtyFlags |= hasActiveProjectDatas ? 0x800000000000L : 0x400000000000L;
                }
                if ((dirtyFlags & 0x31000L) != 0) {
                    // These two results are complementary: with entries the show-all view is
                    // VISIBLE and the no-recordings text GONE, and the reverse with an empty or
                    // missing list.
                    noRecordingsVisibility = hasActiveProjectDatas ? View.GONE : View.VISIBLE;
                    showAllVisibility = hasActiveProjectDatas ? View.VISIBLE : View.GONE;
                } else {
                    noRecordingsVisibility = 0;
                    showAllVisibility = 0;
                }
            } else {
                // With no read, the list stays null and the flag false, so later graph checks see
                // no data.
                activeProjectDatasValue = null;
                viewModelActiveProjectDatas = null;
                hasActiveProjectDatas = false;
                noRecordingsVisibility = 0;
                showAllVisibility = 0;
            }
            // read viewModel.isFermentationUnit
            long fermentationFlags = dirtyFlags & 0x33008L;
            // The mask 0x33008 covers the graph inputs (bits 3 and 12) as well as bit 13, because
            // the graph container depends on all three.
            if (fermentationFlags != 0) {
                ObservableBoolean viewModelIsFermentationUnit = (viewModel != null) ? viewModel.isFermentationUnit() : null;
                updateRegistration(13, viewModelIsFermentationUnit);
                isFermentationUnit = (viewModelIsFermentationUnit != null) ? viewModelIsFermentationUnit.get() : false;
                if (fermentationFlags != 0) {
                    // 0x80000 is set only for a fermentation unit, and it gates the list-size
                    // check for the fermentation graph below.
                    dirtyFlags |= isFermentationUnit ? 0x80000L : 0x40000L;
                }
                if ((dirtyFlags & 0x32000L) != 0) {
                    dirtyFlags |= isFermentationUnit ? 0x8000000000L : 0x4000000000L;
                }
                // The container is GONE only when bit 13's mask 0x32000 matches and the device is
                // not a fermentation unit; otherwise it gets 0, which is View.VISIBLE.
                if ((dirtyFlags & 0x32000L) != 0 && !isFermentationUnit) {
                    fermentationContainerVisibility = View.GONE;
                } else {
                    // Also reached when only bit 3 or 12 is dirty, but the container setter is
                    // then skipped because its mask is 0x32000.
                    fermentationContainerVisibility = 0;
                }
            } else {
                isFermentationUnit = false;
                fermentationContainerVisibility = 0;
            }
            // read viewModel.attenuationText
            if ((dirtyFlags & 0x34000L) != 0) {
                // Null view model or field leaves attenuationTextGet null.
                ObservableField<String> viewModelAttenuationText = (viewModel != null) ? viewModel.getAttenuationText() : null;
                updateRegistration(14, viewModelAttenuationText);
                attenuationTextGet = (viewModelAttenuationText != null) ? viewModelAttenuationText.get() : null;
            } else {
                attenuationTextGet = null;
            }
            // read viewModel.gravityUnitText
            if ((dirtyFlags & 0x38000L) != 0) {
                // Null view model or field leaves gravityUnitTextGet null.
                ObservableField<String> viewModelGravityUnitText = (viewModel != null) ? viewModel.getGravityUnitText() : null;
                updateRegistration(15, viewModelGravityUnitText);
                gravityUnitTextGet = (viewModelGravityUnitText != null) ? viewModelGravityUnitText.get() : null;
            } else {
                gravityUnitTextGet = null;
            }
        } else {
            // No low bit is set, so every value takes its default; the masks below then all miss,
            // and no view is touched.
            finalGravityUnitTextGet = null;
            abvRecordingsEmpty = false;
            finalGravityTextGet = null;
            finalGravityContainerVisibility = 0;
            sg2020HiddenVisibility = 0;
            showAllVisibility = 0;
            abvRecordingsNotEmpty = false;
            finalGravityIconVisibility = 0;
            higherResolutionActive = false;
            noRecordingsVisibility = 0;
            finalGravityIconTint = 0;
            isBrewMeister = false;
            gravityUnitTextGet = null;
            viewModelActiveProjectDatas = null;
            originalGravityTextGet = null;
            originalGravityContainerVisibility = 0;
            originalGravityIconVisibility = 0;
            viewModelDataForGraphNotValid = null;
            dataForGraphNotValidGet = false;
            fermentationContainerVisibility = 0;
            deviceTypeTextGet = null;
            recentMeasurementsTitleGet = null;
            attenuationTextGet = null;
            abvTextGet = null;
            sg2020ShownVisibility = 0;
            notesTextGet = null;
            hasActiveProjectDatas = false;
            isFermentationUnit = false;
            activeProjectDatasValue = null;
            notesEmpty = false;
            dataGraphNoticeVisibility = 0;
        }

        // !viewModel.dataForGraphNotValid, only read when there are active project datas
        boolean graphDataValid;
        // Bit 0x800000000000 is set above only when the active list has entries. So graphDataValid
        // is the negation of dataForGraphNotValid when there is data, and false otherwise.
        if ((dirtyFlags & 0x800000000000L) != 0) {
            // With a null view model the observable read earlier, or null, is kept; a null
            // observable leaves the flag at its earlier value.
            if (viewModel != null) {
                viewModelDataForGraphNotValid = viewModel.getDataForGraphNotValid();
            }
            updateRegistration(3, viewModelDataForGraphNotValid);
            if (viewModelDataForGraphNotValid != null) {
                dataForGraphNotValidGet = viewModelDataForGraphNotValid.get();
            }
            if ((dirtyFlags & 0x30008L) != 0) {
                dirtyFlags |= dataForGraphNotValidGet ? 0x200000L : 0x100000L;
            }
            // For example, a list of two entries with dataForGraphNotValid false gives
            // graphDataValid true.
            graphDataValid = !dataForGraphNotValidGet;
        } else {
            graphDataValid = false;
        }
        // empty notes show a placeholder text
        if ((dirtyFlags & 0x30800L) != 0) {
            // Only empty notes, null or "", are replaced, using the project_detail_no_notes_yet
            // string from notesText's resources.
            if (notesEmpty) {
                notesTextGet = notesText.getResources().getString(R.string.project_detail_no_notes_yet);
            }
        } else {
            // When bit 11's mask misses, notesText is not written.
            notesTextGet = null;
        }
        // viewModel.isFermentationUnit && viewModel.activeProjectDatas.getValue().size() > 0
        boolean showFermentationGraph;
        // 0x80000 was set only for a fermentation unit, so the active list is checked here only in
        // that case.
        if ((dirtyFlags & 0x80000L) != 0) {
            // When the view model is null, the LiveData reference obtained earlier is reused,
            // which is null in that case as well.
            LiveData<List<ProjectData>> activeProjectDatasForGraph = (viewModel != null) ? viewModel.getActiveProjectDatas()
                    : viewModelActiveProjectDatas;
            updateLiveDataRegistration(12, activeProjectDatasForGraph);
            if (activeProjectDatasForGraph != null) {
                activeProjectDatasValue = activeProjectDatasForGraph.getValue();
            }
            // For example, a fermentation unit with three active entries gives true; with an empty
            // list it gives false.
            showFermentationGraph = ((activeProjectDatasValue != null) ? activeProjectDatasValue.size() : 0) > 0;
        } else {
            showFermentationGraph = false;
        }
        // Uses the same mask as the graph container setter, so the result is only computed when
        // that container is rewritten.
        long graphFlags = dirtyFlags & 0x33008L;
        if (graphFlags != 0) {
            // Forcing false when the device is not a fermentation unit keeps the graph hidden even
            // if the 0x80000 branch was skipped.
            if (!isFermentationUnit) {
                showFermentationGraph = false;
            }
            if (graphFlags != 0) {
                // 0x2000000 marks that the fermentation graph may show, and it triggers the
                // validity reread just below.
                dirtyFlags |= showFermentationGraph ? 0x2000000L : 0x1000000L;
            }
        } else {
            showFermentationGraph = false;
        }
        // web view is shown when there are active project datas and the graph data is valid
        long webviewFlags = dirtyFlags & 0x31008L;
        // The web view's visibility depends on the active list and graph validity, but not on the
        // fermentation flag.
        int webviewVisibility;
        if (webviewFlags != 0) {
            // Shown only when there are entries and the data is valid. For example, two entries
            // with dataForGraphNotValid true give GONE, while the notice above turns VISIBLE.
            boolean showWebview = hasActiveProjectDatas ? graphDataValid : false;
            if (webviewFlags != 0) {
                dirtyFlags |= showWebview ? 0x200000000000L : 0x100000000000L;
            }
            webviewVisibility = showWebview ? View.VISIBLE : View.GONE;
        } else {
            webviewVisibility = 0;
        }
        // Runs only when the fermentation graph is allowed, and replaces graphDataValid with the
        // negation of the current dataForGraphNotValid.
        if ((dirtyFlags & 0x2000000L) != 0) {
            ObservableBoolean dataForGraphNotValidForGraph = (viewModel != null) ? viewModel.getDataForGraphNotValid()
                    : viewModelDataForGraphNotValid;
            updateRegistration(3, dataForGraphNotValidForGraph);
            if (dataForGraphNotValidForGraph != null) {
                dataForGraphNotValidGet = dataForGraphNotValidForGraph.get();
            }
            if ((dirtyFlags & 0x30008L) != 0) {
                dirtyFlags |= dataForGraphNotValidGet ? 0x200000L : 0x100000L;
            }
            // graphDataValid now reflects the validity flag for the fermentation graph case.
            graphDataValid = !dataForGraphNotValidGet;
        }
        // The graph container needs three things: a fermentation unit, at least one active entry,
        // and valid data. For example, a fermentation unit with three entries and
        // dataForGraphNotValid false gives VISIBLE, and any one condition failing gives GONE.
        long graphContainerFlags = dirtyFlags & 0x33008L;
        int graphContainerVisibility;
        if (graphContainerFlags != 0) {
            // Without the fermentation graph, a true value left over from the web-view check must
            // not show the container.
            if (!showFermentationGraph) {
                graphDataValid = false;
            }
            if (graphContainerFlags != 0) {
                dirtyFlags |= graphDataValid ? 0x80000000000L : 0x40000000000L;
            }
            graphContainerVisibility = graphDataValid ? View.VISIBLE : View.GONE;
        } else {
            graphContainerVisibility = 0;
        }

        // isBrewMeister is computed only when bit 16 or 17 is set, by comparing
        // viewModel.getCurrentApp() with JalreZoApp.brewMeister. currentApp is not observed, so a
        // change to it shows up only after setViewModel or invalidateAll.
        if ((dirtyFlags & 0x30000L) != 0) {
            // With a null view model isBrewMeister is false.
            BindingAdaptersKt.setVisibility(this.abvMeasurementsCard, isBrewMeister);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            // Both the list and its show-all view get the same flag, and the empty-state container
            // gets the opposite value except when the list is null, where the list and show-all
            // view get true and the container false.
            BindingAdaptersKt.setVisibility(this.abvRecordings, abvRecordingsNotEmpty);
            BindingAdaptersKt.setVisibility(this.fragmentBatchDetailAbvShowAll, abvRecordingsNotEmpty);
            BindingAdaptersKt.setVisibility(this.noAbvMeasurementsContainer, abvRecordingsEmpty);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            // The resolved color value, not a resource id, is passed to setImageTint.
            BindingAdaptersKt.setImageTint(this.fragmentBatchDetailFinalGravityIv, finalGravityIconTint);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            // The icon and the value container swap with INVISIBLE, so exactly one of them is
            // visible for any text.
            this.fragmentBatchDetailFinalGravityIv.setVisibility(finalGravityIconVisibility);
            this.finalGravityContainer.setVisibility(finalGravityContainerVisibility);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            // Updated together with the list-size check, so one of the two is always VISIBLE and
            // the other GONE.
            this.fragmentBatchDetailShowAllTv2.setVisibility(showAllVisibility);
            this.noRecordingsText.setVisibility(noRecordingsVisibility);
        }
        if ((dirtyFlags & 0x31008L) != 0) {
            // Written whenever the list or the validity flag changes, using the value from the
            // check above.
            this.fragmentBatchDetailWebview.setVisibility(webviewVisibility);
        }
        if ((dirtyFlags & 0x33008L) != 0) {
            // The container is rewritten whenever bit 3, 12 or 13 changes.
            this.graphContainer.setVisibility(graphContainerVisibility);
        }
        if ((dirtyFlags & 0x30404L) != 0) {
            // Receives the raw text and the resolution flag, and runs again when either one
            // changes.
            BindingAdaptersKt.higherResolutionText(this.finalGravityValue, finalGravityTextGet, higherResolutionActive);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            // The final-gravity unit label has its own observable, separate from gravityUnitText.
            TextViewBindingAdapter.setText(this.finalGravityUnitView, finalGravityUnitTextGet);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            // The two unit views hide and the two sg2020 containers show together, driven by the
            // single isSg2020 flag.
            this.finalGravityUnitView.setVisibility(sg2020HiddenVisibility);
            this.sg2020DetailsContainer.setVisibility(sg2020ShownVisibility);
            this.gravityUnitView.setVisibility(sg2020HiddenVisibility);
            this.sg2020Container.setVisibility(sg2020ShownVisibility);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            // Written only when bit 4, 16 or 17 is set.
            TextViewBindingAdapter.setText(this.abvValue, abvTextGet);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            // Written only when bit 14, 16 or 17 is set.
            TextViewBindingAdapter.setText(this.attenuationValue, attenuationTextGet);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            // Written only when bit 7, 16 or 17 is set.
            TextViewBindingAdapter.setText(this.recentMeasurementsTitleView, recentMeasurementsTitleGet);
        }
        // This text depends on no observable and is written only under bit 17, so it is set on the
        // first bind and after invalidateAll, not when the view model is replaced. It passes the
        // project_detail_no_recordings string and true to ProjectTextUtil.INSTANCE.singular with
        // the root context.
        if ((dirtyFlags & 0x20000L) != 0)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noRecordingsText, com.jalrezo.masterapp.utils.ProjectTextUtil.INSTANCE.singular(getRoot().getContext(),this.noRecordingsText.getResources().getString(R.string.project_detail_no_recordings), true));
        if ((dirtyFlags & 0x30800L) != 0) {
            // notesTextGet is either the notes or, for empty notes, the placeholder set above.
            TextViewBindingAdapter.setText(this.notesText, notesTextGet);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            // Written only when bit 1, 16 or 17 is set.
            TextViewBindingAdapter.setText(this.deviceTypeText, deviceTypeTextGet);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            // Uses the visibility computed in the first phase, whose mask is the same 0x30008.
            this.dataGraphNotice.setVisibility(dataGraphNoticeVisibility);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            // A fermentation unit leaves the container VISIBLE; otherwise it becomes GONE.
            this.fermentationContainer.setVisibility(fermentationContainerVisibility);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            // As with the final gravity, INVISIBLE keeps the icon and the container in the same
            // space.
            this.originalGravityIcon.setVisibility(originalGravityIconVisibility);
            this.originalGravityContainer.setVisibility(originalGravityContainerVisibility);
        }
        if ((dirtyFlags & 0x30204L) != 0) {
            // Rewritten on text, resolution-flag, view-model or full-rebind changes, matching the
            // read mask 0x30204.
            BindingAdaptersKt.higherResolutionText(this.originalGravityValue, originalGravityTextGet, higherResolutionActive);
        }
        if ((dirtyFlags & 0x38000L) != 0) {
            // Written only when bit 15, 16 or 17 is set.
            TextViewBindingAdapter.setText(this.gravityUnitView, gravityUnitTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasOriginalGravityBatchData
        flag 1 (0x2L): viewModel.deviceTypeText
        flag 2 (0x4L): viewModel.higherResolutionActive
        flag 3 (0x8L): viewModel.dataForGraphNotValid
        flag 4 (0x10L): viewModel.abvText
        flag 5 (0x20L): viewModel.isSg2020
        flag 6 (0x40L): viewModel.abvRecordings
        flag 7 (0x80L): viewModel.recentMeasurementsTitle
        flag 8 (0x100L): viewModel.finalGravityUnitText
        flag 9 (0x200L): viewModel.originalGravityText
        flag 10 (0x400L): viewModel.finalGravityText
        flag 11 (0x800L): viewModel.notes
        flag 12 (0x1000L): viewModel.activeProjectDatas
        flag 13 (0x2000L): viewModel.isFermentationUnit
        flag 14 (0x4000L): viewModel.attenuationText
        flag 15 (0x8000L): viewModel.gravityUnitText
        flag 16 (0x10000L): viewModel
        flag 17 (0x20000L): invalidateAll
    flag mapping end*/
}
