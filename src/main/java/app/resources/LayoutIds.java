/*
 * Collects 239 layout identifiers as public static int fields, named by letter in uppercase A–Z
 * and lowercase a–z families with numeric suffixes. The count breaks down as 5 uppercase letters
 * with five fields each (25), 21 uppercase letters with four each (84) and 26 lowercase letters
 * with five each (130). Every field is non-final shared static state: any class may assign it, and
 * the new value is what all later reads see. No method, array or map ties the fields together, so
 * callers reach each one by its exact name.
 */
package app.resources;

/**
 * The class is abstract and holds only statics, so it can't be instantiated. The first read of any
 * field initializes the class, which assigns all 239 values in declaration order.
 */
public abstract class LayoutIds {

    /**
     * Letters A through E carry the bare name plus suffixes 0 to 3, five fields each. Because
     * these fields are not final, they are not constant variables: they can't be switch case
     * labels, and javac reads them at run time instead of copying the numbers into other classes.
     * A value changed here therefore reaches callers without recompiling them.
     */
    public static int layoutA=2131558503;

    public static int layoutA0=2131558706;

    public static int layoutA1=2131558960;

    public static int layoutA2=2131559124;

    public static int layoutA3=2131559265;

    public static int layoutB=2131558507;

    public static int layoutB0=2131558707;

    public static int layoutB1=2131558961;

    public static int layoutB2=2131559126;

    public static int layoutB3=2131559288;

    public static int layoutC=2131558508;

    public static int layoutC0=2131558708;

    public static int layoutC1=2131558962;

    public static int layoutC2=2131559127;

    public static int layoutC3=2131559297;

    public static int layoutD=2131558509;

    public static int layoutD0=2131558719;

    public static int layoutD1=2131558963;

    public static int layoutD2=2131559128;

    public static int layoutD3=2131559298;

    public static int layoutE=2131558511;

    public static int layoutE0=2131558720;

    public static int layoutE1=2131558964;

    public static int layoutE2=2131559135;

    /**
     * This is the last suffix-3 field among the uppercase names, so a reference to layoutF3 or any
     * later one is a compile error.
     */
    public static int layoutE3=2131559303;

    /**
     * From F to Z each uppercase letter has four fields: the bare name and suffixes 0 to 2.
     */
    public static int layoutF=2131558516;

    public static int layoutF0=2131558721;

    public static int layoutF1=2131558965;

    public static int layoutF2=2131559136;

    public static int layoutG=2131558517;

    public static int layoutG0=2131558722;

    public static int layoutG1=2131558966;

    public static int layoutG2=2131559137;

    public static int layoutH=2131558518;

    public static int layoutH0=2131558725;

    public static int layoutH1=2131558974;

    public static int layoutH2=2131559138;

    public static int layoutI=2131558519;

    public static int layoutI0=2131558726;

    public static int layoutI1=2131558975;

    public static int layoutI2=2131559144;

    public static int layoutJ=2131558520;

    public static int layoutJ0=2131558727;

    public static int layoutJ1=2131558976;

    public static int layoutJ2=2131559168;

    public static int layoutK=2131558521;

    public static int layoutK0=2131558729;

    public static int layoutK1=2131558977;

    public static int layoutK2=2131559169;

    public static int layoutL=2131558523;

    public static int layoutL0=2131558735;

    public static int layoutL1=2131558978;

    public static int layoutL2=2131559170;

    public static int layoutM=2131558524;

    public static int layoutM0=2131558736;

    public static int layoutM1=2131558979;

    public static int layoutM2=2131559172;

    public static int layoutN=2131558526;

    public static int layoutN0=2131558744;

    public static int layoutN1=2131558980;

    public static int layoutN2=2131559173;

    public static int layoutO=2131558532;

    public static int layoutO0=2131558798;

    public static int layoutO1=2131558981;

    public static int layoutO2=2131559174;

    public static int layoutP=2131558535;

    public static int layoutP0=2131558800;

    public static int layoutP1=2131558982;

    public static int layoutP2=2131559178;

    public static int layoutQ=2131558545;

    public static int layoutQ0=2131558801;

