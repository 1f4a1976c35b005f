/*
 * Adds an object-matching test, matches, to the Filter contract.
 */
package app.collections;

import app.filter.Filter;

public interface Predicate extends Filter {
    boolean matches(Object o);
}
