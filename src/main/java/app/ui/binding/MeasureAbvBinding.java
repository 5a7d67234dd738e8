/*
 * Concrete binding for the ABV measure screen: it maps fifteen view slots, including three nested
 * layouts, and turns the view model's observable flags into visibility, text and button state.
 * Observable changes and setVariable only set bits in mDirtyFlags under the lock. executeBindings
 * then snapshots and clears those bits, reads the observables the set bits call for, re-registers
 * listeners on them, and writes only the views whose inputs changed. It passes the view model to
 * the three included bindings and runs their bindings after its own. invalidateAll and
 * setLifecycleOwner are forwarded to the same three.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.custom_views.views.MeasurementLineView;
import com.jalrezo.masterapp.enums.ABVCalculationMethod;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.observable.BooleanObservable;
import app.observable.ObservableString;
import androidx.databinding.ViewDataBinding;
import app.flow.AbvMeasurementViewModel;
import app.util2.AppUtils;

public final class MeasureAbvBinding extends MeasureAbvContentBinding {
    /**
     * Fifteen binding slots; the static block records which of them hold included layouts.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(15);
    /**
     * Bits 0 to 10 follow local fields 0 to 10 of onFieldChange (the view model's observables and
     * the three included bindings). Bit 11 is the view model itself or its whole-object change,
     * bit 12 its property 87, and bit 13 a full invalidation. Higher bits are only ever set inside
     * executeBindings, on a local copy.
     */
    public long mDirtyFlags;
    /**
     * Divider views taken from slots 1 and 2 in the constructor; the top one follows showStart and
     * the bottom one showBottomDivider.
     */
    public final View mDividerTop;
    public final View mDividerBottom;

    static {
        // Under the root, slot 0, the three included layouts land in slots 12, 13 and 14, which
        // the constructor casts to the devices-connection, measure-result and start bindings.
        sIncludes.setIncludes(0, new String[]{"layout_measure_abv_devices_connection_v2", "layout_measure_abv_measure_result_v2", "layout_measure_abv_start_v2"}, new int[]{12, 13, 14}, new int[]{R.layout.layout_measure_abv_devices_connection_v2, R.layout.layout_measure_abv_measure_result_v2, R.layout.layout_measure_abv_start_v2});
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock; the included bindings are asked after it is
            // released, and any one of them pending counts.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.mDevicesConnectionBinding.hasPendingBindings() || this.mMeasureResultBinding.hasPendingBindings() || this.mStartBinding.hasPendingBindings();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change that arrives while
            // views are being written sets a fresh bit and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // With no view model every observable below is treated as null, so each flag falls back to
        // false and the method title to null.
        AbvMeasurementViewModel viewModel = mViewModel;
        String subtitleText = null;
        boolean energyVisible;
        boolean firstRun;
        float actionAlpha;
        boolean validMeasurement;
        boolean notDialogOpen;
        boolean notValidMeasurement;
        boolean altGravityVisible;
        boolean dialogOpen;
        boolean notAltGravityVisible;
        String messageText;
        boolean notUnitsReady;
        BooleanObservable isEnergyVisible;
        BooleanObservable isGravityVisible;
        boolean gravityVisible;
        BooleanObservable isAltGravityVisible;
        boolean unitsReady;
        boolean altEnergyVisible;
        // Low bits mark changed observables; high bits record which values the dependent expressions need.
        if ((0x3dafL & dirtyFlags) != 0L) {
            // Bits 0, 2, 5, 11, 12 and 13: everything the first-run message chain depends on,
            // including view model property 87, which no other view mask in this method tests.
            long firstRunFlags = dirtyFlags & 0x3825L;
            if (firstRunFlags != 0L) {
                if (viewModel != null) {
                    firstRun = viewModel.isFirstRun();
                } else {
                    firstRun = false;
                }
                if (firstRunFlags != 0L) {
                    // Bit 31 records firstRun true and bit 30 false; bit 31 later forces a read of
                    // isAltGravityVisible for the chain.
                    dirtyFlags |= firstRun ? 2147483648L : 1073741824L;
                }
            } else {
                firstRun = false;
            }
            long energyFlags = dirtyFlags & 0x2825L;
            if (energyFlags != 0L) {
                if (viewModel != null) {
                    isEnergyVisible = viewModel.isEnergyVisible();
                } else {
                    isEnergyVisible = null;
                }
                // Slot 0 is re-pointed at whatever observable the view model returns now, so later
                // changes to it reach onChangeViewModelIsEnergyVisible; a null unregisters the
                // slot.
                updateRegistration(0, isEnergyVisible);
                if (isEnergyVisible != null) {
                    energyVisible = isEnergyVisible.getValue();
                } else {
                    energyVisible = false;
                }
                if (energyFlags != 0L) {
                    if (energyVisible) {
                        // Bit 33 (energy visible) later triggers a read of isGravityVisible for
                        // the energy-and-gravity test; bit 32 marks it hidden.
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
            } else {
                energyVisible = false;
                isEnergyVisible = null;
            }
            // Message text depends only on method state, the view model or a full rebind (bits 1,
            // 11, 13).
            if ((dirtyFlags & 0x2802L) != 0L) {
                ObservableString methodState;
                if (viewModel != null) {
                    methodState = viewModel.getMethodState();
                } else {
                    methodState = null;
                }
                updateRegistration(1, methodState);
                ABVCalculationMethod calculationMethod;
                if (methodState != null) {
                    calculationMethod = (ABVCalculationMethod) methodState.getValue();
                } else {
                    calculationMethod = null;
                }
                // An empty method state gives a null title, which is still passed to the format
                // string.
                String methodTitle = calculationMethod != null ? calculationMethod.localizedTitle(getRoot().getContext()) : null;
                messageText = mMessageView.getResources().getString(R.string.for_beer_style_format, methodTitle);
            } else {
                messageText = null;
            }
            long gravityFlags = dirtyFlags & 0x2805L;
            if (gravityFlags != 0L) {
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
                if (gravityFlags != 0L) {
                    if (gravityVisible) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
            } else {
                isGravityVisible = null;
                gravityVisible = false;
            }
            if ((dirtyFlags & 0x2808L) != 0L) {
                BooleanObservable isUnitsReady;
                if (viewModel != null) {
                    isUnitsReady = viewModel.isUnitsReady();
                } else {
                    isUnitsReady = null;
                }
                // Units readiness drives the action button and its warning in opposite directions.
                updateRegistration(3, isUnitsReady);
                if (isUnitsReady != null) {
                    unitsReady = isUnitsReady.getValue();
                } else {
                    unitsReady = false;
                }
                notUnitsReady = !unitsReady;
            } else {
                unitsReady = false;
                notUnitsReady = false;
            }
            // isAltGravityVisible and isValidMeasurement are read together because the
            // second-line, start and bottom-divider visibilities need both.
            long altGravityFlags = dirtyFlags & 0x2920L;
            if (altGravityFlags != 0L) {
                BooleanObservable isValidMeasurement;
                if (viewModel != null) {
                    isAltGravityVisible = viewModel.isAltGravityVisible();
                    isValidMeasurement = viewModel.isValidMeasurement();
                } else {
                    isAltGravityVisible = null;
                    isValidMeasurement = null;
                }
                updateRegistration(5, isAltGravityVisible);
                updateRegistration(8, isValidMeasurement);
                if (isAltGravityVisible != null) {
                    altGravityVisible = isAltGravityVisible.getValue();
                } else {
                    altGravityVisible = false;
                }
                if (altGravityFlags != 0L) {
                    if (altGravityVisible) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if (isValidMeasurement != null) {
                    validMeasurement = isValidMeasurement.getValue();
                } else {
                    validMeasurement = false;
                }
                // The negation is derived only when alt-gravity itself, the view model or a full
                // rebind is dirty. When just isValidMeasurement changed it stays false here, and
                // the later 0x88200000 block fills it in if the measurement is invalid.
                if ((dirtyFlags & 0x2820L) != 0L) {
                    notAltGravityVisible = !altGravityVisible;
                } else {
                    notAltGravityVisible = false;
                }
                notValidMeasurement = !validMeasurement;
                if ((dirtyFlags & 0x2920L) != 0L) {
                    // An invalid measurement sets bits 27 and 21, both inside the 0x88200000 test
                    // below; a valid one sets bits 26 and 20.
                    dirtyFlags |= !validMeasurement ? 136314880L : 68157440L;
                }
            } else {
                isAltGravityVisible = null;
                validMeasurement = false;
                altGravityVisible = false;
                notAltGravityVisible = false;
                notValidMeasurement = false;
            }
            long altEnergyFlags = dirtyFlags & 0x2880L;
            if (altEnergyFlags != 0L) {
                BooleanObservable isAltEnergyVisible;
                // Slot 7 holds getHasAbvValue, which enables the action button and sets its alpha.
                if (viewModel != null) {
                    isAltEnergyVisible = viewModel.getHasAbvValue();
                } else {
                    isAltEnergyVisible = null;
                }
                updateRegistration(7, isAltEnergyVisible);
                if (isAltEnergyVisible != null) {
                    altEnergyVisible = isAltEnergyVisible.getValue();
                } else {
                    altEnergyVisible = false;
                }
                if (altEnergyFlags != 0L) {
                    dirtyFlags |= altEnergyVisible ? 33554432L : 16777216L;
                }
                if (altEnergyVisible) {
                    // Example: no ABV value yet gives alpha 0.7 and a disabled button; once the
                    // value exists, alpha 1.0 and enabled.
                    actionAlpha = 1.0F;
                } else {
                    actionAlpha = 0.7F;
                }
            } else {
                altEnergyVisible = false;
                // The 0.0 fallback never reaches the button, since the button is only written
                // under the same 0x2880 mask.
                actionAlpha = 0.0F;
            }
            if ((dirtyFlags & 0x2c00L) != 0L) {
                BooleanObservable isDialogOpen;
                if (viewModel != null) {
                    isDialogOpen = viewModel.isDialogOpen();
                } else {
                    isDialogOpen = null;
                }
                updateRegistration(10, isDialogOpen);
                if (isDialogOpen != null) {
                    dialogOpen = isDialogOpen.getValue();
                } else {
                    dialogOpen = false;
                }
                // Subtitle and footer are shown in opposite states of the dialog flag.
                notDialogOpen = !dialogOpen;
            } else {
                notDialogOpen = false;
                dialogOpen = false;
            }
        } else {
            messageText = null;
            isGravityVisible = null;
            isEnergyVisible = null;
            isAltGravityVisible = null;
            dialogOpen = false;
            notDialogOpen = false;
            altEnergyVisible = false;
            validMeasurement = false;
            unitsReady = false;
            notUnitsReady = false;
            gravityVisible = false;
            firstRun = false;
            actionAlpha = 0.0F;
            energyVisible = false;
            altGravityVisible = false;
            notAltGravityVisible = false;
            notValidMeasurement = false;
        }
        // Second, on-demand read of isAltGravityVisible, needed when firstRun is true (bit 31) or
        // the measurement is invalid (bits 27, 21) but the first pass skipped it. Example: when
        // only view model property 87 changed, the first pass read just isFirstRun. If it was
        // true, this block reads alt-gravity and derives its negation for firstRunStart.
        if ((dirtyFlags & 0x88200000L) != 0L) {
            if (viewModel != null) {
                isAltGravityVisible = viewModel.isAltGravityVisible();
            }
            updateRegistration(5, isAltGravityVisible);
            if (isAltGravityVisible != null) {
                altGravityVisible = isAltGravityVisible.getValue();
            }
            if ((dirtyFlags & 0x2920L) != 0L) {
                if (altGravityVisible) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x88000000L) != 0L) {
                notAltGravityVisible = !altGravityVisible;
            }
        }
        boolean showSecondLine;
        boolean showStart;
        if ((dirtyFlags & 0x2920L) != 0L) {
            // Both rows appear only while the measurement is invalid: the second line when
            // alt-gravity is visible, the start layout when it is not.
            showSecondLine = notValidMeasurement ? altGravityVisible : false;
            showStart = notValidMeasurement ? notAltGravityVisible : false;
        } else {
            showSecondLine = false;
            showStart = false;
        }
        long startFlags = dirtyFlags & 0x3825L;
        boolean firstRunStart;
        if (startFlags != 0L) {
            // First link of the chain firstRun && !altGravityVisible && gravityVisible &&
            // energyVisible that decides the message visibility; bit 23 marks it still true.
            if (firstRun) {
                firstRunStart = notAltGravityVisible;
            } else {
                firstRunStart = false;
            }
            if (startFlags != 0L) {
                if (firstRunStart) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        } else {
            firstRunStart = false;
        }
        // Bit 23 means the chain is still true, so gravity visibility is fetched here in case the
        // first pass did not read it.
        if ((dirtyFlags & 0x800000L) != 0L) {
            if (viewModel != null) {
                isGravityVisible = viewModel.isGravityVisible();
            }
            updateRegistration(2, isGravityVisible);
            if (isGravityVisible != null) {
                gravityVisible = isGravityVisible.getValue();
            }
            if ((dirtyFlags & 0x2805L) != 0L) {
                if (gravityVisible) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        }
        long gravityStartFlags = dirtyFlags & 0x3825L;
        boolean firstRunGravity;
        if (gravityStartFlags != 0L) {
            // Second link adds gravityVisible; bit 15 marks the chain still true.
            if (firstRunStart) {
                firstRunGravity = gravityVisible;
            } else {
                firstRunGravity = false;
            }
            if (gravityStartFlags != 0L) {
                if (firstRunGravity) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            firstRunGravity = false;
        }
        // Only a chain still true after gravity (bit 15) needs isEnergyVisible read here.
        if ((dirtyFlags & 0x8000L) != 0L) {
            if (viewModel != null) {
                isEnergyVisible = viewModel.isEnergyVisible();
            }
            updateRegistration(0, isEnergyVisible);
            if (isEnergyVisible != null) {
                energyVisible = isEnergyVisible.getValue();
            }
            if ((dirtyFlags & 0x2825L) != 0L) {
                if (energyVisible) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
        }
        boolean showMessage;
        // Example: firstRun true, alt-gravity hidden, gravity and energy visible give showMessage
        // true; any false link leaves it false and stops the later reads.
        if ((dirtyFlags & 0x3825L) != 0L && firstRunGravity) {
            showMessage = energyVisible;
        } else {
            showMessage = false;
        }
        // Bit 33 (energy visible) needs gravity visibility for energyAndGravity, so it is fetched
        // if the first pass left it unread.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            if (viewModel != null) {
                isGravityVisible = viewModel.isGravityVisible();
            }
            updateRegistration(2, isGravityVisible);
            if (isGravityVisible != null) {
                gravityVisible = isGravityVisible.getValue();
            }
            if ((dirtyFlags & 0x2805L) != 0L) {
                if (gravityVisible) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        }
        long energyGravityFlags = dirtyFlags & 0x2825L;
        boolean energyAndGravity;
        // energyAndGravity feeds showFirstLine; bit 34 marks it false, which makes alt-gravity the
        // deciding operand.
        if (energyGravityFlags != 0L) {
            if (energyVisible) {
                energyAndGravity = gravityVisible;
            } else {
                energyAndGravity = false;
            }
            if (energyGravityFlags != 0L) {
                if (energyAndGravity) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
        } else {
            energyAndGravity = false;
        }
        // When energyAndGravity is false, showFirstLine falls back to isAltGravityVisible, so it
        // is read here if needed.
        if ((dirtyFlags & 0x400000000L) != 0L) {
            if (viewModel != null) {
                isAltGravityVisible = viewModel.isAltGravityVisible();
            }
            updateRegistration(5, isAltGravityVisible);
            if (isAltGravityVisible != null) {
                altGravityVisible = isAltGravityVisible.getValue();
            }
            if ((dirtyFlags & 0x2920L) != 0L) {
                if (altGravityVisible) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }
        long subtitleFlags = dirtyFlags & 0x2805L;
        if (subtitleFlags != 0L) {
            // From here energyVisible holds energy && gravity: both visible picks home_restart for
            // the subtitle, anything else reconnect.
            if (!gravityVisible) {
                energyVisible = false;
            }
            if (subtitleFlags != 0L) {
                dirtyFlags |= energyVisible ? 524288L : 262144L;
            }
            subtitleText = mSubtitleView.getResources().getString(energyVisible ? R.string.home_restart : R.string.reconnect);
        }
        long firstLineFlags = dirtyFlags & 0x2825L;
        // Example: energy visible but gravity hidden gives energyAndGravity false, so the first
        // line shows only if alt-gravity is visible.
        boolean showFirstLine = firstLineFlags != 0L ? energyAndGravity ? true : altGravityVisible : false;
        long bottomDividerFlags = dirtyFlags & 0x2920L;
        boolean showBottomDivider;
        if (bottomDividerFlags != 0L) {
            // Bottom divider shows when alt-gravity is visible or the measurement is valid.
            showBottomDivider = altGravityVisible ? true : validMeasurement;
        } else {
            showBottomDivider = false;
        }
        // The included bindings receive the view model only when it is replaced or on a full
        // rebind (bits 11, 13).
        if ((dirtyFlags & 0x2800L) != 0L) {
            mStartBinding.setViewModel(viewModel);
            mMeasureResultBinding.setViewModel(viewModel);
            mDevicesConnectionBinding.setViewModel(viewModel);
        }
        if (bottomDividerFlags != 0L) {
            // Start layout and top divider share showStart, so they always appear or vanish
            // together.
            AppUtils.setVisibleOrGone(mStartBinding.getRoot(), showStart);
            AppUtils.setVisibleOrGone(mDividerTop, showStart);
            AppUtils.setVisibleOrGone(mDividerBottom, showBottomDivider);
            AppUtils.setVisibleOrGone(mSecondLineView, showSecondLine);
        }
        if ((dirtyFlags & 0x2900L) != 0L) {
            // A valid measurement shows the content block and the result layout together.
            AppUtils.setVisibleOrGone(mContentLayout, validMeasurement);
            AppUtils.setVisibleOrGone(mMeasureResultBinding.getRoot(), validMeasurement);
        }
        if ((0x2820L & dirtyFlags) != 0L) {
            // Title and device-connection layout hide once alt-gravity is visible.
            AppUtils.setVisibleOrGone(mTitleView, notAltGravityVisible);
            AppUtils.setVisibleOrGone(mDevicesConnectionBinding.getRoot(), notAltGravityVisible);
        }
        if (firstLineFlags != 0L) {
            AppUtils.setVisibleOrGone(mFirstLineView, showFirstLine);
        }
        if ((dirtyFlags & 0x2805L) != 0L) {
            TextViewBindingAdapter.setText(mSubtitleView, subtitleText);
        }
        if ((0x2c00L & dirtyFlags) != 0L) {
            AppUtils.setVisibleOrGone(mSubtitleView, notDialogOpen);
            AppUtils.setVisibleOrGone(mFooterView, dialogOpen);
        }
        if ((0x2880L & dirtyFlags) != 0L) {
            // View.setAlpha exists only from API level 11, so older builds keep the default alpha
            // but still get the enabled state.
            if (getBuildSdkInt() >= 11) {
                mActionButton.setAlpha(actionAlpha);
            }
            mActionButton.setEnabled(altEnergyVisible);
        }
        if ((0x2808L & dirtyFlags) != 0L) {
            // Action button and warning are mutually exclusive on units readiness.
            AppUtils.setVisibleOrGone(mActionButton, unitsReady);
            AppUtils.setVisibleOrGone(mWarningView, notUnitsReady);
        }
        if ((dirtyFlags & 0x2802L) != 0L) {
            TextViewBindingAdapter.setText(mMessageView, messageText);
        }
        // Message text and message visibility use separate masks: text follows method state,
        // visibility follows the first-run chain.
        if ((dirtyFlags & 0x3825L) != 0L) {
            AppUtils.setVisibleOrGone(mMessageView, showMessage);
        }
        // Included bindings execute after this one, so they see the view model just handed to
        // them.
        executeBindingsOn(mDevicesConnectionBinding);
        executeBindingsOn(mMeasureResultBinding);
        executeBindingsOn(mStartBinding);
    }

    public MeasureAbvBinding(View root) {
        // mapBindings walks the inflated root and fills fifteen slots, including the three
        // included bindings listed in sIncludes.
        this(root, mapBindings(null, root, 15, sIncludes, null));
    }

    private MeasureAbvBinding(View root, Object[] bindings) {
        // Slot order for the parent constructor: 14 start, 5 content, 11 title, 13 result, 4 first
        // line, 3 second line, 8 subtitle, 6 action button, 7 warning, 10 message, 12 devices
        // connection, 9 footer.
        super(null, root, (MeasurementLayoutBinding) bindings[14], (LinearLayout) bindings[5], (TextView) bindings[11], (MeasureResultBinding) bindings[13], (MeasurementLineView) bindings[4], (MeasurementLineView) bindings[3], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[10], (DevicesConnectionBinding) bindings[12], (TextView) bindings[9]);
        // All bits set during construction; invalidateAll at the end replaces this with only the
        // full-rebind bit.
        this.mDirtyFlags = -1L;
        ViewDataBinding startBinding = this.mStartBinding;
        if (startBinding != null) {
            // setContainedBinding links the included binding to this one so its rebind requests
            // are routed through this binding.
            setContainedBinding(startBinding);
        }
        // Clearing each mapped view's tag drops the marker mapBindings used to locate it.
        this.mContentLayout.setTag(null);
        this.mTitleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mDividerTop = (View) bindings[1];
        this.mDividerTop.setTag(null);
        this.mDividerBottom = (View) bindings[2];
        this.mDividerBottom.setTag(null);
        ViewDataBinding resultBinding = this.mMeasureResultBinding;
        if (resultBinding != null) {
            setContainedBinding(resultBinding);
        }
        this.mFirstLineView.setTag(null);
        this.mSecondLineView.setTag(null);
        this.mSubtitleView.setTag(null);
        this.mActionButton.setTag(null);
        this.mWarningView.setTag(null);
        this.mMessageView.setTag(null);
        ViewDataBinding connectionBinding = this.mDevicesConnectionBinding;
        if (connectionBinding != null) {
            setContainedBinding(connectionBinding);
        }
        this.mFooterView.setTag(null);
        // setRootTag stores this binding on the root so it can be found from the view later.
        setRootTag(root);
        // Queues the first full bind through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 13 appears in every view mask of executeBindings, so the next pass recomputes
            // and writes every view. Any bits pending before are overwritten because the full pass
            // covers them.
            this.mDirtyFlags = 8192L;
        }
        // Included bindings are invalidated too, so their own views rebind when executeBindingsOn
        // runs them.
        this.mDevicesConnectionBinding.invalidateAll();
        this.mMeasureResultBinding.invalidateAll();
        this.mStartBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included bindings share the same lifecycle owner as this one.
        this.mDevicesConnectionBinding.setLifecycleOwner(lifecycleOwner);
        this.mMeasureResultBinding.setLifecycleOwner(lifecycleOwner);
        this.mStartBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3, 5, 7, 8 and 10 are the observables registered in executeBindings, 11 is the
        // view model, and 4, 6 and 9 are the included bindings; each handler sets one dirty bit.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsEnergyVisible((BooleanObservable) object, fieldId);
            case 1:
                return onChangeViewModelMethodState((ObservableString) object, fieldId);
            case 2:
                return onChangeViewModelIsGravityVisible((BooleanObservable) object, fieldId);
            case 3:
                return onChangeViewModelIsUnitsReady((BooleanObservable) object, fieldId);
            case 4:
                return onChangeStartBinding((MeasurementLayoutBinding) object, fieldId);
            case 5:
                return onChangeViewModelIsAltGravityVisible((BooleanObservable) object, fieldId);
            case 6:
                return onChangeMeasureResultBinding((MeasureResultBinding) object, fieldId);
            case 7:
                return onChangeViewModelIsAltEnergyVisible((BooleanObservable) object, fieldId);
            case 8:
                return onChangeViewModelIsValidMeasurement((BooleanObservable) object, fieldId);
            case 9:
                return onChangeDevicesConnectionBinding((DevicesConnectionBinding) object, fieldId);
            case 10:
                return onChangeViewModelIsDialogOpen((BooleanObservable) object, fieldId);
            case 11:
                return onChangeViewModel((AbvMeasurementViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDevicesConnectionBinding(DevicesConnectionBinding devicesConnectionBinding, int fieldId) {
        // Like every handler here, only fieldId 0 (a change of the whole object) marks the binding
        // dirty; other property ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeMeasureResultBinding(MeasureResultBinding measureResultBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeStartBinding(MeasurementLayoutBinding measureStartBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModel(AbvMeasurementViewModel viewModel, int fieldId) {
        // A whole-object change sets bit 11, the same bit setVariable sets, so every view that
        // depends on the view model is recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId != 87) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        }
    }

    private boolean onChangeViewModelIsAltEnergyVisible(BooleanObservable isAltEnergyVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewModelIsAltGravityVisible(BooleanObservable isAltGravityVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelIsDialogOpen(BooleanObservable isDialogOpen, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeViewModelIsEnergyVisible(BooleanObservable isEnergyVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelIsGravityVisible(BooleanObservable isGravityVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelIsUnitsReady(BooleanObservable isUnitsReady, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelIsValidMeasurement(BooleanObservable isValidMeasurement, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeViewModelMethodState(ObservableString methodState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // 118 is the one variable id this layout takes; other ids return false.
        if (118 != variableId) {
            return false;
        }
        AbvMeasurementViewModel abvMeasurementViewModel = (AbvMeasurementViewModel) object;
        // Slot 11 is re-registered before the field is replaced, so property changes of the new
        // view model reach onChangeViewModel and the old one stops reporting.
        updateRegistration(11, abvMeasurementViewModel);
        this.mViewModel = abvMeasurementViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        // notifyPropertyChanged tells listeners on this binding that variable 118 changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(118);
        requestRebind();
        return true;
    }
}
