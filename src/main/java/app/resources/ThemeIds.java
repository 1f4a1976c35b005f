/*
 * Holds one shared, reassignable int identifier in the DefaultTheme field.
 */
package app.resources;

public abstract class ThemeIds {

    public static int DefaultTheme=2131951625;

}
