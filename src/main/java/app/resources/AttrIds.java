/*
 * Groups fourteen attribute identifiers as public static int fields. None of them is final, so any
 * code may reassign one, and every reader then sees the new value.
 */
package app.resources;

public abstract class AttrIds {

    public static int attrA=2130771983;

    public static int attrB=2130771984;

    public static int attrC=2130772003;

    public static int attrD=2130772004;

    public static int attrE=2130772010;

    public static int attrF=2130772011;

    public static int attrG=2130772031;

    public static int attrH=2130772032;

    public static int attrI=2130772033;

    public static int attrJ=2130772035;

    public static int attrK=2130772036;

    public static int attrL=2130772037;

    public static int attrM=2130772038;

    public static int attrN=2130772040;

}
