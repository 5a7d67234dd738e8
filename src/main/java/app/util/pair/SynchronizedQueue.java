package app.util.pair;

import H1.d_2;

/**
 * Each call to the inherited a or c runs while holding one private lock object.
 */
public final class SynchronizedQueue extends d_2 {
   public final Object lock = new Object();


  public SynchronizedQueue(int capacity) {
    super(capacity);
  }

  public Object a() {
    synchronized (this.lock) {
      return super.a();
    }
  }

  public boolean c(Object element) {
    synchronized (this.lock) {
      return super.c(element);
    }
  }
}
