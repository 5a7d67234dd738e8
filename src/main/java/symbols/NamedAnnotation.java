/*
 * Nameable value that wraps a nested annotation descriptor as its content.
 */
package symbols;

public interface NamedAnnotation extends Nameable {
   AnnotationDescriptor getAnnotation();
}
