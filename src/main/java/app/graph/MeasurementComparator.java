/*
 * Orders ProjectData by getCreatedAt ascending; Long.compare avoids the overflow a subtraction
 * could cause.
 */
package app.graph;

import app.brewing.project.ProjectData;

import java.util.Comparator;

public final class MeasurementComparator implements Comparator<ProjectData> {
    @Override
    public final int compare(ProjectData measurement1, ProjectData measurement2) {
        return Long.compare(measurement1.getCreatedAt(), measurement2.getCreatedAt());
    }
}
