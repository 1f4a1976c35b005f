/*
 * Holds one shared, reassignable int identifier in the DefaultFlag field.
 */
package app.resources;

public abstract class BoolIds {

    public static int DefaultFlag=2131755009;

}
