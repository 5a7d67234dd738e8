/*
 * Places a popup at a fixed offset from its anchor's top-left corner, resolving x and y separately
 * through AbvRecordingMapper.resolveAxis against the window size.
 */
package app.ui.contextmenu;

import unit.IntRect;

import androidx.compose.ui.unit.LayoutDirection;

import app.measurement.model.RefractiveIndexMeasure68;

import mapping.AbvRecordingMapper;

import androidx.datastore.preferences.protobuf.n0_2;

public final class ContextMenuPositionProvider implements RefractiveIndexMeasure68 {

    public final long offset;

    @Override
    public long calculatePosition(IntRect anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupContentSize) {
        int left = anchorBounds.left;
        // offset packs x in its high 32 bits and y in its low 32 bits, and the sizes use the same
        // layout; for example, an offset of (10L << 32) | 20 with anchor left 100 and top 50 gives
        // xStart 110 and yPos 70.
        int xStart = left + (int) (this.offset >> 32);
        int popupWidth = (int) (popupContentSize >> 32);
        int windowWidth = (int) (windowSize >> 32);
        boolean isLtr;
        if (LayoutDirection.Ltr == layoutDirection) {
            isLtr = true;
        } else {
            isLtr = false;
        }

        int xPos = AbvRecordingMapper.resolveAxis(xStart, popupWidth, windowWidth, isLtr);
        int yPos = anchorBounds.top + (int) (this.offset & 4294967295L);
        int popupHeight = (int) (popupContentSize & 4294967295L);
        int windowHeight = (int) (windowSize & 4294967295L);
        // The vertical axis always passes true, whatever the layout direction; only the horizontal
        // axis depends on it.
        boolean isInteractive = true;

        // n0_2.e receives the two resolved coordinates, x first.
        return n0_2.e(xPos, AbvRecordingMapper.resolveAxis(yPos, popupHeight, windowHeight, isInteractive));
    }



    public ContextMenuPositionProvider(long offset) {
        this.offset = offset;
    }
}
