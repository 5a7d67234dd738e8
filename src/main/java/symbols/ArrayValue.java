/*
 * Nameable value whose content is an ordered list of elements.
 */
package symbols;

import java.util.List;

public interface ArrayValue extends Nameable {
   List getElements();
}
