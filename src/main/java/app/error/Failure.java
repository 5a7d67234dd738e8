/*
 * Throwable subclass that adds no fields and sets no message or cause.
 */
package app.error;

public final class Failure extends Throwable {

  public Failure() {
  }
}
