/*
 * Marker interface that extends ExtendedMarkerList and declares no members of its own.
 */
package filtered.collections;

public interface RefinedMarkerList extends ExtendedMarkerList {
}
