/*
 * Binds a MeasureAbvViewModel to the ABV result screen: a headline ABV text, a beer-style button
 * and eight included result-item rows placed two per container. Each observable the view model
 * exposes, the model itself and each of the eight child bindings owns one bit in mDirtyFlags. A
 * listener callback arrives through onFieldChange, which sets that bit and returns true so a
 * rebind is scheduled. executeBindings then takes and clears the flags, re-reads only the model
 * values whose masks are hit, re-registers listeners on any observable it fetched, writes the
 * results into views and rows, and finally flushes each row's own pending bindings. Static titles,
 * units and resolution flags are written only on a full invalidation, which the constructor
 * triggers once.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt;

/**
 * mDirtyFlags starts as all ones and is always read or written under synchronized(this). Bits 0x1
 * to 0x8000 follow the local slots 0 to 15, 0x10000 means the model was set or replaced, 0x20000
 * to 0x400000 are model property ids, 0x800000 is the full refresh, and 0x1000000 and 0x2000000
 * are per-pass branch bits.
 */
public class LayoutMeasureAbvMeasureResultBindingImpl extends LayoutMeasureAbvMeasureResultBinding  {

    /**
     * Says which of the 19 binding slots come from included layouts. The containers in slots 2, 3,
     * 4 and 5 each include two copies of the result-item layout, filling slots 8-9, 10-11, 12-13
     * and 14-15, so mapBindings produces eight child bindings in total.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id rather than by a binding tag; they take slots 16, 17 and 18,
     * after the included layouts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 19 must match the slot count passed to mapBindings in the public constructor, because
        // each slot index used below is read from that array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(2, 
            new String[] {"layout_measure_abv_measure_result_item", "layout_measure_abv_measure_result_item"},
            new int[] {8, 9},
            new int[] {R.layout.layout_measure_abv_measure_result_item,
                R.layout.layout_measure_abv_measure_result_item});
        sIncludes.setIncludes(3, 
            new String[] {"layout_measure_abv_measure_result_item", "layout_measure_abv_measure_result_item"},
            new int[] {10, 11},
            new int[] {R.layout.layout_measure_abv_measure_result_item,
                R.layout.layout_measure_abv_measure_result_item});
        sIncludes.setIncludes(4, 
            new String[] {"layout_measure_abv_measure_result_item", "layout_measure_abv_measure_result_item"},
            new int[] {12, 13},
            new int[] {R.layout.layout_measure_abv_measure_result_item,
                R.layout.layout_measure_abv_measure_result_item});
        sIncludes.setIncludes(5, 
            new String[] {"layout_measure_abv_measure_result_item", "layout_measure_abv_measure_result_item"},
            new int[] {14, 15},
            new int[] {R.layout.layout_measure_abv_measure_result_item,
                R.layout.layout_measure_abv_measure_result_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // These three slots are passed straight to the base constructor and get no tag clearing
        // here.
        sViewsWithIds.put(R.id.detailResultValuesContainer, 16);
        sViewsWithIds.put(R.id.measureValueContainer, 17);
        sViewsWithIds.put(R.id.textView3, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The four containers hosting the included rows; this class uses them only to clear their
     * tags.
     */
    @NonNull
    private final android.widget.LinearLayout containerView2;
    @NonNull
    private final android.widget.LinearLayout containerView3;
    @NonNull
    private final android.widget.LinearLayout containerView4;
    @NonNull
    private final android.widget.LinearLayout containerView5;

