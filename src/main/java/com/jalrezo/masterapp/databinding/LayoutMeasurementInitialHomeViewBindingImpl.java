/*
 * Binds a MeasurementViewModel to the initial home layout. The connect button gets the negated
 * initialScanning flag and the connecting layout gets the flag itself. The device ImageView shows
 * the drawable held in initialHomeViewImage. The image observable, the view model and the scanning
 * observable are watched as local fields 0, 1 and 2, and each change sets a matching dirty bit.
 * executeBindings rereads only the groups whose masks include those bits.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;

public class LayoutMeasurementInitialHomeViewBindingImpl extends LayoutMeasurementInitialHomeViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no binding expression go to slots 4 to 8. The root and the three
        // bound views are found by their tags at slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentScrollView, 4);
        sViewsWithIds.put(R.id.border, 5);
        sViewsWithIds.put(R.id.home_no_connection_help_textview, 6);
        sViewsWithIds.put(R.id.home_no_connection_devices_learnmore, 7);
        sViewsWithIds.put(R.id.buttonBarrier, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutMeasurementInitialHomeViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 9 views in one walk of the tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutMeasurementInitialHomeViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields matches the three cases in onFieldChange. The casts feed the
        // superclass fields in order: border, buttonBarrier, connectButton, connectingLayout,
        // contentScrollView, homeNoConnectionDevice, home_no_connection_devices_learnmore and
        // home_no_connection_help_textview.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
        );
        this.connectButton.setTag(null);
        this.connectingLayout.setTag(null);
        this.homeNoConnectionDevice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. It is inside both the 0xb and 0xe masks, so the
                // first pass sets the image and both visibilities.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 88 is treated as the view model. Any other id reports false.
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.measurement.viewmodels.MeasurementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalrezo.masterapp.measurement.viewmodels.MeasurementViewModel ViewModel) {
        // Registers the view model in slot 1, the same slot handled by onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in both masks, so a new view model rereads the image and the scanning
            // state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number matches the one passed to updateRegistration for that object.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInitialHomeViewImage((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.jalrezo.masterapp.measurement.viewmodels.MeasurementViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelInitialScanning((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInitialHomeViewImage(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelInitialHomeViewImage, int fieldId) {
        // Only field id 0, the id an ObservableField and an ObservableBoolean report their own
        // changes with, marks the image dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.measurement.viewmodels.MeasurementViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInitialScanning(androidx.databinding.ObservableBoolean ViewModelInitialScanning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrezo.masterapp.measurement.viewmodels.MeasurementViewModel viewModel = mViewModel;
        boolean viewModelInitialScanningGet = false;
        boolean notViewModelInitialScanningGet = false;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelInitialHomeViewImage = null;
        android.graphics.drawable.Drawable viewModelInitialHomeViewImageGet = null;
        androidx.databinding.ObservableBoolean viewModelInitialScanning = null;

        // The 0xb mask covers the image, view model and full-rebind bits. A scanning change alone
        // does not reread the image.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.initialHomeViewImage
                    viewModelInitialHomeViewImage = viewModel.getInitialHomeViewImage();
                }
                // Re-registering on every pass moves the listener in slot 0 to whichever field the
                // current view model returns, including null.
                updateRegistration(0, viewModelInitialHomeViewImage);


                if (viewModelInitialHomeViewImage != null) {
                    // read viewModel.initialHomeViewImage.get()
                    viewModelInitialHomeViewImageGet = viewModelInitialHomeViewImage.get();
                }
        }
        // The 0xe mask covers the view model, scanning and full-rebind bits, leaving out the image
        // bit.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.initialScanning
                    viewModelInitialScanning = viewModel.getInitialScanning();
                }
                updateRegistration(2, viewModelInitialScanning);


                if (viewModelInitialScanning != null) {
                    // read viewModel.initialScanning.get()
                    viewModelInitialScanningGet = viewModelInitialScanning.get();
                }
            // read !viewModel.initialScanning.get()
            notViewModelInitialScanningGet = !viewModelInitialScanningGet;
        }
        // The two flags are always opposite. With a null view model scanning reads as false, so
        // the connect button gets true and the connecting layout gets false.
        if ((dirtyFlags & 0xeL) != 0) {

            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.connectButton, notViewModelInitialScanningGet);
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.connectingLayout, viewModelInitialScanningGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null view model or an empty field passes a null drawable.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.homeNoConnectionDevice, viewModelInitialHomeViewImageGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.initialHomeViewImage
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.initialScanning
        flag 3 (0x8L): null
    flag mapping end*/
}
