/*
 * Single-method callback for anything that can be told to refresh.
 */
package app.sticker2;

public interface Refreshable {
  public void refresh();
}
