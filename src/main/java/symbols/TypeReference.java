/*
 * Nameable value that points to another type descriptor as its referenced type.
 */
package symbols;

public interface TypeReference extends Nameable {
   TypeDescriptor getReferencedType();
}
