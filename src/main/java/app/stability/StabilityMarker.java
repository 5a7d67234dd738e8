/*
 * Abstract class that holds only a public static stability constant of zero.
 */
package app.stability;

public abstract class StabilityMarker {

    public static final int $stable = 0;

}
