/*
 * Type descriptor for an array, exposing the descriptor of its element type.
 */
package symbols;

public interface ArrayType extends TypeDescriptor {
   TypeDescriptor getComponentType();
}
