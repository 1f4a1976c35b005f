/*
 * Declares a single int-to-int mapping on top of the ItemSource contract.
 */
package app.collections;

public interface IntTransform extends ItemSource {
    int transform(int val);
}