    public static int layoutQ1=2131558983;

    public static int layoutQ2=2131559179;

    public static int layoutR=2131558546;

    public static int layoutR0=2131558802;

    public static int layoutR1=2131558991;

    public static int layoutR2=2131559180;

    public static int layoutS=2131558547;

    public static int layoutS0=2131558805;

    public static int layoutS1=2131558995;

    public static int layoutS2=2131559182;

    public static int layoutT=2131558559;

    public static int layoutT0=2131558806;

    public static int layoutT1=2131559004;

    public static int layoutT2=2131559183;

    public static int layoutU=2131558562;

    public static int layoutU0=2131558807;

    public static int layoutU1=2131559005;

    public static int layoutU2=2131559184;

    public static int layoutV=2131558570;

    public static int layoutV0=2131558808;

    public static int layoutV1=2131559007;

    public static int layoutV2=2131559185;

    public static int layoutW=2131558571;

    public static int layoutW0=2131558809;

    public static int layoutW1=2131559008;

    public static int layoutW2=2131559186;

    public static int layoutX=2131558572;

    public static int layoutX0=2131558810;

    public static int layoutX1=2131559009;

    public static int layoutX2=2131559187;

    public static int layoutY=2131558573;

    public static int layoutY0=2131558874;

    public static int layoutY1=2131559010;

    public static int layoutY2=2131559188;

    public static int layoutZ=2131558610;

    public static int layoutZ0=2131558896;

    public static int layoutZ1=2131559030;

    /**
     * The uppercase range closes here at 109 fields: 25 from A–E plus 84 from F–Z.
     */
    public static int layoutZ2=2131559189;

    /**
     * The lowercase families, written with a Lower prefix, all run from a to z with the bare name
     * and suffixes 0 to 3. That gives five fields per letter and 130 in total. For instance,
     * layoutLowerA through layoutLowerA3 are five unrelated statics, and setting one leaves the
     * others unchanged.
     */
    public static int layoutLowerA=2131558451;

    public static int layoutLowerA0=2131558616;

    public static int layoutLowerA1=2131558905;

    public static int layoutLowerA2=2131559031;

    public static int layoutLowerA3=2131559190;

    public static int layoutLowerB=2131558452;

    public static int layoutLowerB0=2131558618;

    public static int layoutLowerB1=2131558906;

    public static int layoutLowerB2=2131559050;

    public static int layoutLowerB3=2131559191;

    public static int layoutLowerC=2131558453;

    public static int layoutLowerC0=2131558619;

    public static int layoutLowerC1=2131558912;

    public static int layoutLowerC2=2131559051;

    public static int layoutLowerC3=2131559193;

    public static int layoutLowerD=2131558454;

    public static int layoutLowerD0=2131558620;

    public static int layoutLowerD1=2131558913;

    public static int layoutLowerD2=2131559052;

    public static int layoutLowerD3=2131559194;

    public static int layoutLowerE=2131558456;

    public static int layoutLowerE0=2131558627;

    public static int layoutLowerE1=2131558921;

    public static int layoutLowerE2=2131559055;

    public static int layoutLowerE3=2131559195;

    public static int layoutLowerF=2131558457;

    public static int layoutLowerF0=2131558633;

    public static int layoutLowerF1=2131558922;

    public static int layoutLowerF2=2131559056;

    public static int layoutLowerF3=2131559196;

    public static int layoutLowerG=2131558461;

    public static int layoutLowerG0=2131558638;

    public static int layoutLowerG1=2131558923;

    public static int layoutLowerG2=2131559057;

    public static int layoutLowerG3=2131559197;

    public static int layoutLowerH=2131558462;

    public static int layoutLowerH0=2131558642;

    public static int layoutLowerH1=2131558924;

    public static int layoutLowerH2=2131559058;

    public static int layoutLowerH3=2131559198;

    public static int layoutLowerI=2131558471;

    public static int layoutLowerI0=2131558643;

    public static int layoutLowerI1=2131558925;

    public static int layoutLowerI2=2131559059;

    public static int layoutLowerI3=2131559225;

    public static int layoutLowerJ=2131558473;

    public static int layoutLowerJ0=2131558669;

