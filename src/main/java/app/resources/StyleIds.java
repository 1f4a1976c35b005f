/*
 * Collects 162 style identifiers as public static int fields grouped by letter. Each uppercase
 * letter A–Z has the bare name plus suffixes 0 and 1 (78 fields), lowercase a–f add a suffix 2 (24
 * fields), and lowercase g–z stop at suffix 1 (60 fields). All fields are mutable class-level
 * state shared by every reader. They are assigned when the class is initialized and can be changed
 * afterwards by any code. Callers address each field by name, and no collection enumerates them.
 */
package app.resources;

/**
 * The class is abstract so it cannot be instantiated, and nothing in it needs an instance.
 */
public abstract class StyleIds {

    /**
     * This field is not final, so it is not a constant expression. javac doesn't inline it into
     * callers and it can't label a switch case, so code that branches on it needs if/else
     * comparisons.
     */
    public static int styleA=2132017414;

    public static int styleA0=2132018420;

    public static int styleA1=2132019403;

    public static int styleB=2132017415;

    public static int styleB0=2132018422;

    public static int styleB1=2132019404;

    public static int styleC=2132017416;

    public static int styleC0=2132018448;

    public static int styleC1=2132019465;

    public static int styleD=2132017428;

    public static int styleD0=2132018449;

    public static int styleD1=2132019466;

    public static int styleE=2132017441;

    public static int styleE0=2132018912;

    public static int styleE1=2132019467;

    public static int styleF=2132017445;

    public static int styleF0=2132018915;

    public static int styleF1=2132019468;

    public static int styleG=2132017446;

    public static int styleG0=2132018916;

    public static int styleG1=2132019469;

    public static int styleH=2132017447;

    public static int styleH0=2132018968;

    public static int styleH1=2132019470;

    public static int styleI=2132017458;

    public static int styleI0=2132018970;

    public static int styleI1=2132019472;

    public static int styleJ=2132017460;

    public static int styleJ0=2132018972;

    public static int styleJ1=2132019473;

    public static int styleK=2132017462;

    public static int styleK0=2132018973;

    public static int styleK1=2132019474;

    public static int styleL=2132017561;

    public static int styleL0=2132018976;

    public static int styleL1=2132019475;

    public static int styleM=2132017562;

    public static int styleM0=2132018977;

    public static int styleM1=2132019476;

    public static int styleN=2132017564;

    public static int styleN0=2132018978;

    public static int styleN1=2132019477;

    public static int styleO=2132017565;

    public static int styleO0=2132018984;

    public static int styleO1=2132019480;

    public static int styleP=2132017566;

    public static int styleP0=2132018985;

    public static int styleP1=2132019484;

    public static int styleQ=2132017567;

    public static int styleQ0=2132018987;

    public static int styleQ1=2132019485;

    public static int styleR=2132017579;

    public static int styleR0=2132019093;

    public static int styleR1=2132019517;

    public static int styleS=2132017582;

    public static int styleS0=2132019098;

    public static int styleS1=2132019538;

    public static int styleT=2132017645;

    public static int styleT0=2132019163;

    public static int styleT1=2132019539;

    public static int styleU=2132017651;

    public static int styleU0=2132019164;

    public static int styleU1=2132019540;

    public static int styleV=2132017662;

    public static int styleV0=2132019165;

    public static int styleV1=2132019541;

    public static int styleW=2132017691;

    public static int styleW0=2132019171;

    public static int styleW1=2132019542;

    public static int styleX=2132017693;

    public static int styleX0=2132019173;

    public static int styleX1=2132019543;

    public static int styleY=2132017714;

    public static int styleY0=2132019174;

    public static int styleY1=2132019547;

    public static int styleZ=2132017783;

    public static int styleZ0=2132019175;

    /**
     * The uppercase range ends here at 78 fields, three for each of the 26 letters.
     */
    public static int styleZ1=2132019549;

    /**
     * Lowercase a through f each have four fields, suffixes 0 to 2 after the bare name.
     * styleLowerA2 exists, but no uppercase style has a suffix 2.
     */
    public static int styleLowerA=2132017215;

