/*
 * Common base for all type descriptors; it adds nothing beyond annotation access.
 */
package symbols;

public interface TypeDescriptor extends Annotated {
}
