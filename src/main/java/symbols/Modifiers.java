/*
 * Declaration that reports its visibility and its final, abstract and static flags.
 */
package symbols;

import Nb.m0_2;

public interface Modifiers extends Declaration {
   m0_2 getVisibility();

   boolean isFinal();

   boolean isAbstract();

   boolean isStatic();
}
