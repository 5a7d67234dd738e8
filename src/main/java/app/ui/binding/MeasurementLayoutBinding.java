/*
 * Shows or hides a measurement line and dims the root, based on three BooleanObservables of an
 * AbvMeasurementViewModel. setViewModel registers the view model in observed slot 3, and
 * executeBindings registers the three observables in slots 0 to 2. Any change then reaches
 * onFieldChange, sets the matching dirty bit and schedules another pass. Each pass reads only the
 * observables its bits require: validity, then energy visibility, then gravity visibility only
 * when energy was read as visible.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.custom_views.views.MeasurementLineView;

import app.flow.AbvMeasurementViewModel;
import app.util2.AppUtils;

/**
 * Binds an AbvMeasurementViewModel to the line view and the root alpha. Dirty bits are 1 for
 * isValidMeasurement, 2 for isEnergyVisible, 4 for isGravityVisible, 8 for the view model and 16
 * for a full rebind. Higher bits are set only on the local copy inside executeBindings().
 */
public final class MeasurementLayoutBinding extends DevicesConnectionBinding {
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**
	 * Starts with every bit set, so the first executeBindings() pass rebinds everything.
	 */
	public long mDirtyFlags = -1L;
	public final ConstraintLayout rootLayout;

	static {
		// These ids fill slots 2 to 4. Slot 0 is the root layout and slot 1 is the line view, both
		// read from tags.
		sViewsWithIds.put(R.id.view, 2);
		sViewsWithIds.put(R.id.abvText, 3);
		sViewsWithIds.put(R.id.measurementText, 4);
	}

	public MeasurementLayoutBinding(View root) {
		this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
	}

