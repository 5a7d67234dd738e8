/*
 * A plain LayoutReference subclass that only passes its id upward.
 */
package app.constraint;

public final class ReferenceTag extends LayoutReference {
    public ReferenceTag(Object obj) {
        super(obj);
    }
}
