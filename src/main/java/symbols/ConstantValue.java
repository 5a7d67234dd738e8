/*
 * Nameable value that carries a single constant as a plain Object.
 */
package symbols;

public interface ConstantValue extends Nameable {
   Object getValue();
}
