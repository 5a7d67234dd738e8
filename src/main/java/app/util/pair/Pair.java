/*
 * Immutable pair of two nullable objects, compared part by part with Objects.equals.
 */
package app.util.pair;

import java.util.Objects;

public final class Pair {
  public final Object first;
  public final Object second;


  public Pair(Object first, Object second) {
    this.first = first;
    this.second = second;
  }

  public boolean equals(Object obj) {
    // A null argument fails the instanceof test and gives false.
    if (!(obj instanceof Pair)) {
      return false;
    } else {
      Pair other = (Pair)obj;
      if (!Objects.equals(other.first, this.first)) {
        return false;
      } else {
        return Objects.equals(other.second, this.second);
      }
    }
  }

  public int hashCode() {
    Object value = this.first;
    int secondHash = 0;
    int firstHash = value == null ? 0 : value.hashCode();
    value = this.second;
    if (value != null) {
      secondHash = value.hashCode();
    }

    // Each part's hash counts as 0 when that part is null, and the two hashes are XORed. A pair
    // like ("a","a") hashes to 0, and (x,y) and (y,x) share a hash even though they are not equal.
    return firstHash ^ secondHash;
  }

  public String toString() {
    return "Pair{" + this.first + " " + this.second + "}";
  }
}
