/*
 * Collects 144 drawable identifiers as public static int fields named by letter, in uppercase A–Z
 * and lowercase a–z families, some with numeric suffixes. Each field is a separate static variable
 * shared by every class that reads it. Because none is final, an assignment anywhere changes the
 * value for all later reads, and the compiler does not copy the numbers into calling classes. No
 * method or array links the fields, so code that needs a set of them has to name each one.
 */
package app.resources;

/**
 * The class is abstract with no abstract methods, so it can't be instantiated, and nothing needs
 * an instance because every member is static. The first read of any field initializes the class
 * and assigns all 144 values in declaration order.
 */
public abstract class DrawableIds {

    /**
     * Uppercase letters A through N each have three fields: the bare name plus suffixes 0 and 1.
     * The digit is part of the identifier, not an index, so it can't be computed or looped over.
     * For example, if code sets DrawableIds.drawableA = 5, every later read of drawableA from any
     * class returns 5 until something assigns it again, while drawableA0 and drawableA1 keep their
     * values.
     */
    public static int drawableA=2131231191;

    public static int drawableA0=2131231819;

    public static int drawableA1=2131232721;

    public static int drawableB=2131231193;

    public static int drawableB0=2131231820;

    public static int drawableB1=2131232722;

    public static int drawableC=2131231194;

    public static int drawableC0=2131231821;

    public static int drawableC1=2131232724;

    public static int drawableD=2131231203;

    public static int drawableD0=2131231823;

    public static int drawableD1=2131232728;

    public static int drawableE=2131231259;

    public static int drawableE0=2131231824;

    public static int drawableE1=2131232730;

    public static int drawableF=2131231260;

    public static int drawableF0=2131231825;

    public static int drawableF1=2131232731;

    public static int drawableG=2131231262;

    public static int drawableG0=2131231851;

    public static int drawableG1=2131232734;

    public static int drawableH=2131231263;

    public static int drawableH0=2131231879;

    public static int drawableH1=2131232747;

    public static int drawableI=2131231264;

    public static int drawableI0=2131231880;

    public static int drawableI1=2131232748;

    public static int drawableJ=2131231274;

    public static int drawableJ0=2131231881;

    public static int drawableJ1=2131232749;

    public static int drawableK=2131231304;

    public static int drawableK0=2131231884;

    public static int drawableK1=2131232750;

    public static int drawableL=2131231305;

    public static int drawableL0=2131231887;

    public static int drawableL1=2131232751;

    public static int drawableM=2131231306;

    public static int drawableM0=2131231888;

    public static int drawableM1=2131232752;

    public static int drawableN=2131231340;

    public static int drawableN0=2131231889;

    /**
     * N is the last uppercase letter with a suffix-1 field. From O onward only the bare name and
     * suffix 0 exist, so a reference to drawableO1 or any later one is a compile error.
     */
    public static int drawableN1=2131232759;

    public static int drawableO=2131231345;

    public static int drawableO0=2131231892;

    public static int drawableP=2131231353;

    public static int drawableP0=2131231895;

    public static int drawableQ=2131231354;

    public static int drawableQ0=2131231896;

    public static int drawableR=2131231356;

    public static int drawableR0=2131231901;

    public static int drawableS=2131231357;

    public static int drawableS0=2131231902;

    public static int drawableT=2131231414;

    public static int drawableT0=2131231941;

    public static int drawableU=2131231415;

    public static int drawableU0=2131231942;

    public static int drawableV=2131231437;

    public static int drawableV0=2131231990;

    public static int drawableW=2131231441;

    public static int drawableW0=2131232003;

    public static int drawableX=2131231472;

    public static int drawableX0=2131232004;

    public static int drawableY=2131231473;

    public static int drawableY0=2131232028;

    /**
     * The uppercase range ends here with 66 fields: 14 letters times 3 plus 12 letters times 2.
     */
    public static int drawableZ=2131231484;

    public static int drawableZ0=2131232149;

