/*
 * Nameable value pointing to one enum entry by entry name and class id.
 */
package symbols;

public interface EnumEntryValue extends Nameable {
   lc.e_2 getEntryName();

   lc.b_2 getEnumClassId();
}
