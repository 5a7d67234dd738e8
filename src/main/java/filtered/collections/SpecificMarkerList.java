/*
 * Marker interface that extends RefinedMarkerList and declares no members of its own.
 */
package filtered.collections;

public interface SpecificMarkerList extends RefinedMarkerList {
}
