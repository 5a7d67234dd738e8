// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package axes;

import com.ixvevio.charting.visuals.axes.rangeCalculators.RangeCalculatorBase;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.ValueRange;

import services.ServiceContainer;

/** Range calculator of an axis: its data range is that of the series drawn against it. */
public final class SurfaceRangeCalculator extends RangeCalculatorBase {
    private final pa.BaseEntity owner;

    @SuppressWarnings("unchecked")
    public SurfaceRangeCalculator(pa.BaseEntity owner) {
        super((Class<AxisCore>) (Class<?>) pa.BaseEntity.class, new DoubleRange(), new DoubleRange(), null);
        this.owner = owner;
        ServiceContainer services = new ServiceContainer();
        services.registerService(pa.BaseEntity.class, owner);
        attachTo(services);
    }

    @Override
    public void updateDataRange(ValueRange range) {
        if (owner.surface == null) range.setMinMaxDouble(Double.NaN, Double.NaN);
        else range.set(owner.surface.dataRangeOf(owner));
    }
}
