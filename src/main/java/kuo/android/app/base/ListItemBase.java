/*
 * Declares an empty abstract class with no fields or methods.
 */
package kuo.android.app.base;

public abstract class ListItemBase {
}
