/*
 * Defines the residual sugar tool as a singleton. It gives the tool's refractometer measure type,
 * navigation destination, title and description resources, and tabs taken from the residual sugar
 * method type's entries.
 */
package com.jalrezo.masterapp.tools.definitions;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.enums.MeasureType;
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolResidualSugarMethod;

import java.util.List;

/**
 * Residual sugar tool.
 */
public final class ResidualSugarTool extends Tool {
    public static final int $stable = 0;
    /**
     * The single shared instance; the private constructor calls Tool with null, and no other
     * instance can be made.
     */
    public static final ResidualSugarTool INSTANCE = new ResidualSugarTool();

    @Override
    public MeasureType getMeasureType() {
        // Uses the same refractometer measure type as the Brix correction tool.
        return MeasureType.refractometer;
    }

    @Override
    public int getNavigation() {
        return R.id.residualSugarFragment;
    }

    @Override
    public int getTitleResId() {
        return R.string.tool_residual_sugar_title;
    }

    @Override
    public List<ToolResidualSugarMethod> getTabs() {
        // One tab per entry of the method type, in the order getEntries returns them.
        return ToolResidualSugarMethod.getEntries();
    }

    @Override
    public Integer getDescriptionResId() {
        return R.string.tool_residual_sugar_description;
    }

    private ResidualSugarTool() {
        super(null);
    }

    /**
     * Equality is decided by type alone: every ResidualSugarTool equals every other.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResidualSugarTool)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash, matching the type-based equals.
        return -1188128282;
    }

    @Override
    public boolean isLiveConversion() {
        return false;
    }

    @Override
    public String toString() {
        return "ResidualSugarTool";
    }
}
