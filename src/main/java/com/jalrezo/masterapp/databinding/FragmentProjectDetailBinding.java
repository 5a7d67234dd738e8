/*
 * Declares the abstract binding for R.layout.fragment_project_detail. It holds final references to
 * the layout's cards, containers, text views, image view, RecyclerView and WebView, plus a
 * bindable ProjectDetailViewModel. Subclasses receive the looked-up views through the constructor
 * and implement setViewModel, while getViewModel returns the stored field. The static inflate and
 * bind methods create or attach an instance for that layout. They route through the default
 * DataBindingComponent unless a component is passed explicitly, and cast the result to this type.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.projects.project_detail.viewmodels.ProjectDetailViewModel;

public abstract class FragmentProjectDetailBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected ProjectDetailViewModel mViewModel;
    /**
     * Each view reference is assigned once in the constructor and cannot be replaced afterwards.
     */
    public final CardView abvCard;
    public final CardView abvMeasurementsCard;
    public final ConstraintLayout abvMeasurementsLayout;
    public final RecyclerView abvRecordings;
    public final RelativeLayout abvRecordingsSectionTitle;
    public final TextView addMeasurementButton;
    public final RelativeLayout allRecordingsContainer;
    public final CardView attenuationCard;
    public final CardView finalGravityCard;
    public final TextView fragmentBatchDetailAbvGraphTv;
    public final TextView fragmentBatchDetailAbvShowAll;
    public final ImageView fragmentBatchDetailFinalGravityIv;
    public final TextView fragmentBatchDetailFinalGravityTv;
    public final TextView fragmentBatchDetailShowAllTv2;
    public final TextView fragmentBatchDetailTempGraphTv;
    public final WebView fragmentBatchDetailWebview;
    public final LinearLayout fragmentProjectDetailRecordsContainer;
    public final LinearLayout noAbvMeasurementsContainer;
    public final CardView originalGravityCard;
    public final CardView recentMeasurementsCard;
    public final LinearLayout recentMeasurementsLayout;

    /**
     * Views arrive in the same order as the fields are declared. Several parameters share a type,
     * so a subclass that passes two of them swapped would still type-check yet bind the wrong
     * views.
     */
    protected FragmentProjectDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView abvCard
        , CardView abvMeasurementsCard
        , ConstraintLayout abvMeasurementsLayout
        , RecyclerView abvRecordings
        , RelativeLayout abvRecordingsSectionTitle
        , TextView addMeasurementButton
        , RelativeLayout allRecordingsContainer
        , CardView attenuationCard
        , CardView finalGravityCard
        , TextView fragmentBatchDetailAbvGraphTv
        , TextView fragmentBatchDetailAbvShowAll
        , ImageView fragmentBatchDetailFinalGravityIv
        , TextView fragmentBatchDetailFinalGravityTv
        , TextView fragmentBatchDetailShowAllTv2
        , TextView fragmentBatchDetailTempGraphTv
        , WebView fragmentBatchDetailWebview
        , LinearLayout fragmentProjectDetailRecordsContainer
        , LinearLayout noAbvMeasurementsContainer
        , CardView originalGravityCard
        , CardView recentMeasurementsCard
        , LinearLayout recentMeasurementsLayout
    ) {
        // _localFieldCount tells the base class how many observable slots to allocate for the
        // subclass's registrations.
        super(_bindingComponent, _root, _localFieldCount);
        this.abvCard = abvCard;
        this.abvMeasurementsCard = abvMeasurementsCard;
        this.abvMeasurementsLayout = abvMeasurementsLayout;
        this.abvRecordings = abvRecordings;
        this.abvRecordingsSectionTitle = abvRecordingsSectionTitle;
        this.addMeasurementButton = addMeasurementButton;
        this.allRecordingsContainer = allRecordingsContainer;
        this.attenuationCard = attenuationCard;
        this.finalGravityCard = finalGravityCard;
        this.fragmentBatchDetailAbvGraphTv = fragmentBatchDetailAbvGraphTv;
        this.fragmentBatchDetailAbvShowAll = fragmentBatchDetailAbvShowAll;
        this.fragmentBatchDetailFinalGravityIv = fragmentBatchDetailFinalGravityIv;
        this.fragmentBatchDetailFinalGravityTv = fragmentBatchDetailFinalGravityTv;
        this.fragmentBatchDetailShowAllTv2 = fragmentBatchDetailShowAllTv2;
        this.fragmentBatchDetailTempGraphTv = fragmentBatchDetailTempGraphTv;
        this.fragmentBatchDetailWebview = fragmentBatchDetailWebview;
        this.fragmentProjectDetailRecordsContainer = fragmentProjectDetailRecordsContainer;
        this.noAbvMeasurementsContainer = noAbvMeasurementsContainer;
        this.originalGravityCard = originalGravityCard;
        this.recentMeasurementsCard = recentMeasurementsCard;
        this.recentMeasurementsLayout = recentMeasurementsLayout;
    }
    public abstract void setViewModel(@Nullable ProjectDetailViewModel ViewModel);
    /**
     * Returns mViewModel as it stands, which is null until something assigns it.
     */
    @Nullable
    public ProjectDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentProjectDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot true the inflated view is added to root;
        // with false, root only supplies layout parameters when it is non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProjectDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate overload here ends in one of the two inflateInternal calls with
        // R.layout.fragment_project_detail. The cast relies on that layout being mapped to this
        // binding class.
        return (FragmentProjectDetailBinding)inflateInternal(inflater, R.layout.fragment_project_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentProjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProjectDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the view is created detached and without layout parameters from a
        // container.
        return (FragmentProjectDetailBinding)inflateInternal(inflater, R.layout.fragment_project_detail, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentProjectDetailBinding bind(@NonNull View view) {
        // Binds an already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentProjectDetailBinding bind(@NonNull View

view, @Nullable Object bindingComponent) {
        // The view must come from R.layout.fragment_project_detail for the cast to this type to
        // succeed.
        return (FragmentProjectDetailBinding)bind(bindingComponent, view, R.layout.fragment_project_detail);
    }
}