    /**
     * The lowercase families, spelled with a Lower prefix, run from a to z with the bare name plus
     * suffixes 0 and 1. That gives three fields per letter and 78 in total, one more per letter
     * than uppercase O to Z.
     */
    public static int drawableLowerA=2131231017;

    public static int drawableLowerA0=2131231498;

    public static int drawableLowerA1=2131232150;

    public static int drawableLowerB=2131231018;

    public static int drawableLowerB0=2131231506;

    public static int drawableLowerB1=2131232153;

    public static int drawableLowerC=2131231019;

    public static int drawableLowerC0=2131231519;

    public static int drawableLowerC1=2131232154;

    public static int drawableLowerD=2131231020;

    public static int drawableLowerD0=2131231522;

    public static int drawableLowerD1=2131232155;

    public static int drawableLowerE=2131231046;

    public static int drawableLowerE0=2131231538;

    public static int drawableLowerE1=2131232168;

    public static int drawableLowerF=2131231062;

    public static int drawableLowerF0=2131231559;

    public static int drawableLowerF1=2131232284;

    public static int drawableLowerG=2131231075;

    public static int drawableLowerG0=2131231601;

    public static int drawableLowerG1=2131232285;

    public static int drawableLowerH=2131231076;

    public static int drawableLowerH0=2131231605;

    public static int drawableLowerH1=2131232335;

    public static int drawableLowerI=2131231077;

    public static int drawableLowerI0=2131231633;

    public static int drawableLowerI1=2131232336;

    public static int drawableLowerJ=2131231085;

    public static int drawableLowerJ0=2131231736;

    public static int drawableLowerJ1=2131232360;

    public static int drawableLowerK=2131231087;

    public static int drawableLowerK0=2131231737;

    public static int drawableLowerK1=2131232361;

    public static int drawableLowerL=2131231097;

    public static int drawableLowerL0=2131231740;

    public static int drawableLowerL1=2131232377;

    public static int drawableLowerM=2131231118;

    public static int drawableLowerM0=2131231741;

    public static int drawableLowerM1=2131232378;

    public static int drawableLowerN=2131231123;

    public static int drawableLowerN0=2131231742;

    public static int drawableLowerN1=2131232380;

    public static int drawableLowerO=2131231155;

    public static int drawableLowerO0=2131231746;

    public static int drawableLowerO1=2131232472;

    public static int drawableLowerP=2131231156;

    public static int drawableLowerP0=2131231747;

    public static int drawableLowerP1=2131232483;

    public static int drawableLowerQ=2131231171;

    public static int drawableLowerQ0=2131231748;

    public static int drawableLowerQ1=2131232545;

    public static int drawableLowerR=2131231172;

    public static int drawableLowerR0=2131231749;

    public static int drawableLowerR1=2131232580;

    public static int drawableLowerS=2131231175;

    public static int drawableLowerS0=2131231783;

    public static int drawableLowerS1=2131232619;

    public static int drawableLowerT=2131231176;

    public static int drawableLowerT0=2131231812;

    public static int drawableLowerT1=2131232625;

    public static int drawableLowerU=2131231178;

    public static int drawableLowerU0=2131231813;

    public static int drawableLowerU1=2131232626;

    public static int drawableLowerV=2131231186;

    public static int drawableLowerV0=2131231814;

    public static int drawableLowerV1=2131232627;

    public static int drawableLowerW=2131231187;

    public static int drawableLowerW0=2131231815;

    public static int drawableLowerW1=2131232673;

    public static int drawableLowerX=2131231188;

    public static int drawableLowerX0=2131231816;

    public static int drawableLowerX1=2131232703;

    public static int drawableLowerY=2131231189;

    public static int drawableLowerY0=2131231817;

    public static int drawableLowerY1=2131232709;

    public static int drawableLowerZ=2131231190;

    public static int drawableLowerZ0=2131231818;

    /**
     * This is the last of the 144 fields. A new field may go anywhere in the body, because no
     * initializer here reads another field, so declaration order changes no value.
     */
    public static int drawableLowerZ1=2131232712;

}
