/*
 * Stateless parameter object: every instance equals every other, and hashCode and toString return
 * fixed values.
 */
package account2;

public final class ImageParams {
  public ImageParams() {
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof ImageParams)) {
      return false;
    } else {
      return true;
    }
  }

  public int hashCode() {
    return 724920153;
  }

  public String toString() {
    return "Params(imageUrl=https://orf.at/favicon.ico)";
  }
}
