/*
 * Holds 62 string identifiers as public static int fields. There are 26 uppercase names without
 * suffix, lowercase a–j each with a bare field and a suffix-0 field, and lowercase k–z without
 * suffix. The values sit in shared, non-final class fields that any code may reassign, and readers
 * see the latest assignment.
 */
package app.resources;

/**
 * The class is abstract, so it can't be instantiated, and every member is reached statically.
 */
public abstract class StringIds {

    /**
     * Uppercase names take no numeric suffix, so stringA0 does not exist although stringLowerA0
     * does. The field is not final, so it can't be a switch case label.
     */
    public static int stringA=2131099880;

    public static int stringB=2131099892;

    public static int stringC=2131099894;

    public static int stringD=2131099895;

    public static int stringE=2131099896;

    public static int stringF=2131099974;

    public static int stringG=2131099975;

    public static int stringH=2131100031;

    public static int stringI=2131100636;

    public static int stringJ=2131100716;

    public static int stringK=2131100717;

    public static int stringL=2131100718;

    public static int stringM=2131100719;

    public static int stringN=2131100720;

    public static int stringO=2131100721;

    public static int stringP=2131100723;

    public static int stringQ=2131100740;

    public static int stringR=2131100741;

    public static int stringS=2131100742;

    public static int stringT=2131100743;

    public static int stringU=2131100779;

    public static int stringV=2131100799;

    public static int stringW=2131100801;

    public static int stringX=2131100803;

    public static int stringY=2131100807;

    public static int stringZ=2131100809;

    /**
     * Lowercase a to j come in pairs, the bare name and suffix 0, which makes 20 fields.
     */
    public static int stringLowerA=2131099681;

    public static int stringLowerA0=2131100810;

    public static int stringLowerB=2131099698;

    public static int stringLowerB0=2131100811;

    public static int stringLowerC=2131099699;

    public static int stringLowerC0=2131100812;

    public static int stringLowerD=2131099705;

    public static int stringLowerD0=2131100813;

    public static int stringLowerE=2131099738;

    public static int stringLowerE0=2131100824;

    public static int stringLowerF=2131099743;

    public static int stringLowerF0=2131100832;

    public static int stringLowerG=2131099756;

    public static int stringLowerG0=2131100836;

    public static int stringLowerH=2131099761;

    public static int stringLowerH0=2131100838;

    public static int stringLowerI=2131099762;

    public static int stringLowerI0=2131100840;

    public static int stringLowerJ=2131099763;

    public static int stringLowerJ0=2131100858;

    /**
     * From k onward the lowercase names have no suffix field, so stringLowerK0 would not compile.
     * The class ends at stringLowerZ with 62 fields.
     */
    public static int stringLowerK=2131099768;

    public static int stringLowerL=2131099775;

    public static int stringLowerM=2131099779;

    public static int stringLowerN=2131099791;

    public static int stringLowerO=2131099792;

    public static int stringLowerP=2131099796;

    public static int stringLowerQ=2131099807;

    public static int stringLowerR=2131099809;

    public static int stringLowerS=2131099810;

    public static int stringLowerT=2131099822;

    public static int stringLowerU=2131099823;

    public static int stringLowerV=2131099824;

    public static int stringLowerW=2131099835;

    public static int stringLowerX=2131099845;

    public static int stringLowerY=2131099847;

    public static int stringLowerZ=2131099875;

}
