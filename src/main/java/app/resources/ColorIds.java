/*
 * Holds six color identifiers as non-final static ints, so javac does not inline them into
 * callers.
 */
package app.resources;

public abstract class ColorIds {

    public static int colorA=2132082690;

    public static int colorB=2132082691;

    public static int colorC=2132082703;

    public static int colorD=2132083110;

    public static int colorE=2132083371;

    public static int colorF=2132083992;

}
