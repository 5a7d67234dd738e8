/*
 * Defines the refractometer Brix correction tool as a singleton. It supplies the tool's measure
 * type, navigation destination, title and description resources, and a tab list built from the
 * correction method type's entries.
 */
package com.jalrezo.masterapp.tools.definitions;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.enums.MeasureType;
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionMethod;

import java.util.List;

/**
 * Refractometer Brix correction tool.
 */
public final class RefractometerBrixCorrectionTool extends Tool {
    public static final int $stable = 0;
    /**
     * The only instance; the private constructor passes null to Tool and blocks other
     * construction.
     */
    public static final RefractometerBrixCorrectionTool INSTANCE = new RefractometerBrixCorrectionTool();

    @Override
    public MeasureType getMeasureType() {
        return MeasureType.refractometer;
    }

    @Override
    public int getNavigation() {
        return R.id.refractometerBrixCorrectionFragment;
    }

    @Override
    public int getTitleResId() {
        return R.string.tool_refractometer_brix_correction_title;
    }

    @Override
    public List<ToolRefractometerBrixCorrectionMethod> getTabs() {
        // Tabs mirror the method type's entries, so each entry there gives one tab here.
        return ToolRefractometerBrixCorrectionMethod.getEntries();
    }

    @Override
    public Integer getDescriptionResId() {
        return R.string.tool_refractometer_brix_correction_description;
    }

    private RefractometerBrixCorrectionTool() {
        super(null);
    }

    /**
     * Any object of this class equals any other, so equality depends on the type alone and not on
     * identity.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RefractometerBrixCorrectionTool)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A fixed hash, consistent with the type-only equals.
        return 887320063;
    }

    @Override
    public boolean isLiveConversion() {
        // Returns false, so this tool is never treated as a live-conversion tool.
        return false;
    }

    @Override
    public String toString() {
        return "RefractometerBrixCorrectionTool";
    }
}
