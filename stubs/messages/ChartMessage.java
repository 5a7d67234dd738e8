// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package messages;

import com.ixvevio.core.utility.messaging.MessageBase;

/** A message about the chart's series selection. */
public class ChartMessage extends MessageBase {
    public ChartMessage(Object sender) {
        super(sender);
    }
}
