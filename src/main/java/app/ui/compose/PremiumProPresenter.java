package app.ui.compose;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.jalrezo.masterapp.BR;

/**
 * Base of the newer data-binding screens (written from its callers, `archive/ArchivedObjectsFragment` and the
 * Hilt bases over it): the binding of {@link #getLayoutId()} with the screen's view model bound as "viewModel",
 * then {@link #onViewCreated(View)} and {@link #setupViews()} once the view exists.
 */
public abstract class PremiumProPresenter<V extends ViewDataBinding, VM extends ViewModel> extends Fragment {
    private V binding;

    /** Set from onCreateView to onDestroyView. */
    public V getBinding() {
        if (binding == null) throw new IllegalStateException("no view");
        return binding;
    }

    public abstract VM getViewModel();

    public abstract int getLayoutId();

    public abstract void setupViews();

    /** Runs when the view is created, before {@link #setupViews()}. */
    public void onViewCreated(View view) {
    }

    /** Lets a screen that fills the window take the full height (Dma35AdFragment); runs before {@link #setupViews()}. */
    public void setFullHeight(View view) {
    }

    /** Lets a screen keep its views clear of the system bars (Dma35AdFragment); runs before {@link #setupViews()}. */
    public void applyWindowInsets(View view) {
    }

    public void setupToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
    }

    /** Shows the title in the screen's own top bar (written from its caller, FoundBluetoothDevicesFragment). */
    public void setupToolbarTitle(TextView titleView, String title) {
        titleView.setText(title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setVariable(BR.viewModel, getViewModel());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
        setFullHeight(view);
        applyWindowInsets(view);
        setupViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