    public static int styleLowerA0=2132017787;

    public static int styleLowerA1=2132019176;

    public static int styleLowerA2=2132019550;

    public static int styleLowerB=2132017219;

    public static int styleLowerB0=2132017853;

    public static int styleLowerB1=2132019177;

    public static int styleLowerB2=2132019551;

    public static int styleLowerC=2132017220;

    public static int styleLowerC0=2132017896;

    public static int styleLowerC1=2132019185;

    public static int styleLowerC2=2132019554;

    public static int styleLowerD=2132017221;

    public static int styleLowerD0=2132017897;

    public static int styleLowerD1=2132019186;

    public static int styleLowerD2=2132019568;

    public static int styleLowerE=2132017222;

    public static int styleLowerE0=2132018050;

    public static int styleLowerE1=2132019187;

    public static int styleLowerE2=2132019590;

    public static int styleLowerF=2132017223;

    public static int styleLowerF0=2132018052;

    public static int styleLowerF1=2132019188;

    /**
     * This is the last suffix-2 field. From g onward only suffixes 0 and 1 remain, so styleLowerG2
     * would not compile.
     */
    public static int styleLowerF2=2132019591;

    public static int styleLowerG=2132017225;

    public static int styleLowerG0=2132018105;

    public static int styleLowerG1=2132019232;

    public static int styleLowerH=2132017252;

    public static int styleLowerH0=2132018113;

    public static int styleLowerH1=2132019237;

    public static int styleLowerI=2132017274;

    public static int styleLowerI0=2132018151;

    public static int styleLowerI1=2132019266;

    public static int styleLowerJ=2132017304;

    public static int styleLowerJ0=2132018164;

    public static int styleLowerJ1=2132019269;

    public static int styleLowerK=2132017305;

    public static int styleLowerK0=2132018225;

    public static int styleLowerK1=2132019274;

    public static int styleLowerL=2132017311;

    public static int styleLowerL0=2132018226;

    public static int styleLowerL1=2132019298;

    public static int styleLowerM=2132017359;

    public static int styleLowerM0=2132018331;

    public static int styleLowerM1=2132019299;

    public static int styleLowerN=2132017360;

    public static int styleLowerN0=2132018333;

    public static int styleLowerN1=2132019300;

    public static int styleLowerO=2132017362;

    public static int styleLowerO0=2132018334;

    public static int styleLowerO1=2132019304;

    public static int styleLowerP=2132017363;

    public static int styleLowerP0=2132018340;

    public static int styleLowerP1=2132019308;

    public static int styleLowerQ=2132017364;

    public static int styleLowerQ0=2132018344;

    public static int styleLowerQ1=2132019338;

    public static int styleLowerR=2132017366;

    public static int styleLowerR0=2132018348;

    public static int styleLowerR1=2132019352;

    public static int styleLowerS=2132017367;

    public static int styleLowerS0=2132018357;

    public static int styleLowerS1=2132019382;

    public static int styleLowerT=2132017375;

    public static int styleLowerT0=2132018361;

    public static int styleLowerT1=2132019385;

    public static int styleLowerU=2132017400;

    public static int styleLowerU0=2132018368;

    public static int styleLowerU1=2132019392;

    public static int styleLowerV=2132017403;

    public static int styleLowerV0=2132018388;

    public static int styleLowerV1=2132019395;

    public static int styleLowerW=2132017405;

    public static int styleLowerW0=2132018396;

    public static int styleLowerW1=2132019396;

    public static int styleLowerX=2132017411;

    public static int styleLowerX0=2132018411;

    public static int styleLowerX1=2132019400;

    public static int styleLowerY=2132017412;

    public static int styleLowerY0=2132018415;

    public static int styleLowerY1=2132019401;

    public static int styleLowerZ=2132017413;

    public static int styleLowerZ0=2132018417;

    /**
     * This is the last field: 24 plus 60 lowercase and 78 uppercase give the total of 162.
     */
    public static int styleLowerZ1=2132019402;

}