	private MeasurementLayoutBinding(View root, Object[] bindings) {
		super(null, root, (MeasurementLineView) bindings[1], (View) bindings[2]);
		this.mLineView.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		AbvMeasurementViewModel viewModel = this.mViewModel;
		// Any of bits 1 to 16 means validity must be re-read.
		long viewModelFlags = dirtyFlags & 31L;
		boolean showLineView = true;
		boolean isInvalidMeasurement;
		app.observable.BooleanObservable isEnergyVisible;
		boolean energyVisible;
		if (viewModelFlags != 0L) {
			app.observable.BooleanObservable isValidMeasurement;
			if (viewModel != null) {
				isValidMeasurement = viewModel.isValidMeasurement();
			} else {
				isValidMeasurement = null;
			}
			// Registering slot 0 subscribes to the current observable, or drops the old one when
			// it is null, so later changes set bit 1.
			updateRegistration(0, isValidMeasurement);
			boolean validMeasurement;
			if (isValidMeasurement != null) {
				validMeasurement = isValidMeasurement.getValue();
			} else {
				validMeasurement = false;
			}
			isInvalidMeasurement = !validMeasurement;
			if (viewModelFlags != 0L) {
				if (!validMeasurement) {
					// Local bit 256 means invalid and 128 means valid; only 256 is tested later.
					dirtyFlags |= 256L;
				} else {
					dirtyFlags |= 128L;
				}
			}
			// Bit 1 alone skips this block, because alpha depends only on energy and gravity.
			long energyFlags = dirtyFlags & 30L;
			if (energyFlags != 0L) {
				if (viewModel != null) {
					isEnergyVisible = viewModel.isEnergyVisible();
				} else {
					isEnergyVisible = null;
				}
				updateRegistration(1, isEnergyVisible);
				if (isEnergyVisible != null) {
					energyVisible = isEnergyVisible.getValue();
				} else {
					energyVisible = false;
				}
				if (energyFlags != 0L) {
					if (energyVisible) {
						dirtyFlags |= 1024L;
					} else {
						dirtyFlags |= 512L;
					}
				}
			} else {
				isEnergyVisible = null;
				energyVisible = false;
			}
		} else {
			isInvalidMeasurement = false;
			isEnergyVisible = null;
			energyVisible = false;
		}
		boolean energyHidden;
		// For an invalid measurement the line needs energy visibility even when only bit 1
		// changed. It is therefore fetched and registered here if the block above skipped it.
		if ((dirtyFlags & 256L) != 0L) {
			if (viewModel != null) {
				isEnergyVisible = viewModel.isEnergyVisible();
			}
			updateRegistration(1, isEnergyVisible);
			if (isEnergyVisible != null) {
				energyVisible = isEnergyVisible.getValue();
			}
			if ((dirtyFlags & 30L) != 0L) {
				if (energyVisible) {
					dirtyFlags |= 1024L;
				} else {
					dirtyFlags |= 512L;
				}
			}
			energyHidden = !energyVisible;
			if ((dirtyFlags & 256L) != 0L) {
				if (!energyVisible) {
					// 4096 marks energy hidden and 2048 energy visible. Only 2048 lets
					// gravityHidden be computed.
					dirtyFlags |= 4096L;
				} else {
					dirtyFlags |= 2048L;
				}
			}
		} else {
			energyHidden = false;
		}
		boolean gravityVisible;
		boolean gravityHidden;
		// Gravity is read only when energy was read as visible (bit 1024 or 2048).
		if ((3072L & dirtyFlags) != 0L) {
			app.observable.BooleanObservable isGravityVisible;
			if (viewModel != null) {
				isGravityVisible = viewModel.isGravityVisible();
			} else {
				isGravityVisible = null;
			}
			updateRegistration(2, isGravityVisible);
			if (isGravityVisible != null) {
				gravityVisible = isGravityVisible.getValue();
			} else {
				gravityVisible = false;
			}
			if ((dirtyFlags & 2048L) != 0L) {
				gravityHidden = !gravityVisible;
			} else {
				gravityHidden = false;
			}
		} else {
			gravityVisible = false;
			gravityHidden = false;
		}
		long alphaFlags = dirtyFlags & 30L;
		float alpha;
		if (alphaFlags != 0L) {
			if (!energyVisible) {
				gravityVisible = false;
			}
			if (alphaFlags != 0L) {
				dirtyFlags |= gravityVisible ? 64L : 32L;
			}
			// Alpha is 1.0 only when energy and gravity are both visible, otherwise 0.5. For
			// example, energy visible with gravity hidden gives 0.5.
			alpha = gravityVisible ? 1.0F : 0.5F;
		} else {
			alpha = 0.0F;
		}
		// For an invalid measurement the line shows when energy is hidden, or when energy is
		// visible but gravity is hidden. With both visible, or for a valid measurement, it is
		// gone.
		if ((dirtyFlags & 256L) != 0L) {
			if (!energyHidden) {
				showLineView = gravityHidden;
			}
		} else {
			showLineView = false;
		}
		long lineFlags = 31L & dirtyFlags;
		boolean lineVisible = lineFlags != 0L && isInvalidMeasurement ? showLineView : false;
		if (lineFlags != 0L) {
			AppUtils.setVisibleOrGone(this.mLineView, lineVisible);
		}
		// View.setAlpha needs API 11. A pass with only bit 1 set leaves the alpha as it was.
		if ((dirtyFlags & 30L) != 0L && getBuildSdkInt() >= 11) {
			this.rootLayout.setAlpha(alpha);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags == 0L) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 16L;
		}
		requestRebind();
	}

	@Override
	protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean changed = false;
		// Slots 0 to 3 map to dirty bits 1, 2, 4 and 8. Only fieldId 0, a whole-object change,
		// marks the binding dirty, and returning true makes the library schedule a rebind.
		switch (localFieldId) {
			case 0: {
				app.observable.BooleanObservable isValidMeasurement = (app.observable.BooleanObservable) object;
				if (fieldId == 0) {
					synchronized (this) {
						this.mDirtyFlags |= 1L;
						changed = true;
					}
				}
				return changed;
			}
			case 1: {
				app.observable.BooleanObservable isEnergyVisible = (app.observable.BooleanObservable) object;
				if (fieldId == 0) {
					synchronized (this) {
						this.mDirtyFlags |= 2L;
						changed = true;
					}
				}
				return changed;
			}
			case 2: {
				app.observable.BooleanObservable isGravityVisible = (app.observable.BooleanObservable) object;
				if (fieldId == 0) {
					synchronized (this) {
						this.mDirtyFlags |= 4L;
						changed = true;
					}
				}
				return changed;
			}
			case 3: {
				AbvMeasurementViewModel viewModel = (AbvMeasurementViewModel) object;
				if (fieldId == 0) {
					synchronized (this) {
						this.mDirtyFlags |= 8L;
						changed = true;
					}
				}
				return changed;
			}
			default:
				return false;
		}
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		// Id 118 matches the one setViewModel passes to notifyPropertyChanged.
		if (118 != variableId) {
			return false;
		}
		setViewModel((AbvMeasurementViewModel) variable);
		return true;
	}

	@Override
	public final void setViewModel(AbvMeasurementViewModel viewModel) {
		// Registering before storing means the view model's own notifications also set bit 8, not
		// just this setter.
		updateRegistration(3, viewModel);
		this.mViewModel = viewModel;
		synchronized (this) {
			this.mDirtyFlags |= 8L;
		}
		notifyPropertyChanged(118);
		requestRebind();
	}
}
