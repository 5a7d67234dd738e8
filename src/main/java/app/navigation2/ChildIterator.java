/*
 * Walks a NavDestinationList's items by index, starting just before the first slot, and can remove
 * the item it last returned. Removal clears that item's parent link and marks its slot with the
 * deleted placeholder in the backing ObjectList instead of shifting elements. It then moves the
 * position back by one. Each remove needs a preceding next.
 */
package app.navigation2;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.collection.ObjectList;
import app.collection.Placeholder;
import app.markers.KMappedMarker;

public final class ChildIterator implements Iterator, KMappedMarker {
   /**
    * Set by next and cleared by remove, so remove succeeds at most once per call to next.
    */
   public boolean canRemove;
   public final NavDestinationList owner;
   /**
    * Index of the last returned item. A value of -1 means next has not been called yet.
    */
   public int position;

   public ChildIterator(NavDestinationList owner) {
      this.owner = owner;
      this.position = -1;
   }

   public final boolean hasNext() {
      boolean result;
      // True while the index after the current position is below the list's size. With 3 items and
      // position 2 it is false.
      if (this.position + 1 < this.owner.items.size()) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final Object next() {
      if (this.hasNext()) {
         this.canRemove = true;
         NavDestinationList owner = this.owner;
         int next = this.position + 1;
         this.position = next;
         return (RefractiveIndexMeasure68)owner.items.get(next);
      } else {
         throw new NoSuchElementException();
      }
   }

   public final void remove() {
      if (this.canRemove) {
         ObjectList items = this.owner.items;
         ((RefractiveIndexMeasure68)items.get(this.position)).parent = null;
         int index = this.position;
         Object deleted = Placeholder.DELETED;
         Object[] elements = items.elements;
         Object current = elements[index];
         // Mark the slot as deleted instead of shifting the remaining elements
         if (current != deleted) {
            elements[index] = deleted;
            // Flags the list as holding a deleted slot. This is set only when the slot was not
            // already marked.
            items.modified = true;
         }

         // Steps back one. After removing at position 2, the next call to next reads index 2
         // again.
         --this.position;
         this.canRemove = false;
      } else {
         throw new IllegalStateException("You must call next() before you can remove an element".toString());
      }
   }
}
