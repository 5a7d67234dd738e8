// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package wa;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/** A tooltip view. */
public class b_2 extends TextView {
    private final GradientDrawable background = new GradientDrawable();

    public b_2(Context context) {
        super(context);
        setBackground(background);
    }

    public void setTooltipBackgroundColor(int color) {
        background.setColor(color);
    }

    public void setTooltipStroke(int color) {
        background.setStroke(1, color);
    }

    public void setTooltipTextColor(int color) {
        setTextColor(color);
    }
}
