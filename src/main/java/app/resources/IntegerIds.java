package app.resources;

/**
 * MaxItems is static but not final, so it is read at run time.
 */
public abstract class IntegerIds {

    public static int MaxItems=2131296257;

}
