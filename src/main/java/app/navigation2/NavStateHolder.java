/*
 * Holds three flags, an index and a request snapshot. The index and the snapshot's pop-up-to and
 * four animation ids start at -1 rather than 0.
 */
package app.navigation2;

public final class NavStateHolder {
   public boolean isAttached;
   public boolean isEnabled;
   public boolean isPending;
   public final NavRequestSnapshot state = new NavRequestSnapshot();
   public int index = -1;

   public NavStateHolder() {
      this.state.popUpToId = -1;
      this.state.enterAnim = -1;
      this.state.exitAnim = -1;
      this.state.popEnterAnim = -1;
      this.state.popExitAnim = -1;
   }
}
