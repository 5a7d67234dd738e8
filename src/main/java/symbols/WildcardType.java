/*
 * Wildcard type exposing its bound and whether that bound is an extends bound.
 */
package symbols;

public interface WildcardType extends TypeDescriptor {
   TypeDescriptor getBound();

   boolean isExtends();
}
