/*
 * Lists twenty-four dimension identifiers, dimenA to dimenX, as public static int fields of an
 * abstract class that has no methods, so the class serves as a namespace.
 */
package app.resources;

/**
 * Being abstract, the class can't be created with new, and its fields are read statically, for
 * example as DimenIds.dimenA.
 */
public abstract class DimenIds {

    /**
     * The field is not final, so it is not a constant expression and cannot serve as a switch case
     * label.
     */
    public static int dimenA=2131165351;

    public static int dimenB=2131165352;

    public static int dimenC=2131165356;

    public static int dimenD=2131165467;

    public static int dimenE=2131165468;

    public static int dimenF=2131165471;

    public static int dimenG=2131165508;

    public static int dimenH=2131165510;

    public static int dimenI=2131165514;

    public static int dimenJ=2131165626;

    public static int dimenK=2131165627;

    public static int dimenL=2131165631;

    public static int dimenM=2131165638;

    public static int dimenN=2131165639;

    public static int dimenO=2131165640;

    public static int dimenP=2131166315;

    public static int dimenQ=2131166316;

    public static int dimenR=2131166360;

    public static int dimenS=2131166366;

    public static int dimenT=2131166376;

    public static int dimenU=2131166377;

    public static int dimenV=2131166388;

    public static int dimenW=2131166390;

    public static int dimenX=2131166403;

}
