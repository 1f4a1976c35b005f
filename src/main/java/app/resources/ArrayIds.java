/*
 * Holds two shared integer identifiers as mutable static fields of a class that cannot be
 * instantiated.
 */
package app.resources;

public abstract class ArrayIds {

    public static int arrayA=2130903041;

    public static int arrayB=2130903043;

}
