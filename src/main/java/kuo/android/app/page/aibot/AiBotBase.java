/*
 * Declares an abstract class with no fields or methods, so subclasses inherit nothing beyond
 * Object.
 */
package kuo.android.app.page.aibot;

public abstract class AiBotBase {
}
