/*
 * Combines annotation access with a name and adds no members of its own.
 */
package symbols;

public interface Classifier extends Annotated, Named {
}