    /**
     * mapBindings walks the inflated view tree once and returns an array indexed by slot, with
     * included rows already bound. The private constructor then unpacks that array.
     */
    public LayoutMeasureAbvMeasureResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutMeasureAbvMeasureResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of observable slots the base class tracks, matching the local field ids
        // 0 to 16 handled in onFieldChange. Slots 1 and 6 are TextViews, 7 is a LinearLayout, and
        // 8 to 15 are the included row bindings, passed in the order the base type declares them.
        super(bindingComponent, root, 17
            , (android.widget.TextView) bindings[1]
            , (android.widget.HorizontalScrollView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.jalrezo.masterapp.databinding.LayoutMeasureAbvMeasureResultItemBinding) bindings[14]
            , (com.jalrezo.masterapp.databinding.LayoutMeasureAbvMeasureResultItemBinding) bindings[12]
            , (com.jalrezo.masterapp.databinding.LayoutMeasureAbvMeasureResultItemBinding) bindings[13]
            , (com.jalrezo.masterapp.databinding.LayoutMeasureAbvMeasureResultItemBinding) bindings[8]
            , (com.jalrezo.masterapp.databinding.LayoutMeasureAbvMeasureResultItemBinding) bindings[9]
            , (com.jalrezo.masterapp.databinding.LayoutMeasureAbvMeasureResultItemBinding) bindings[10]
            , (com.jalrezo.masterapp.databinding.LayoutMeasureAbvMeasureResultItemBinding) bindings[11]
            , (com.jalrezo.masterapp.databinding.LayoutMeasureAbvMeasureResultItemBinding) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[18]
            );
        // A bound view carries the tag that let mapBindings find it. The tag is cleared once the
        // view sits in its slot, so it does not linger on the view.
        this.beerTypeButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerView2 = (android.widget.LinearLayout) bindings[2];
        this.containerView2.setTag(null);
        this.containerView3 = (android.widget.LinearLayout) bindings[3];
        this.containerView3.setTag(null);
        this.containerView4 = (android.widget.LinearLayout) bindings[4];
        this.containerView4.setTag(null);
        this.containerView5 = (android.widget.LinearLayout) bindings[5];
        this.containerView5.setTag(null);
        // Marks each included row as contained in this binding. This must happen before
        // invalidateAll at the end of the constructor, which calls into every row.
        setContainedBinding(this.resultDensity);
        setContainedBinding(this.resultFinalGravityPlato);
        setContainedBinding(this.resultFinalGravitySG);
        setContainedBinding(this.resultOgPlato);
        setContainedBinding(this.resultOgSG);
        setContainedBinding(this.resultRealExtractPlato);
        setContainedBinding(this.resultRealExtractSG);
        setContainedBinding(this.resultRefractiveIndex);
        this.resultValue.setTag(null);
        this.swipeUpContainer.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones initial word with the single full-refresh bit and schedules the
        // first pass. That pass writes the static labels and every value read from the model.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any partial bits are dropped. Bit 0x800000 is part of every mask
     * tested in executeBindings, so this one bit drives every branch. Each row is invalidated as
     * well, because its own bindings are flushed separately from this binding's flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800000L;
        }
        resultOgPlato.invalidateAll();
        resultOgSG.invalidateAll();
        resultRealExtractPlato.invalidateAll();
        resultRealExtractSG.invalidateAll();
        resultFinalGravityPlato.invalidateAll();
        resultFinalGravitySG.invalidateAll();
        resultDensity.invalidateAll();
        resultRefractiveIndex.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work if this binding's own word is non-zero or any of the eight rows has pending
     * work. Its own flags are checked first under the lock, and the check stops at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (resultOgPlato.hasPendingBindings()) {
            return true;
        }
        if (resultOgSG.hasPendingBindings()) {
            return true;
        }
        if (resultRealExtractPlato.hasPendingBindings()) {
            return true;
        }
        if (resultRealExtractSG.hasPendingBindings()) {
            return true;
        }
        if (resultFinalGravityPlato.hasPendingBindings()) {
            return true;
        }
        if (resultFinalGravitySG.hasPendingBindings()) {
            return true;
        }
        if (resultDensity.hasPendingBindings()) {
            return true;
        }
        if (resultRefractiveIndex.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 88 is accepted, and it is routed to setViewModel. Any other id leaves the
     * binding untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.measurement.measure_abv.viewmodels.MeasureAbvViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new model as slot 16 before storing it, so its property callbacks reach
     * onChangeViewModel. Bit 0x10000 is in every value mask of executeBindings, so replacing the
     * model re-reads every model value. A null model still marks everything dirty; each value then
     * binds as null, and the button visibility as false.
     */
    @Override
    public void setViewModel(@Nullable com.jalrezo.masterapp.measurement.measure_abv.viewmodels.MeasureAbvViewModel ViewModel) {
        updateRegistration(16, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Announces the change under the same id that setVariable accepts.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    /**
     * Forwards the owner to each of the eight rows so any observers inside them follow the same
     * lifecycle as this layout.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        resultOgPlato.setLifecycleOwner(lifecycleOwner);
        resultOgSG.setLifecycleOwner(lifecycleOwner);
        resultRealExtractPlato.setLifecycleOwner(lifecycleOwner);
        resultRealExtractSG.setLifecycleOwner(lifecycleOwner);
        resultFinalGravityPlato.setLifecycleOwner(lifecycleOwner);
        resultFinalGravitySG.setLifecycleOwner(lifecycleOwner);
        resultDensity.setLifecycleOwner(lifecycleOwner);
        resultRefractiveIndex.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a listener callback by the slot it was registered under. Slots 0, 3, 5, 8, 9, 10,
     * 13 and 14 hold model observables, 16 holds the model itself, and the remaining eight hold
     * the included rows. Returning true asks the base class to schedule a rebind; unknown slots
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSmartRefReady((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeResultRefractiveIndex((com.jalrezo.masterapp.databinding.LayoutMeasureAbvMeasureResultItemBinding) object, fieldId);
            case 2 :
                return onChangeResultFinalGravityPlato((com.jalrezo.masterapp.databinding.LayoutMeasureAbvMeasureResultItemBinding) object, fieldId);
            case 3 :
                return onChangeViewModelEasyDensReady((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeResultOgPlato((com.jalrezo.masterapp.databinding.LayoutMeasureAbvMeasureResultItemBinding) object, fieldId);
            case 5 :
                return onChangeViewModelResultDensityTemperature((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeResultDensity((com.jalrezo.masterapp.databinding.LayoutMeasureAbvMeasureResultItemBinding) object, fieldId);
            case 7 :
                return onChangeResultFinalGravitySG((com.jalrezo.masterapp.databinding.LayoutMeasureAbvMeasureResultItemBinding) object, fieldId);
            case 8 :
                return onChangeViewModelResultRefractiveIndexValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelCurrentBeerStyle((androidx.databinding.ObservableField<com.jalrezo.masterapp.enums.ABVBeerStyle>) object, fieldId);
            case 10 :
                return onChangeViewModelResultRefractiveIndexTemperature((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeResultOgSG((com.jalrezo.masterapp.databinding.LayoutMeasureAbvMeasureResultItemBinding) object, fieldId);
            case 12 :
                return onChangeResultRealExtractSG((com.jalrezo.masterapp.databinding.LayoutMeasureAbvMeasureResultItemBinding) object, fieldId);
            case 13 :
                return onChangeViewModelResultAbvToShow((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelResultDensityValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeResultRealExtractPlato((com.jalrezo.masterapp.databinding.LayoutMeasureAbvMeasureResultItemBinding) object, fieldId);
            case 16 :
                return onChangeViewModel((com.jalrezo.masterapp.measurement.measure_abv.viewmodels.MeasureAbvViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the observable's value changed, and any other id is ignored. Bit 0x1 lies in
     * mask 0x810009, so this re-evaluates the beer-style button's visibility.
     */
    private boolean onChangeViewModelSmartRefReady(androidx.databinding.ObservableBoolean ViewModelSmartRefReady, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Row bits such as 0x2 appear in none of the masks tested by executeBindings. Setting one only
     * makes the word non-zero so a pass runs, and the row itself is refreshed by executeBindingsOn
     * at the end of that pass.
     */
    private boolean onChangeResultRefractiveIndex(com.jalrezo.masterapp.databinding.LayoutMeasureAbvMeasureResultItemBinding ResultRefractiveIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Row bit 0x4; like the other row bits, its only effect is that a pass runs.
     */
    private boolean onChangeResultFinalGravityPlato(com.jalrezo.masterapp.databinding.LayoutMeasureAbvMeasureResultItemBinding ResultFinalGravityPlato, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 shares mask 0x810009 with smartRefReady, because both feed the button's visibility.
     */
    private boolean onChangeViewModelEasyDensReady(androidx.databinding.ObservableBoolean ViewModelEasyDensReady, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Row bit 0x10, whose only effect is that a pass runs.
     */
    private boolean onChangeResultOgPlato(com.jalrezo.masterapp.databinding.LayoutMeasureAbvMeasureResultItemBinding ResultOgPlato, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes the density row's temperature through mask 0x810020.
     */
    private boolean onChangeViewModelResultDensityTemperature(androidx.databinding.ObservableField<java.lang.String> ViewModelResultDensityTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Row bit 0x40, whose only effect is that a pass runs.
     */
    private boolean onChangeResultDensity(com.jalrezo.masterapp.databinding.LayoutMeasureAbvMeasureResultItemBinding ResultDensity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Row bit 0x80, whose only effect is that a pass runs.
     */
    private boolean onChangeResultFinalGravitySG(com.jalrezo.masterapp.databinding.LayoutMeasureAbvMeasureResultItemBinding ResultFinalGravitySG, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes the refractive-index row's value through mask 0x810100.
     */
    private boolean onChangeViewModelResultRefractiveIndexValue(androidx.databinding.ObservableField<java.lang.String> ViewModelResultRefractiveIndexValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 re-reads the style and rebuilds the button text through mask 0x810200; it does not
     * touch visibility.
     */
    private boolean onChangeViewModelCurrentBeerStyle(androidx.databinding.ObservableField<com.jalrezo.masterapp.enums.ABVBeerStyle> ViewModelCurrentBeerStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 refreshes the refractive-index row's temperature through mask 0x810400.
     */
    private boolean onChangeViewModelResultRefractiveIndexTemperature(androidx.databinding.ObservableField<java.lang.String> ViewModelResultRefractiveIndexTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Row bit 0x800, whose only effect is that a pass runs.
     */
    private boolean onChangeResultOgSG(com.jalrezo.masterapp.databinding.LayoutMeasureAbvMeasureResultItemBinding ResultOgSG, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Row bit 0x1000, whose only effect is that a pass runs.
     */
    private boolean onChangeResultRealExtractSG(com.jalrezo.masterapp.databinding.LayoutMeasureAbvMeasureResultItemBinding ResultRealExtractSG, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 refreshes the headline ABV text through mask 0x812000.
     */
    private boolean onChangeViewModelResultAbvToShow(androidx.databinding.ObservableField<java.lang.String> ViewModelResultAbvToShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 refreshes the density row's value through mask 0x814000.
     */
    private boolean onChangeViewModelResultDensityValue(androidx.databinding.ObservableField<java.lang.String> ViewModelResultDensityValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Row bit 0x8000, whose only effect is that a pass runs.
     */
    private boolean onChangeResultRealExtractPlato(com.jalrezo.masterapp.databinding.LayoutMeasureAbvMeasureResultItemBinding ResultRealExtractPlato, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each property id the model reports maps to one bit, and each bit gates one plain string
     * getter in executeBindings. Id 48 sets 0x20000 for original gravity in Plato, 49 sets 0x40000
     * for original gravity in SG, 52 sets 0x80000 for real extract in Plato, 53 sets 0x100000 for
     * real extract in SG, 46 sets 0x200000 for final gravity in Plato, and 47 sets 0x400000 for
     * final gravity in SG. Id 0 sets 0x10000, which re-reads everything; other ids set no bit and
     * return false.
     */
    private boolean onChangeViewModel(com.jalrezo.masterapp.measurement.measure_abv.viewmodels.MeasureAbvViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in four stages: snapshot the flags, fetch and register only the values whose masks are
     * hit, write them into the views and rows, then flush each row.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the word under the lock means a change that lands mid-pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resultFinalGravitySGString = null;
        java.lang.String ViewModelResultRefractiveIndexTemperatureGet = null;
        boolean smartRefReadyGet = false;
        java.lang.String ViewModelResultDensityValueGet = null;
        java.lang.String ViewModelResultRefractiveIndexValueGet = null;
        java.lang.String resultOGSGString = null;
        java.lang.String beerTypeButtonText = null;
        java.lang.String resultOGPlatoString = null;
        java.lang.String resultRealExtractSGString = null;
        androidx.databinding.ObservableBoolean easyDensReady = null;
        java.lang.String resultRealExtractPlatoString = null;
        boolean easyDensReadyGet = false;
        java.lang.String ViewModelResultDensityTemperatureGet = null;
        java.lang.String resultFinalGravityPlatoString = null;
        com.jalrezo.masterapp.enums.ABVBeerStyle currentBeerStyleGet = null;
        java.lang.String currentBeerStyleTitle = null;
        java.lang.String ViewModelResultAbvToShowGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelResultRefractiveIndexValue = null;
        androidx.databinding.ObservableField<com.jalrezo.masterapp.enums.ABVBeerStyle> currentBeerStyle = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelResultRefractiveIndexTemperature = null;
        androidx.databinding.ObservableBoolean smartRefReady = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelResultAbvToShow = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelResultDensityTemperature = null;
        // Read once into a local, so the whole pass uses a single model even if setViewModel runs
        // meanwhile.
        com.jalrezo.masterapp.measurement.measure_abv.viewmodels.MeasureAbvViewModel ViewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> ViewModelResultDensityValue = null;

        // 0xff6729 is the union of the model-observable bits with 0x10000 through 0x800000, so
        // changed rows alone skip fetching. For example, flags of 0x2 give 0x2 & 0xff6729 = 0, so
        // nothing is read from the model.
        if ((dirtyFlags & 0xff6729L) != 0) {


                // These string getters return plain values, not observables, so they are read but
                // never registered. They refresh only on their property id, on a model change or
                // on a full refresh; here that is mask 0x890000, made of bits 0x800000, 0x80000
                // and 0x10000.
                if ((dirtyFlags & 0x890000L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.resultRealExtractPlatoString
                            resultRealExtractPlatoString = ViewModel.getResultRealExtractPlatoString();
                        }
                }
                if ((dirtyFlags & 0x810009L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.easyDensReady
                            easyDensReady = ViewModel.getEasyDensReady();
                        }
                        // Registering slot 3 on every fetch keeps its listener on whatever
                        // observable the current model returns, including after the model is
                        // replaced.
                        updateRegistration(3, easyDensReady);


                        if (easyDensReady != null) {
                            // read ViewModel.easyDensReady.get()
                            easyDensReadyGet = easyDensReady.get();
                        }
                    // smartRefReady is only read when easyDensReady is set
                    if((dirtyFlags & 0x810009L) != 0) {
                        // The true bit 0x2000000 makes the later stage fetch smartRefReady. The
                        // false bit 0x1000000 is tested nowhere below, so in that case
                        // smartRefReady is not read.
                        if(easyDensReadyGet) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                }
                if ((dirtyFlags & 0xa10000L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.resultFinalGravityPlatoString
                            resultFinalGravityPlatoString = ViewModel.getResultFinalGravityPlatoString();
                        }
                }
                if ((dirtyFlags & 0x810020L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.resultDensityTemperature
                            ViewModelResultDensityTemperature = ViewModel.getResultDensityTemperature();
                        }
                        // Slot 5 follows the density-temperature observable fetched just above, in
                        // the same way slot 3 does.
                        updateRegistration(5, ViewModelResultDensityTemperature);


                        if (ViewModelResultDensityTemperature != null) {
                            // read ViewModel.resultDensityTemperature.get()
                            ViewModelResultDensityTemperatureGet = ViewModelResultDensityTemperature.get();
                        }
                }
                if ((dirtyFlags & 0x810100L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.resultRefractiveIndexValue
                            ViewModelResultRefractiveIndexValue = ViewModel.getResultRefractiveIndexValue();
                        }
                        // Slot 8 follows the refractive-index value observable.
                        updateRegistration(8, ViewModelResultRefractiveIndexValue);


                        if (ViewModelResultRefractiveIndexValue != null) {
                            // read ViewModel.resultRefractiveIndexValue.get()
                            ViewModelResultRefractiveIndexValueGet = ViewModelResultRefractiveIndexValue.get();
                        }
                }
                if ((dirtyFlags & 0x810200L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.currentBeerStyle
                            currentBeerStyle = ViewModel.getCurrentBeerStyle();
                        }
                        // Slot 9 follows the style observable; the style's own fields are not
                        // observed, only the observable's value.
                        updateRegistration(9, currentBeerStyle);


                        if (currentBeerStyle != null) {
                            // read ViewModel.currentBeerStyle.get()
                            currentBeerStyleGet = currentBeerStyle.get();
                        }


                        // The localised title needs a Context, which is taken from the root view.
                        // If the model, the observable or its value is null, the title stays null
                        // and is still passed to the format below.
                        if (currentBeerStyleGet != null) {
                            // read ViewModel.currentBeerStyle.get().localizedTitle(context)
                            currentBeerStyleTitle = currentBeerStyleGet.localizedTitle(getRoot().getContext());
                        }
                        // The button text comes from the for_beer_style_format resource with the
                        // title as its argument. It is rebuilt whenever bit 0x200, the model bit
                        // or the full-refresh bit is dirty.
                        beerTypeButtonText = beerTypeButton.getResources().getString(R.string.for_beer_style_format, currentBeerStyleTitle);
                }
                if ((dirtyFlags & 0x810400L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.resultRefractiveIndexTemperature
                            ViewModelResultRefractiveIndexTemperature = ViewModel.getResultRefractiveIndexTemperature();
                        }
                        // Slot 10 follows the refractive-index temperature observable.
                        updateRegistration(10, ViewModelResultRefractiveIndexTemperature);


                        if (ViewModelResultRefractiveIndexTemperature != null) {
                            // read ViewModel.resultRefractiveIndexTemperature.get()
                            ViewModelResultRefractiveIndexTemperatureGet = ViewModelResultRefractiveIndexTemperature.get();
                        }
                }
                if ((dirtyFlags & 0x812000L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.resultAbvToShow
                            ViewModelResultAbvToShow = ViewModel.getResultAbvToShow();
                        }
                        // Slot 13 follows the headline ABV text observable.
                        updateRegistration(13, ViewModelResultAbvToShow);


                        if (ViewModelResultAbvToShow != null) {
                            // read ViewModel.resultAbvToShow.get()
                            ViewModelResultAbvToShowGet = ViewModelResultAbvToShow.get();
                        }
                }
                // Final gravity in SG, gated by bit 0x400000 (property id 47).
                if ((dirtyFlags & 0xc10000L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.resultFinalGravitySGString
                            resultFinalGravitySGString = ViewModel.getResultFinalGravitySGString();
                        }
                }
                // Original gravity in SG, gated by bit 0x40000 (property id 49).
                if ((dirtyFlags & 0x850000L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.getResultOGSGString()
                            resultOGSGString = ViewModel.getResultOGSGString();
                        }
                }
                // Real extract in SG, gated by bit 0x100000 (property id 53).
                if ((dirtyFlags & 0x910000L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.getResultRealExtractSGString()
                            resultRealExtractSGString = ViewModel.getResultRealExtractSGString();
                        }
                }
                if ((dirtyFlags & 0x814000L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.resultDensityValue
                            ViewModelResultDensityValue = ViewModel.getResultDensityValue();
                        }
                        // Slot 14 follows the density value observable.
                        updateRegistration(14, ViewModelResultDensityValue);


                        if (ViewModelResultDensityValue != null) {
                            // read ViewModel.resultDensityValue.get()
                            ViewModelResultDensityValueGet = ViewModelResultDensityValue.get();
                        }
                }
                // Original gravity in Plato, gated by bit 0x20000 (property id 48).
                if ((dirtyFlags & 0x830000L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.getResultOGPlatoString()
                            resultOGPlatoString = ViewModel.getResultOGPlatoString();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2000000L) != 0) {

                // Reached only when easyDensReady was true in this pass, so smartRefReady is
                // fetched and slot 0 re-registered only then.
                if (ViewModel != null) {
                    // read ViewModel.smartRefReady
                    smartRefReady = ViewModel.getSmartRefReady();
                }
                updateRegistration(0, smartRefReady);


                if (smartRefReady != null) {
                    // read ViewModel.smartRefReady.get()
                    smartRefReadyGet = smartRefReady.get();
                }
        }
        // Combines the two flags as a logical AND. easyDensReady true with smartRefReady false
        // gives false, easyDensReady false gives false without reading smartRefReady, and only
        // both true gives true.
        if ((dirtyFlags & 0x810009L) != 0) {

                // read ViewModel.easyDensReady.get() ? ViewModel.smartRefReady.get() : false
                smartRefReadyGet = ((easyDensReadyGet) ? (smartRefReadyGet) : false);
        }
        // Text and visibility are written under different masks, so a style change leaves
        // visibility alone and a readiness change leaves the text alone.
        if ((dirtyFlags & 0x810200L) != 0) {
            TextViewBindingAdapter.setText(this.beerTypeButton, beerTypeButtonText);
        }
        if ((dirtyFlags & 0x810009L) != 0) {
            BindingAdaptersKt.setVisibility(this.beerTypeButton, smartRefReadyGet);
        }
        // Static labels are written only on the full-refresh bit, never on model changes. The
        // refractive-index row gets no unit, and the two original-gravity rows are not switched to
        // higher resolution, unlike the other rows.
        if ((dirtyFlags & 0x800000L) != 0) {
            resultDensity.setTitle(getRoot().getResources().getString(R.string.density));
            resultDensity.setValueUnit(getRoot().getResources().getString(R.string.gcm3));
            resultDensity.setHigherResolutionActive(true);
            resultFinalGravityPlato.setTitle(getRoot().getResources().getString(R.string.final_gravity));
            resultFinalGravityPlato.setValueUnit(getRoot().getResources().getString(R.string.percentage_w_w));
            resultFinalGravityPlato.setHigherResolutionActive(true);
            resultFinalGravitySG.setTitle(getRoot().getResources().getString(R.string.final_gravity));
            resultFinalGravitySG.setValueUnit(getRoot().getResources().getString(R.string.measurement_units_sg_short_name));
            resultFinalGravitySG.setHigherResolutionActive(true);
            resultOgPlato.setTitle(getRoot().getResources().getString(R.string.original_gravity));
            resultOgPlato.setValueUnit(getRoot().getResources().getString(R.string.percentage_w_w));
            resultOgSG.setTitle(getRoot().getResources().getString(R.string.original_gravity));
            resultOgSG.setValueUnit(getRoot().getResources().getString(R.string.measurement_units_sg_short_name));
            resultRealExtractPlato.setTitle(getRoot().getResources().getString(R.string.real_extract));
            resultRealExtractPlato.setValueUnit(getRoot().getResources().getString(R.string.percentage_w_w));
            resultRealExtractSG.setTitle(getRoot().getResources().getString(R.string.real_extract));
            resultRealExtractSG.setValueUnit(getRoot().getResources().getString(R.string.measurement_units_sg_short_name));
            resultRefractiveIndex.setTitle(getRoot().getResources().getString(R.string.refractive_index));
            resultRefractiveIndex.setHigherResolutionActive(true);
            // setAlpha exists only from API 11, hence the check. The value 0.6 makes the swipe-up
            // container 60 percent opaque.
            if (getBuildSdkInt() >= 11) {
                swipeUpContainer.setAlpha(0.6f);
            }
        }
        // Each row value is written under exactly the mask that fetched it. A value is therefore
        // never written without having been read in the same pass, and it is written as null when
        // the model is null.
        if ((dirtyFlags & 0x814000L) != 0) {
            resultDensity.setValue(ViewModelResultDensityValueGet);
        }
        if ((dirtyFlags & 0x810020L) != 0) {
            resultDensity.setTemperature(ViewModelResultDensityTemperatureGet);
        }
        if ((dirtyFlags & 0xa10000L) != 0) {
            resultFinalGravityPlato.setValue(resultFinalGravityPlatoString);
        }
        if ((dirtyFlags & 0xc10000L) != 0) {
            resultFinalGravitySG.setValue(resultFinalGravitySGString);
        }
        if ((dirtyFlags & 0x830000L) != 0) {
            resultOgPlato.setValue(resultOGPlatoString);
        }
        if ((dirtyFlags & 0x850000L) != 0) {
            resultOgSG.setValue(resultOGSGString);
        }
        if ((dirtyFlags & 0x890000L) != 0) {
            resultRealExtractPlato.setValue(resultRealExtractPlatoString);
        }
        if ((dirtyFlags & 0x910000L) != 0) {
            resultRealExtractSG.setValue(resultRealExtractSGString);
        }
        if ((dirtyFlags & 0x810100L) != 0) {
            resultRefractiveIndex.setValue(ViewModelResultRefractiveIndexValueGet);
        }
        if ((dirtyFlags & 0x810400L) != 0) {
            resultRefractiveIndex.setTemperature(ViewModelResultRefractiveIndexTemperatureGet);
        }
        if ((dirtyFlags & 0x812000L) != 0) {
            // The headline ABV text, which comes from slot 13's observable.
            TextViewBindingAdapter.setText(this.resultValue, ViewModelResultAbvToShowGet);
        }
        // Rows are flushed last, after their title, unit and value setters above, so each row
        // shows its new values in this same pass rather than waiting for its own scheduled rebind.
        executeBindingsOn(resultOgPlato);
        executeBindingsOn(resultOgSG);
        executeBindingsOn(resultRealExtractPlato);
        executeBindingsOn(resultRealExtractSG);
        executeBindingsOn(resultFinalGravityPlato);
        executeBindingsOn(resultFinalGravitySG);
        executeBindingsOn(resultDensity);
        executeBindingsOn(resultRefractiveIndex);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
