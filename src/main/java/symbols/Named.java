/*
 * Declaration that reports its name, like Nameable but as a Declaration.
 */
package symbols;

public interface Named extends Declaration {
   lc.e_2 getName();
}
