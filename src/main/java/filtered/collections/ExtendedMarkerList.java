/*
 * Marker interface that extends MarkerList and declares no members of its own.
 */
package filtered.collections;

public interface ExtendedMarkerList extends MarkerList {
}
