package drawing

import android.graphics.Canvas
import android.graphics.Paint

/** How a chart draws: a pen. */
interface PenStyle

/** A pen for lines, over the Paint it draws with. */
class LinePen(val paint: Paint) : PenStyle

/** The canvas a chart renders on. */
class RenderCanvas(val canvas: Canvas) {
    /** Draws lineCount / 4 lines from the x0, y0, x1, y1 quadruples of pts from offset on. */
    fun drawLines(pts: FloatArray, offset: Int, lineCount: Int, pen: LinePen) {
        canvas.drawLines(pts, offset, lineCount, pen.paint)
    }
}

/** Draws lines with a pen on a render canvas. */
interface LineRenderer {
    fun drawLines(canvas: RenderCanvas, pen: PenStyle, ptArray: FloatArray, lineOffset: Int, lineCount: Int)
}

/** The context a chart fills rectangles in. */
class RenderContext(val canvas: Canvas) {
    /** Fills count / 4 rectangles (left, top, right, bottom quadruples of rects from start on) with [paint]. */
    fun fillRects(rects: FloatArray, start: Int, count: Int, paint: Paint) {
        var i = start
        while (i + 3 < start + count) {
            canvas.drawRect(rects[i], rects[i + 1], rects[i + 2], rects[i + 3], paint)
            i += 4
        }
    }
}

/** Fills rectangles with a paint on a render context. */
interface RectsPainter {
    fun drawRects(context: RenderContext, paint: Paint, rects: FloatArray, start: Int, count: Int)
}
