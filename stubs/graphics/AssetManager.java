// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package graphics;

/** Draw-time resources of a pass; the Canvas stand-in needs none of its own. */
public interface AssetManager {
}
