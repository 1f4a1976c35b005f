/*
 * Combines the IntTransform and Sized contracts into one type and adds no members of its own.
 */
package app.collections;

import app.size.Sized;

public interface CombinedTransform extends IntTransform, Sized {
}
