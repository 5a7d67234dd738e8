// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package graphics;

/** Buffer of a render surface; the Canvas stand-in draws straight to the view. */
public final class RenderBuffer {
}
