/*
 * Annotated, named declaration with modifiers that also reports its containing class.
 */
package symbols;

public interface MemberDescriptor extends Annotated, Modifiers, Named {
   ClassDescriptor getContainingClass();
}
