/*
 * Binds a project popup whose five included rows reflect a SortToggleViewModel and whose inner
 * container follows an expanded flag. Setters and onFieldChange set dirty bits, and
 * executeBindings snapshots them, recomputes only the rows whose mask matches, then flushes the
 * five child bindings. Bits are 0x1, 0x4, 0x8, 0x10 and 0x20 for child slots, 0x2 new toggleState,
 * 0x40 expanded, 0x80, 0x100, 0x200 and 0x400 for toggle-state field ids 1, 5, 19 and 114, and
 * 0x800 full rebind. Alphabetical drives statusItem, created drives detailsItem, updated drives
 * actionItem, and ascending drives the arrow icon on all three.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import com.jalrezo.masterapp.R;

import androidx.appcompat.content.res.AppCompatResources;
import app.settings.SortToggleViewModel;
import app.util2.AppUtils;

public final class ProjectPopupBinding extends ProjectPopupBindingBase {
    public static final IncludedLayouts includedLayouts;

    /**
     * The container at binding index 2 that holds headerItem; its visibility follows expanded.
     */
    public final RelativeLayout popupLayout;

    /**
     * -1 until the constructor's invalidateAll sets 0x800.
     */
    public long dirtyFlags = -1L;

    static {
        // 8 binding slots: index 1 includes the rows at 3, 5, 6 and 7, and index 2 includes the
        // one at 4. No view-id map is passed, so only tagged views and includes are found.
        includedLayouts = new IncludedLayouts(8);
        includedLayouts.setIncludes(1,
                          new String[]{"item_projects_list_view_popupwindow", "item_projects_list_view_popupwindow", "item_projects_list_view_popupwindow", "item_projects_list_view_popupwindow"},
                          new int[]{3, 5, 6, 7},
                          new int[]{R.layout.item_projects_list_view_popupwindow, R.layout.item_projects_list_view_popupwindow, R.layout.item_projects_list_view_popupwindow,
                            R.layout.item_projects_list_view_popupwindow});
        includedLayouts.setIncludes(2, new String[]{"item_projects_list_view_popupwindow"}, new int[]{4}, new int[]{R.layout.item_projects_list_view_popupwindow});
    }

    public ProjectPopupBinding(View root) {
        this(root, mapBindings(null, root, 8, includedLayouts, null));
    }

    private ProjectPopupBinding(View root, Object[] bindings) {
        // Index-to-field mapping is header 4, title 3, root 0, details 6, status 5, action 7. So
        // headerItem is the row inside popupLayout, and the other four sit in the layout at index
        // 1.
        super(null,
              root,
              (ImageStatusBinding) bindings[4],
              (ImageStatusBinding) bindings[3],
              (RelativeLayout) bindings[0],
              (ImageStatusBinding) bindings[6],
              (ImageStatusBinding) bindings[5],
              (ImageStatusBinding) bindings[7]
             );
        if (headerItem != null) setContainedBinding(headerItem);
        if (titleItem != null) setContainedBinding(titleItem);
        ((LinearLayout) bindings[1]).setTag(null);
        popupLayout = (RelativeLayout) bindings[2];
        // Tags on the mapped layouts are cleared once their views have been located.
        popupLayout.setTag(null);
        rootLayout.setTag(null);
        if (detailsItem != null) setContainedBinding(detailsItem);
        if (statusItem != null) setContainedBinding(statusItem);
        if (actionItem != null) setContainedBinding(actionItem);
        setRootTag(root);
        // Sets 0x800, puts each child into its own full-rebind state, then requests the first
        // bind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Bits are read and cleared under the lock, so changes arriving during binding set bits
        // for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SortToggleViewModel state = toggleState;
        Boolean exp = expanded;
        Drawable sortIcon = null;

        boolean isAlphabetical;
        boolean statusEnabled;
        boolean isUpdated;
        boolean actionEnabled;
        boolean isCreated;
        boolean detailsEnabled;

        // 0xf82 joins the full-rebind bit, the new-model bit and the four field bits, and each
        // inner mask is one field bit plus 0x800 and 0x2. Example: the model reports fieldId 19,
        // case 1 sets 0x200, and only the 0xa02 block runs, updating detailsItem.
        if ((flags & 0xf82L) != 0) {
            if ((flags & 0x882L) != 0) {
                // A null model counts as no sort selected, so the status row gets visible false
                // and enabled true.
                isAlphabetical = state != null ? state.isAlphabeticalSort() : false;
                statusEnabled = !isAlphabetical;
            } else {
                isAlphabetical = false;
                statusEnabled = false;
            }
            if ((flags & 0xc02L) != 0) {
                isUpdated = state != null ? state.isUpdatedAtSort() : false;
                actionEnabled = !isUpdated;
            } else {
                isUpdated = false;
                actionEnabled = false;
            }
            if ((flags & 0xa02L) != 0) {
                isCreated = state != null ? state.isCreatedAtSort() : false;
                detailsEnabled = !isCreated;
            } else {
                isCreated = false;
                detailsEnabled = false;
            }
            // Ascending picks the up arrow and otherwise the down arrow; the same drawable goes to
            // the details, status and action rows.
            if ((flags & 0x902L) != 0) {
                boolean isAscending = state != null ? state.isAscending() : false;
                if ((flags & 0x902L) != 0) {
                    flags |= isAscending ? 8192L : 4096L;
                }
                Context context;
                int iconRes;
                if (isAscending) {
                    context = getRoot().getContext();
                    iconRes = R.drawable.ic_baseline_keyboard_arrow_up;
                } else {
                    context = getRoot().getContext();
                    iconRes = R.drawable.ic_baseline_keyboard_arrow_down;
                }
                sortIcon = AppCompatResources.getDrawable(context, iconRes);
            }
        } else {
            // These defaults only satisfy definite assignment: every later use sits behind a mask
            // that is a subset of 0xf82, so they never reach a view.
            isAlphabetical = false;
            isUpdated = false;
            actionEnabled = false;
            isCreated = false;
            detailsEnabled = false;
            statusEnabled = false;
        }
        // safeUnbox turns a null expanded into false, so an unset flag is passed to the container
        // as false.
        boolean isExpanded = (flags & 0x840L) != 0 ? safeUnbox(exp) : false;
        // Bit 0x800 marks a full rebind: static texts and icons are set only then
        if ((flags & 0x800L) != 0) {
            headerItem.setDescription(getRoot().getResources().getString(R.string.archive_title));
            headerItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icv_outline_folder_24));
            titleItem.setDescription(getRoot().getResources().getString(R.string.create));
            titleItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_projects_add));
            detailsItem.setDescription(getRoot().getResources().getString(R.string.created));
            statusItem.setDescription(getRoot().getResources().getString(R.string.name));
            actionItem.setDescription(getRoot().getResources().getString(R.string.updated));
        }
        if ((flags & 0x840L) != 0) AppUtils.setVisibleOrGone(popupLayout, isExpanded);
        // Visible state follows the sort flag and enabled state its negation. Example:
        // isCreatedAtSort true gives detailsItem visible true and enabled false.
        if ((flags & 0xa02L) != 0) {
            detailsItem.setVisibleState(isCreated);
            detailsItem.setEnabledState(detailsEnabled);
        }
        if ((flags & 0x902L) != 0) {
            detailsItem.setIcon(sortIcon);
            statusItem.setIcon(sortIcon);
            actionItem.setIcon(sortIcon);
        }
        if ((flags & 0x882L) != 0) {
            statusItem.setVisibleState(isAlphabetical);
            statusItem.setEnabledState(statusEnabled);
        }
        if ((flags & 0xc02L) != 0) {
            actionItem.setVisibleState(isUpdated);
            actionItem.setEnabledState(actionEnabled);
        }
        // Children execute after all their inputs were set above.
        titleItem.executePendingBindings();
        headerItem.executePendingBindings();
        statusItem.executePendingBindings();
        detailsItem.executePendingBindings();
        actionItem.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own bits are checked first; after that, any child with pending work keeps this binding
        // pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleItem.hasPendingBindings()) return true;
        if (headerItem.hasPendingBindings()) return true;
        if (statusItem.hasPendingBindings()) return true;
        if (detailsItem.hasPendingBindings()) return true;
        if (actionItem.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment replaces pending bits, but 0x800 is in every mask, so the full pass
            // recomputes everything anyway.
            dirtyFlags = 2048L;
        }
        titleItem.invalidateAll();
        headerItem.invalidateAll();
        statusItem.invalidateAll();
        detailsItem.invalidateAll();
        actionItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Slots 0 and 2 to 5 take an ImageStatusBinding and map fieldId 0 to one bit each; slot 1
        // takes the toggle-state model and maps several field ids.
        switch (localFieldId) {
            case 0:
                ImageStatusBinding binding1 = (ImageStatusBinding) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                SortToggleViewModel state = (SortToggleViewModel) obj;
                // fieldId 0, the whole-object notification, sets 0x2 and so refreshes all four
                // sort-driven outputs at once.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }
                // Field ids 1, 5, 19 and 114 set 0x80, 0x100, 0x200 and 0x400, which refresh the
                // status row, the arrow icons, the details row and the action row respectively.
                if (fieldId == 1) {
                    synchronized (this) {
                        dirtyFlags |= 128L;
                    }
                    return true;
                }
                if (fieldId == 5) {
                    synchronized (this) {
                        dirtyFlags |= 256L;
                    }
                    return true;
                }
                if (fieldId == 19) {
                    synchronized (this) {
                        dirtyFlags |= 512L;
                    }
                    return true;
                }
                if (fieldId == 114) {
                    synchronized (this) {
                        dirtyFlags |= 1024L;
                    }
                    return true;
                }
                // Any other field id on the model is ignored and causes no rebind.
                return false;
            case 2:
                ImageStatusBinding binding2 = (ImageStatusBinding) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            case 3:
                ImageStatusBinding binding3 = (ImageStatusBinding) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            case 4:
                ImageStatusBinding binding4 = (ImageStatusBinding) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 16L;
                    }
                    return true;
                }
                return false;
            case 5:
                ImageStatusBinding binding5 = (ImageStatusBinding) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 32L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The owner is passed to each included row as well.
        super.setLifecycleOwner(owner);
        titleItem.setLifecycleOwner(owner);
        headerItem.setLifecycleOwner(owner);
        statusItem.setLifecycleOwner(owner);
        detailsItem.setLifecycleOwner(owner);
        actionItem.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 93 and 3 go through the setters, so they mark the same bits as direct calls; any
        // other id returns false.
        if (93 == variableId) {
            setToggleState((SortToggleViewModel) variable);
        } else if (3 == variableId) {
            setExpanded((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setToggleState(SortToggleViewModel toggleState) {
        // Slot 1 routes the model's field changes to onFieldChange case 1. Bit 2 alone refreshes
        // all four sort outputs.
        // SortToggleViewModel is a ViewModel, not an Observable: nothing to register.
        this.toggleState = toggleState;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // 93 is also the id that setVariable routes here, so listeners see the same property id
        // either way.
        notifyPropertyChanged(93);
        requestRebind();
    }

    @Override
    public final void setExpanded(Boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            // Bit 0x40 appears only in mask 0x840, so a new expanded value recomputes just the
            // popup container's visibility.
            dirtyFlags |= 64L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
}
