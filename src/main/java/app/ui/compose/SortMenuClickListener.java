/*
 * Click handler for a sort popup menu: the sortAction given at construction picks what a click
 * does on the host, and every branch then hands the popup window to finalizeSortingUpdate. Codes 0
 * and 1 call the host's create and archive handlers. Code 2, code 3 and any other value set an
 * ascending SortOption on the view model's sorting handler.
 */
package app.ui.compose;

import android.view.View;
import android.widget.PopupWindow;

import com.jalrezo.masterapp.enums.SortOption;

import app.settings.SortToggleViewModel;

public final class SortMenuClickListener implements View.OnClickListener {

    public final SortDialogHost host;
    public final PopupWindow popupWindow;
    /**
     * Chooses the branch in onClick; for example, 3 selects SortOption.createdAtAsc, and 7 falls
     * through to SortOption.updatedAtAsc.
     */
    public final int sortAction;

    public SortMenuClickListener(SortDialogHost host, PopupWindow popupWindow, int sortAction) {
        this.sortAction = sortAction;

        this.host = host;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View v) {
        switch (sortAction) {
            case 0:
                SortDialogHost target = host;
                target.onCreateClicked();
                target.finalizeSortingUpdate(popupWindow);
                break;
            case 1:
                target = host;
                target.onArchiveClicked();
                target.finalizeSortingUpdate(popupWindow);
                break;
            case 2:
                target = host;
                SortToggleViewModel sortingHandler = target.getViewModel().getSortingHandler();
                // With no sorting handler the sort type stays as it was, but the popup is still
                // finalized.
                if (sortingHandler != null) {
                    sortingHandler.setSortType(SortOption.alphabeticallyAsc);
                }
                target.finalizeSortingUpdate(popupWindow);
                break;
            case 3:
                target = host;
                sortingHandler = target.getViewModel().getSortingHandler();
                if (sortingHandler != null) {
                    sortingHandler.setSortType(SortOption.createdAtAsc);
                }
                target.finalizeSortingUpdate(popupWindow);
                break;
            default:
                target = host;
                sortingHandler = target.getViewModel().getSortingHandler();
                if (sortingHandler != null) {
                    sortingHandler.setSortType(SortOption.updatedAtAsc);
                }
                target.finalizeSortingUpdate(popupWindow);
                break;
        }

    }
}
