/*
 * Extends ItemSource and fixes the return type of its poll method to Object.
 */
package app.collections;

public interface ObjectQueue extends ItemSource {
  @Override
  Object poll();
}