    public static int layoutLowerJ1=2131558926;

    public static int layoutLowerJ2=2131559062;

    public static int layoutLowerJ3=2131559226;

    public static int layoutLowerK=2131558474;

    public static int layoutLowerK0=2131558674;

    public static int layoutLowerK1=2131558927;

    public static int layoutLowerK2=2131559063;

    public static int layoutLowerK3=2131559227;

    public static int layoutLowerL=2131558478;

    public static int layoutLowerL0=2131558675;

    public static int layoutLowerL1=2131558928;

    public static int layoutLowerL2=2131559082;

    public static int layoutLowerL3=2131559228;

    public static int layoutLowerM=2131558479;

    public static int layoutLowerM0=2131558676;

    public static int layoutLowerM1=2131558929;

    public static int layoutLowerM2=2131559083;

    public static int layoutLowerM3=2131559229;

    public static int layoutLowerN=2131558480;

    public static int layoutLowerN0=2131558677;

    public static int layoutLowerN1=2131558930;

    public static int layoutLowerN2=2131559084;

    public static int layoutLowerN3=2131559230;

    public static int layoutLowerO=2131558481;

    public static int layoutLowerO0=2131558686;

    public static int layoutLowerO1=2131558939;

    public static int layoutLowerO2=2131559085;

    public static int layoutLowerO3=2131559231;

    public static int layoutLowerP=2131558482;

    public static int layoutLowerP0=2131558693;

    public static int layoutLowerP1=2131558940;

    public static int layoutLowerP2=2131559086;

    public static int layoutLowerP3=2131559232;

    public static int layoutLowerQ=2131558484;

    public static int layoutLowerQ0=2131558694;

    public static int layoutLowerQ1=2131558941;

    public static int layoutLowerQ2=2131559087;

    public static int layoutLowerQ3=2131559233;

    public static int layoutLowerR=2131558485;

    public static int layoutLowerR0=2131558695;

    public static int layoutLowerR1=2131558942;

    public static int layoutLowerR2=2131559088;

    public static int layoutLowerR3=2131559234;

    public static int layoutLowerS=2131558486;

    public static int layoutLowerS0=2131558696;

    public static int layoutLowerS1=2131558943;

    public static int layoutLowerS2=2131559089;

    public static int layoutLowerS3=2131559235;

    public static int layoutLowerT=2131558487;

    public static int layoutLowerT0=2131558698;

    public static int layoutLowerT1=2131558944;

    public static int layoutLowerT2=2131559090;

    public static int layoutLowerT3=2131559236;

    public static int layoutLowerU=2131558488;

    public static int layoutLowerU0=2131558700;

    public static int layoutLowerU1=2131558945;

    public static int layoutLowerU2=2131559091;

    public static int layoutLowerU3=2131559244;

    public static int layoutLowerV=2131558489;

    public static int layoutLowerV0=2131558701;

    public static int layoutLowerV1=2131558946;

    public static int layoutLowerV2=2131559092;

    public static int layoutLowerV3=2131559245;

    public static int layoutLowerW=2131558491;

    public static int layoutLowerW0=2131558702;

    public static int layoutLowerW1=2131558947;

    public static int layoutLowerW2=2131559094;

    public static int layoutLowerW3=2131559246;

    public static int layoutLowerX=2131558499;

    public static int layoutLowerX0=2131558703;

    public static int layoutLowerX1=2131558948;

    public static int layoutLowerX2=2131559095;

    public static int layoutLowerX3=2131559248;

    public static int layoutLowerY=2131558500;

    public static int layoutLowerY0=2131558704;

    public static int layoutLowerY1=2131558949;

    public static int layoutLowerY2=2131559096;

    public static int layoutLowerY3=2131559253;

    public static int layoutLowerZ=2131558502;

    public static int layoutLowerZ0=2131558705;

    public static int layoutLowerZ1=2131558950;

    public static int layoutLowerZ2=2131559097;

    /**
     * This is the last of the 239 fields. A new one may go anywhere in the body, since no
     * initializer reads another field and declaration order changes no value.
     */
    public static int layoutLowerZ3=2131559257;

}
