/*
 * Root interface for anything that reports a name; it is not a Declaration.
 */
package symbols;

public interface Nameable {
   lc.e_2 getName();
}
