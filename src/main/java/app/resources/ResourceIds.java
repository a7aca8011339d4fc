/*
 * Holds integer identifier constants in three nested groups and computes nothing. Callers read the
 * fields directly, so there is no shared mutable state and no call order to respect. Each group
 * keeps its own leading hex prefix: 0x7F0D in MiscIds, 0x7F0A in ViewIds and 0x7F07 in DimenIds.
 * Within a group the values rise line by line but are not evenly spaced, so a caller must name the
 * constant it wants rather than derive it by adding an offset to another. Every field is a
 * compile-time constant, so javac copies its value into each class that reads it, and a changed
 * value only reaches callers that are recompiled.
 */
package app.resources;

/** Resource identifiers, each constant named after its hexadecimal value. */
public final class ResourceIds {

    /**
     * Groups the two constants that share the 0x7F0D prefix. Like the other nested groups it has
     * no methods and serves only as a namespace for static fields, reached as ResourceIds.MiscIds
     * followed by the field name. Both of its values lie above every value in ViewIds and
     * DimenIds, so no identifier here can collide with one from another group.
     */
    public static final class MiscIds {
        /**
         * The decimal literal must equal the hex digits in the name. 0x7F0D0000 is 2130706432 +
         * 851968 = 2131558400, and the low part 0x78 adds 120, giving 2131558520. When adding or
         * editing a constant anywhere in this class, redo this sum so that the name and the value
         * keep agreeing.
         */
        public static final int ID_7F0D0078 = 2131558520;
        /**
         * The low part 0xDC is 220, so the value is 2131558400 + 220 = 2131558620. That is exactly
         * 100 above the previous constant, so the two are far apart and neither can be reached
         * from the other by stepping one at a time.
         */
        public static final int ID_7F0D00DC = 2131558620;
    }

    /**
     * Groups four constants under the 0x7F0A prefix. Their whole range, 2131362221 to 2131362224,
     * lies above the DimenIds range and below the MiscIds range. The three groups therefore never
     * share a value, and constants from different groups can appear together as case labels in one
     * switch without a duplicate-label error.
     */
    public static final class ViewIds {
        /**
         * 0x7F0A0000 is 2130706432 + 655360 = 2131361792, and the low part 0x1AD adds 429, giving
         * 2131362221.
         */
        public static final int ID_7F0A01AD = 2131362221;
        /**
         * 0x1AE is one above 0x1AD, so this value is 2131362222, and the decimal and hex names
         * advance together.
         */
        public static final int ID_7F0A01AE = 2131362222;
        public static final int ID_7F0A01AF = 2131362223;
        /**
         * This constant closes a run of four consecutive values, 0x1AD through 0x1B0 (2131362221
         * to 2131362224). Here, unlike in most of DimenIds, stepping by one from the first
         * constant lands on each of the others in turn.
         */
        public static final int ID_7F0A01B0 = 2131362224;
    }

    /**
     * Holds the large group sharing the 0x7F07 prefix, whose base 0x7F070000 is 2131165184. Its
     * values rise strictly down the listing, from 2131165188 to 2131165947, but the gap between
     * neighbours is sometimes one and sometimes two. The position of a constant in the list
     * therefore says nothing reliable about its value. Insert new lines in value order to keep the
     * ascending layout that makes each name easy to check against its neighbours.
     */
    public static final class DimenIds {
        /**
         * 2131165184 + 4 = 2131165188, which matches the low hex digits 0x0004 in the name.
         */
        public static final int ID_7F070004 = 2131165188;
        /**
         * The numbering skips from 0x04 to 0x06, the first of many jumps of two in this group, so
         * 2131165184 + 6 = 2131165190. Code that assumes neighbouring lines differ by one would
         * compute a value with no constant behind it.
         */
        public static final int ID_7F070006 = 2131165190;
        public static final int ID_7F070007 = 2131165191;
        public static final int ID_7F070008 = 2131165192;
        public static final int ID_7F070009 = 2131165193;
        public static final int ID_7F07000A = 2131165194;
        public static final int ID_7F07000B = 2131165195;
        public static final int ID_7F07000C = 2131165196;
        public static final int ID_7F07000D = 2131165197;
        public static final int ID_7F07000E = 2131165198;
        public static final int ID_7F07000F = 2131165199;
        /**
         * Another jump of two: 0x0F (2131165199) is followed by 0x11, which is 17, giving
         * 2131165201. From here the group mostly repeats the same shape: eleven consecutive
         * values, then one skipped number. The skips fall after 0x1B, 0x27, 0x33, 0x3F and so on,
         * twelve apart.
         */
        public static final int ID_7F070011 = 2131165201;
        public static final int ID_7F070012 = 2131165202;
        public static final int ID_7F070013 = 2131165203;
        public static final int ID_7F070014 = 2131165204;
        public static final int ID_7F070015 = 2131165205;
        public static final int ID_7F070016 = 2131165206;
        public static final int ID_7F070017 = 2131165207;
        public static final int ID_7F070018 = 2131165208;
        public static final int ID_7F070019 = 2131165209;
        public static final int ID_7F07001A = 2131165210;
        public static final int ID_7F07001B = 2131165211;
        /**
         * After 0x1B (2131165211) comes 0x1D, which is 29, so 2131165184 + 29 = 2131165213. No
         * constant in this group has the low part 0x1C.
         */
        public static final int ID_7F07001D = 2131165213;
        public static final int ID_7F07001E = 2131165214;
        public static final int ID_7F07001F = 2131165215;
        public static final int ID_7F070020 = 2131165216;
        public static final int ID_7F070021 = 2131165217;
        public static final int ID_7F070022 = 2131165218;
        public static final int ID_7F070023 = 2131165219;
        public static final int ID_7F070024 = 2131165220;
        public static final int ID_7F070025 = 2131165221;
        public static final int ID_7F070026 = 2131165222;
        public static final int ID_7F070027 = 2131165223;
        /**
         * 0x29 is 41, giving 2131165225, two above the 0x27 value on the line before. This is the
         * next skip of the twelve-step pattern.
         */
        public static final int ID_7F070029 = 2131165225;
        public static final int ID_7F07002A = 2131165226;
        public static final int ID_7F07002B = 2131165227;
        public static final int ID_7F07002C = 2131165228;
        public static final int ID_7F07002D = 2131165229;
        public static final int ID_7F07002E = 2131165230;
        public static final int ID_7F07002F = 2131165231;
        public static final int ID_7F070030 = 2131165232;
        public static final int ID_7F070031 = 2131165233;
        public static final int ID_7F070032 = 2131165234;
        public static final int ID_7F070033 = 2131165235;
        public static final int ID_7F070035 = 2131165237;
        public static final int ID_7F070036 = 2131165238;
        public static final int ID_7F070037 = 2131165239;
        public static final int ID_7F070038 = 2131165240;
        public static final int ID_7F070039 = 2131165241;
        public static final int ID_7F07003A = 2131165242;
        public static final int ID_7F07003B = 2131165243;
        public static final int ID_7F07003C = 2131165244;
        public static final int ID_7F07003D = 2131165245;
        public static final int ID_7F07003E = 2131165246;
        public static final int ID_7F07003F = 2131165247;
        /**
         * 0x41 is 65, giving 2131165249, two above 0x3F (2131165247). The skip again follows a run
         * of eleven consecutive values, 0x35 through 0x3F.
         */
        public static final int ID_7F070041 = 2131165249;
        public static final int ID_7F070042 = 2131165250;
        public static final int ID_7F070043 = 2131165251;
        public static final int ID_7F070044 = 2131165252;
        public static final int ID_7F070045 = 2131165253;
        public static final int ID_7F070046 = 2131165254;
        public static final int ID_7F070047 = 2131165255;
        public static final int ID_7F070048 = 2131165256;
        public static final int ID_7F070049 = 2131165257;
        public static final int ID_7F07004A = 2131165258;
        public static final int ID_7F07004B = 2131165259;
        public static final int ID_7F07004D = 2131165261;
        public static final int ID_7F07004E = 2131165262;
        public static final int ID_7F07004F = 2131165263;
        public static final int ID_7F070050 = 2131165264;
        public static final int ID_7F070051 = 2131165265;
        public static final int ID_7F070052 = 2131165266;
        public static final int ID_7F070053 = 2131165267;
        public static final int ID_7F070054 = 2131165268;
        public static final int ID_7F070055 = 2131165269;
        public static final int ID_7F070056 = 2131165270;
        public static final int ID_7F070057 = 2131165271;
        public static final int ID_7F070059 = 2131165273;
        public static final int ID_7F07005A = 2131165274;
        public static final int ID_7F07005B = 2131165275;
        public static final int ID_7F07005C = 2131165276;
        public static final int ID_7F07005D = 2131165277;
        public static final int ID_7F07005E = 2131165278;
        public static final int ID_7F07005F = 2131165279;
        public static final int ID_7F070060 = 2131165280;
        public static final int ID_7F070061 = 2131165281;
        public static final int ID_7F070062 = 2131165282;
        public static final int ID_7F070063 = 2131165283;
        public static final int ID_7F070065 = 2131165285;
        public static final int ID_7F070066 = 2131165286;
        public static final int ID_7F070067 = 2131165287;
        public static final int ID_7F070068 = 2131165288;
        public static final int ID_7F070069 = 2131165289;
        public static final int ID_7F07006A = 2131165290;
        public static final int ID_7F07006B = 2131165291;
        public static final int ID_7F07006C = 2131165292;
        public static final int ID_7F07006D = 2131165293;
        public static final int ID_7F07006E = 2131165294;
        public static final int ID_7F07006F = 2131165295;
        public static final int ID_7F070071 = 2131165297;
        public static final int ID_7F070072 = 2131165298;
        public static final int ID_7F070073 = 2131165299;
        public static final int ID_7F070074 = 2131165300;
        public static final int ID_7F070075 = 2131165301;
        public static final int ID_7F070076 = 2131165302;
        public static final int ID_7F070077 = 2131165303;
        public static final int ID_7F070078 = 2131165304;
        public static final int ID_7F070079 = 2131165305;
        public static final int ID_7F07007A = 2131165306;
        public static final int ID_7F07007B = 2131165307;
        /**
         * The regular pattern bends here. 0x7D (2131165309) stands alone, with a jump of two on
         * each side, after 0x7B and before 0x7F, instead of opening a run of eleven.
         */
        public static final int ID_7F07007D = 2131165309;
        /**
         * 0x7F is 127, so 2131165184 + 127 = 2131165311. A new run of eleven consecutive values,
         * 0x7F through 0x89, starts here.
         */
        public static final int ID_7F07007F = 2131165311;
        public static final int ID_7F070080 = 2131165312;
        public static final int ID_7F070081 = 2131165313;
        public static final int ID_7F070082 = 2131165314;
        public static final int ID_7F070083 = 2131165315;
        public static final int ID_7F070084 = 2131165316;
        public static final int ID_7F070085 = 2131165317;
        public static final int ID_7F070086 = 2131165318;
        public static final int ID_7F070087 = 2131165319;
        public static final int ID_7F070088 = 2131165320;
        public static final int ID_7F070089 = 2131165321;
        public static final int ID_7F07008B = 2131165323;
        public static final int ID_7F07008C = 2131165324;
        public static final int ID_7F07008D = 2131165325;
        public static final int ID_7F07008E = 2131165326;
        public static final int ID_7F07008F = 2131165327;
        public static final int ID_7F070090 = 2131165328;
        public static final int ID_7F070091 = 2131165329;
        public static final int ID_7F070092 = 2131165330;
        public static final int ID_7F070093 = 2131165331;
        public static final int ID_7F070094 = 2131165332;
        public static final int ID_7F070095 = 2131165333;
        public static final int ID_7F070097 = 2131165335;
        public static final int ID_7F070098 = 2131165336;
        public static final int ID_7F070099 = 2131165337;
        public static final int ID_7F07009A = 2131165338;
        public static final int ID_7F07009B = 2131165339;
        public static final int ID_7F07009C = 2131165340;
        public static final int ID_7F07009D = 2131165341;
        public static final int ID_7F07009E = 2131165342;
        public static final int ID_7F07009F = 2131165343;
        /**
         * The hex letters stand for 10 to 15, so 0xA0 is 160 and the value is 2131165184 + 160 =
         * 2131165344. Reading the low digits as decimal would give a wrong sum.
         */
        public static final int ID_7F0700A0 = 2131165344;
        public static final int ID_7F0700A1 = 2131165345;
        public static final int ID_7F0700A3 = 2131165347;
        public static final int ID_7F0700A4 = 2131165348;
        public static final int ID_7F0700A5 = 2131165349;
        public static final int ID_7F0700A6 = 2131165350;
        public static final int ID_7F0700A7 = 2131165351;
        public static final int ID_7F0700A8 = 2131165352;
        public static final int ID_7F0700A9 = 2131165353;
        public static final int ID_7F0700AA = 2131165354;
        public static final int ID_7F0700AB = 2131165355;
        public static final int ID_7F0700AC = 2131165356;
        public static final int ID_7F0700AD = 2131165357;
        public static final int ID_7F0700AF = 2131165359;
        public static final int ID_7F0700B0 = 2131165360;
        public static final int ID_7F0700B1 = 2131165361;
        public static final int ID_7F0700B2 = 2131165362;
        public static final int ID_7F0700B3 = 2131165363;
        public static final int ID_7F0700B4 = 2131165364;
        public static final int ID_7F0700B5 = 2131165365;
        public static final int ID_7F0700B6 = 2131165366;
        public static final int ID_7F0700B7 = 2131165367;
        public static final int ID_7F0700B8 = 2131165368;
        public static final int ID_7F0700B9 = 2131165369;
        public static final int ID_7F0700BB = 2131165371;
        public static final int ID_7F0700BC = 2131165372;
        public static final int ID_7F0700BD = 2131165373;
        public static final int ID_7F0700BE = 2131165374;
        public static final int ID_7F0700BF = 2131165375;
        public static final int ID_7F0700C0 = 2131165376;
        public static final int ID_7F0700C1 = 2131165377;
        public static final int ID_7F0700C2 = 2131165378;
        public static final int ID_7F0700C3 = 2131165379;
        public static final int ID_7F0700C4 = 2131165380;
        public static final int ID_7F0700C5 = 2131165381;
        public static final int ID_7F0700C7 = 2131165383;
        public static final int ID_7F0700C8 = 2131165384;
        public static final int ID_7F0700C9 = 2131165385;
        /**
         * Check: 0xCA is 12 × 16 + 10 = 202, so the value is 2131165184 + 202 = 2131165386.
         */
        public static final int ID_7F0700CA = 2131165386;
        public static final int ID_7F0700CB = 2131165387;
        public static final int ID_7F0700CC = 2131165388;
        public static final int ID_7F0700CD = 2131165389;
        public static final int ID_7F0700CE = 2131165390;
        public static final int ID_7F0700CF = 2131165391;
        public static final int ID_7F0700D0 = 2131165392;
        public static final int ID_7F0700D1 = 2131165393;
        public static final int ID_7F0700D3 = 2131165395;
        public static final int ID_7F0700D4 = 2131165396;
        public static final int ID_7F0700D5 = 2131165397;
        public static final int ID_7F0700D6 = 2131165398;
        public static final int ID_7F0700D7 = 2131165399;
        public static final int ID_7F0700D8 = 2131165400;
        public static final int ID_7F0700D9 = 2131165401;
        public static final int ID_7F0700DA = 2131165402;
        public static final int ID_7F0700DB = 2131165403;
        public static final int ID_7F0700DC = 2131165404;
        public static final int ID_7F0700DD = 2131165405;
        public static final int ID_7F0700DF = 2131165407;
        public static final int ID_7F0700E0 = 2131165408;
        public static final int ID_7F0700E1 = 2131165409;
        public static final int ID_7F0700E2 = 2131165410;
        public static final int ID_7F0700E3 = 2131165411;
        public static final int ID_7F0700E4 = 2131165412;
        public static final int ID_7F0700E5 = 2131165413;
        public static final int ID_7F0700E6 = 2131165414;
        public static final int ID_7F0700E7 = 2131165415;
        public static final int ID_7F0700E8 = 2131165416;
        public static final int ID_7F0700E9 = 2131165417;
        public static final int ID_7F0700EB = 2131165419;
        public static final int ID_7F0700EC = 2131165420;
        public static final int ID_7F0700ED = 2131165421;
        public static final int ID_7F0700EE = 2131165422;
        public static final int ID_7F0700EF = 2131165423;
        public static final int ID_7F0700F0 = 2131165424;
        public static final int ID_7F0700F1 = 2131165425;
        public static final int ID_7F0700F2 = 2131165426;
        public static final int ID_7F0700F3 = 2131165427;
        public static final int ID_7F0700F4 = 2131165428;
        public static final int ID_7F0700F5 = 2131165429;
        /**
         * As at 0x7D, the single value 0xF7 (247, giving 2131165431) sits between two jumps of
         * two, following the run 0xEB through 0xF5.
         */
        public static final int ID_7F0700F7 = 2131165431;
        /**
         * 0xF9 is 249, giving 2131165433, and it opens the run of eleven values 0xF9 through
         * 0x103.
         */
        public static final int ID_7F0700F9 = 2131165433;
        public static final int ID_7F0700FA = 2131165434;
        public static final int ID_7F0700FB = 2131165435;
        public static final int ID_7F0700FC = 2131165436;
        public static final int ID_7F0700FD = 2131165437;
        public static final int ID_7F0700FE = 2131165438;
        public static final int ID_7F0700FF = 2131165439;
        /**
         * The low part now needs three hex digits: 0x100 is 256, so the value is 2131165184 + 256
         * = 2131165440. The name still pads the low part to four digits, as 0x0100.
         */
        public static final int ID_7F070100 = 2131165440;
        public static final int ID_7F070101 = 2131165441;
        public static final int ID_7F070102 = 2131165442;
        public static final int ID_7F070103 = 2131165443;
        public static final int ID_7F070105 = 2131165445;
        public static final int ID_7F070106 = 2131165446;
        public static final int ID_7F070107 = 2131165447;
        public static final int ID_7F070108 = 2131165448;
        public static final int ID_7F070109 = 2131165449;
        public static final int ID_7F07010A = 2131165450;
        public static final int ID_7F07010B = 2131165451;
        public static final int ID_7F07010C = 2131165452;
        public static final int ID_7F07010D = 2131165453;
        public static final int ID_7F07010E = 2131165454;
        public static final int ID_7F07010F = 2131165455;
        public static final int ID_7F070111 = 2131165457;
        public static final int ID_7F070112 = 2131165458;
        public static final int ID_7F070113 = 2131165459;
        public static final int ID_7F070114 = 2131165460;
        public static final int ID_7F070115 = 2131165461;
        public static final int ID_7F070116 = 2131165462;
        public static final int ID_7F070117 = 2131165463;
        public static final int ID_7F070118 = 2131165464;
        public static final int ID_7F070119 = 2131165465;
        public static final int ID_7F07011A = 2131165466;
        public static final int ID_7F07011B = 2131165467;
        public static final int ID_7F07011D = 2131165469;
        public static final int ID_7F07011E = 2131165470;
        public static final int ID_7F07011F = 2131165471;
        public static final int ID_7F070120 = 2131165472;
        public static final int ID_7F070121 = 2131165473;
        public static final int ID_7F070122 = 2131165474;
        public static final int ID_7F070123 = 2131165475;
        public static final int ID_7F070124 = 2131165476;
        public static final int ID_7F070125 = 2131165477;
        public static final int ID_7F070126 = 2131165478;
        public static final int ID_7F070127 = 2131165479;
        public static final int ID_7F070129 = 2131165481;
        public static final int ID_7F07012A = 2131165482;
        public static final int ID_7F07012B = 2131165483;
        public static final int ID_7F07012C = 2131165484;
        public static final int ID_7F07012D = 2131165485;
        public static final int ID_7F07012E = 2131165486;
        public static final int ID_7F07012F = 2131165487;
        public static final int ID_7F070130 = 2131165488;
        public static final int ID_7F070131 = 2131165489;
        public static final int ID_7F070132 = 2131165490;
        public static final int ID_7F070133 = 2131165491;
        public static final int ID_7F070135 = 2131165493;
        public static final int ID_7F070136 = 2131165494;
        public static final int ID_7F070137 = 2131165495;
        /**
         * 0x138 is 256 + 48 + 8 = 312, giving 2131165496. The twelve-step pattern of eleven values
         * and one skip continues around this line, with skips after 0x133 and 0x13F.
         */
        public static final int ID_7F070138 = 2131165496;
        public static final int ID_7F070139 = 2131165497;
        public static final int ID_7F07013A = 2131165498;
        public static final int ID_7F07013B = 2131165499;
        public static final int ID_7F07013C = 2131165500;
        public static final int ID_7F07013D = 2131165501;
        public static final int ID_7F07013E = 2131165502;
        public static final int ID_7F07013F = 2131165503;
        public static final int ID_7F070141 = 2131165505;
        public static final int ID_7F070142 = 2131165506;
        public static final int ID_7F070143 = 2131165507;
        public static final int ID_7F070144 = 2131165508;
        public static final int ID_7F070145 = 2131165509;
        public static final int ID_7F070146 = 2131165510;
        public static final int ID_7F070147 = 2131165511;
        public static final int ID_7F070148 = 2131165512;
        public static final int ID_7F070149 = 2131165513;
        public static final int ID_7F07014A = 2131165514;
        public static final int ID_7F07014B = 2131165515;
        public static final int ID_7F07014D = 2131165517;
        public static final int ID_7F07014E = 2131165518;
        public static final int ID_7F07014F = 2131165519;
        public static final int ID_7F070150 = 2131165520;
        public static final int ID_7F070151 = 2131165521;
        public static final int ID_7F070152 = 2131165522;
        public static final int ID_7F070153 = 2131165523;
        public static final int ID_7F070154 = 2131165524;
        public static final int ID_7F070155 = 2131165525;
        public static final int ID_7F070156 = 2131165526;
        public static final int ID_7F070157 = 2131165527;
        public static final int ID_7F070159 = 2131165529;
        public static final int ID_7F07015A = 2131165530;
        public static final int ID_7F07015B = 2131165531;
        public static final int ID_7F07015C = 2131165532;
        public static final int ID_7F07015D = 2131165533;
        public static final int ID_7F07015E = 2131165534;
        public static final int ID_7F07015F = 2131165535;
        public static final int ID_7F070160 = 2131165536;
        public static final int ID_7F070161 = 2131165537;
        public static final int ID_7F070162 = 2131165538;
        public static final int ID_7F070163 = 2131165539;
        public static final int ID_7F070165 = 2131165541;
        public static final int ID_7F070166 = 2131165542;
        public static final int ID_7F070167 = 2131165543;
        public static final int ID_7F070168 = 2131165544;
        public static final int ID_7F070169 = 2131165545;
        public static final int ID_7F07016A = 2131165546;
        public static final int ID_7F07016B = 2131165547;
        public static final int ID_7F07016C = 2131165548;
        public static final int ID_7F07016D = 2131165549;
        public static final int ID_7F07016E = 2131165550;
        public static final int ID_7F07016F = 2131165551;
        /**
         * The single value 0x171 (369, giving 2131165553) again sits between jumps of two, after
         * 0x16F and before 0x173.
         */
        public static final int ID_7F070171 = 2131165553;
        /**
         * 0x173 is 371, giving 2131165555, and it opens another run of eleven consecutive values,
         * through 0x17D.
         */
        public static final int ID_7F070173 = 2131165555;
        public static final int ID_7F070174 = 2131165556;
        public static final int ID_7F070175 = 2131165557;
        public static final int ID_7F070176 = 2131165558;
        public static final int ID_7F070177 = 2131165559;
        public static final int ID_7F070178 = 2131165560;
        public static final int ID_7F070179 = 2131165561;
        public static final int ID_7F07017A = 2131165562;
        public static final int ID_7F07017B = 2131165563;
        public static final int ID_7F07017C = 2131165564;
        public static final int ID_7F07017D = 2131165565;
        public static final int ID_7F07017F = 2131165567;
        public static final int ID_7F070180 = 2131165568;
        public static final int ID_7F070181 = 2131165569;
        public static final int ID_7F070182 = 2131165570;
        public static final int ID_7F070183 = 2131165571;
        public static final int ID_7F070184 = 2131165572;
        public static final int ID_7F070185 = 2131165573;
        public static final int ID_7F070186 = 2131165574;
        public static final int ID_7F070187 = 2131165575;
        public static final int ID_7F070188 = 2131165576;
        public static final int ID_7F070189 = 2131165577;
        public static final int ID_7F07018B = 2131165579;
        public static final int ID_7F07018C = 2131165580;
        public static final int ID_7F07018D = 2131165581;
        public static final int ID_7F07018E = 2131165582;
        public static final int ID_7F07018F = 2131165583;
        public static final int ID_7F070190 = 2131165584;
        public static final int ID_7F070191 = 2131165585;
        public static final int ID_7F070192 = 2131165586;
        public static final int ID_7F070193 = 2131165587;
        public static final int ID_7F070194 = 2131165588;
        public static final int ID_7F070195 = 2131165589;
        public static final int ID_7F070197 = 2131165591;
        public static final int ID_7F070198 = 2131165592;
        public static final int ID_7F070199 = 2131165593;
        public static final int ID_7F07019A = 2131165594;
        public static final int ID_7F07019B = 2131165595;
        public static final int ID_7F07019C = 2131165596;
        public static final int ID_7F07019D = 2131165597;
        public static final int ID_7F07019E = 2131165598;
        public static final int ID_7F07019F = 2131165599;
        public static final int ID_7F0701A0 = 2131165600;
        public static final int ID_7F0701A1 = 2131165601;
        public static final int ID_7F0701A3 = 2131165603;
        public static final int ID_7F0701A4 = 2131165604;
        public static final int ID_7F0701A5 = 2131165605;
        /**
         * 0x1A6 is 256 + 160 + 6 = 422, so the value is 2131165184 + 422 = 2131165606.
         */
        public static final int ID_7F0701A6 = 2131165606;
        public static final int ID_7F0701A7 = 2131165607;
        public static final int ID_7F0701A8 = 2131165608;
        public static final int ID_7F0701A9 = 2131165609;
        public static final int ID_7F0701AA = 2131165610;
        public static final int ID_7F0701AB = 2131165611;
        public static final int ID_7F0701AC = 2131165612;
        public static final int ID_7F0701AD = 2131165613;
        public static final int ID_7F0701AF = 2131165615;
        public static final int ID_7F0701B0 = 2131165616;
        public static final int ID_7F0701B1 = 2131165617;
        public static final int ID_7F0701B2 = 2131165618;
        public static final int ID_7F0701B3 = 2131165619;
        public static final int ID_7F0701B4 = 2131165620;
        public static final int ID_7F0701B5 = 2131165621;
        public static final int ID_7F0701B6 = 2131165622;
        public static final int ID_7F0701B7 = 2131165623;
        public static final int ID_7F0701B8 = 2131165624;
        public static final int ID_7F0701B9 = 2131165625;
        public static final int ID_7F0701BB = 2131165627;
        public static final int ID_7F0701BC = 2131165628;
        public static final int ID_7F0701BD = 2131165629;
        public static final int ID_7F0701BE = 2131165630;
        public static final int ID_7F0701BF = 2131165631;
        public static final int ID_7F0701C0 = 2131165632;
        public static final int ID_7F0701C1 = 2131165633;
        public static final int ID_7F0701C2 = 2131165634;
        public static final int ID_7F0701C3 = 2131165635;
        public static final int ID_7F0701C4 = 2131165636;
        public static final int ID_7F0701C5 = 2131165637;
        public static final int ID_7F0701C7 = 2131165639;
        public static final int ID_7F0701C8 = 2131165640;
        public static final int ID_7F0701C9 = 2131165641;
        public static final int ID_7F0701CA = 2131165642;
        public static final int ID_7F0701CB = 2131165643;
        public static final int ID_7F0701CC = 2131165644;
        public static final int ID_7F0701CD = 2131165645;
        public static final int ID_7F0701CE = 2131165646;
        public static final int ID_7F0701CF = 2131165647;
        public static final int ID_7F0701D0 = 2131165648;
        public static final int ID_7F0701D1 = 2131165649;
        public static final int ID_7F0701D3 = 2131165651;
        public static final int ID_7F0701D4 = 2131165652;
        public static final int ID_7F0701D5 = 2131165653;
        public static final int ID_7F0701D6 = 2131165654;
        public static final int ID_7F0701D7 = 2131165655;
        public static final int ID_7F0701D8 = 2131165656;
        public static final int ID_7F0701D9 = 2131165657;
        public static final int ID_7F0701DA = 2131165658;
        public static final int ID_7F0701DB = 2131165659;
        public static final int ID_7F0701DC = 2131165660;
        public static final int ID_7F0701DD = 2131165661;
        public static final int ID_7F0701DF = 2131165663;
        public static final int ID_7F0701E0 = 2131165664;
        public static final int ID_7F0701E1 = 2131165665;
        public static final int ID_7F0701E2 = 2131165666;
        public static final int ID_7F0701E3 = 2131165667;
        public static final int ID_7F0701E4 = 2131165668;
        public static final int ID_7F0701E5 = 2131165669;
        public static final int ID_7F0701E6 = 2131165670;
        public static final int ID_7F0701E7 = 2131165671;
        public static final int ID_7F0701E8 = 2131165672;
        public static final int ID_7F0701E9 = 2131165673;
        /**
         * The single value 0x1EB (491, giving 2131165675) sits alone between jumps of two, after
         * 0x1E9 and before 0x1ED.
         */
        public static final int ID_7F0701EB = 2131165675;
        /**
         * 0x1ED is 493, giving 2131165677, and the eleven-and-skip pattern resumes from here until
         * near 0x265.
         */
        public static final int ID_7F0701ED = 2131165677;
        public static final int ID_7F0701EE = 2131165678;
        public static final int ID_7F0701EF = 2131165679;
        public static final int ID_7F0701F0 = 2131165680;
        public static final int ID_7F0701F1 = 2131165681;
        public static final int ID_7F0701F2 = 2131165682;
        public static final int ID_7F0701F3 = 2131165683;
        public static final int ID_7F0701F4 = 2131165684;
        public static final int ID_7F0701F5 = 2131165685;
        public static final int ID_7F0701F6 = 2131165686;
        public static final int ID_7F0701F7 = 2131165687;
        public static final int ID_7F0701F9 = 2131165689;
        public static final int ID_7F0701FA = 2131165690;
        public static final int ID_7F0701FB = 2131165691;
        public static final int ID_7F0701FC = 2131165692;
        public static final int ID_7F0701FD = 2131165693;
        public static final int ID_7F0701FE = 2131165694;
        public static final int ID_7F0701FF = 2131165695;
        /**
         * 0x200 is 512, giving 2131165184 + 512 = 2131165696, which is exactly 512 above the group
         * base.
         */
        public static final int ID_7F070200 = 2131165696;
        public static final int ID_7F070201 = 2131165697;
        public static final int ID_7F070202 = 2131165698;
        public static final int ID_7F070203 = 2131165699;
        public static final int ID_7F070205 = 2131165701;
        public static final int ID_7F070206 = 2131165702;
        public static final int ID_7F070207 = 2131165703;
        public static final int ID_7F070208 = 2131165704;
        public static final int ID_7F070209 = 2131165705;
        public static final int ID_7F07020A = 2131165706;
        public static final int ID_7F07020B = 2131165707;
        public static final int ID_7F07020C = 2131165708;
        public static final int ID_7F07020D = 2131165709;
        public static final int ID_7F07020E = 2131165710;
        public static final int ID_7F07020F = 2131165711;
        public static final int ID_7F070211 = 2131165713;
        public static final int ID_7F070212 = 2131165714;
        public static final int ID_7F070213 = 2131165715;
        public static final int ID_7F070214 = 2131165716;
        public static final int ID_7F070215 = 2131165717;
        public static final int ID_7F070216 = 2131165718;
        public static final int ID_7F070217 = 2131165719;
        public static final int ID_7F070218 = 2131165720;
        public static final int ID_7F070219 = 2131165721;
        public static final int ID_7F07021A = 2131165722;
        public static final int ID_7F07021B = 2131165723;
        public static final int ID_7F07021D = 2131165725;
        public static final int ID_7F07021E = 2131165726;
        public static final int ID_7F07021F = 2131165727;
        public static final int ID_7F070220 = 2131165728;
        public static final int ID_7F070221 = 2131165729;
        public static final int ID_7F070222 = 2131165730;
        public static final int ID_7F070223 = 2131165731;
        public static final int ID_7F070224 = 2131165732;
        public static final int ID_7F070225 = 2131165733;
        public static final int ID_7F070226 = 2131165734;
        public static final int ID_7F070227 = 2131165735;
        public static final int ID_7F070229 = 2131165737;
        public static final int ID_7F07022A = 2131165738;
        public static final int ID_7F07022B = 2131165739;
        public static final int ID_7F07022C = 2131165740;
        public static final int ID_7F07022D = 2131165741;
        public static final int ID_7F07022E = 2131165742;
        public static final int ID_7F07022F = 2131165743;
        public static final int ID_7F070230 = 2131165744;
        public static final int ID_7F070231 = 2131165745;
        public static final int ID_7F070232 = 2131165746;
        public static final int ID_7F070233 = 2131165747;
        public static final int ID_7F070235 = 2131165749;
        public static final int ID_7F070236 = 2131165750;
        public static final int ID_7F070237 = 2131165751;
        public static final int ID_7F070238 = 2131165752;
        public static final int ID_7F070239 = 2131165753;
        public static final int ID_7F07023A = 2131165754;
        public static final int ID_7F07023B = 2131165755;
        public static final int ID_7F07023C = 2131165756;
        public static final int ID_7F07023D = 2131165757;
        public static final int ID_7F07023E = 2131165758;
        public static final int ID_7F07023F = 2131165759;
        public static final int ID_7F070241 = 2131165761;
        public static final int ID_7F070242 = 2131165762;
        public static final int ID_7F070243 = 2131165763;
        public static final int ID_7F070244 = 2131165764;
        public static final int ID_7F070245 = 2131165765;
        public static final int ID_7F070246 = 2131165766;
        public static final int ID_7F070247 = 2131165767;
        public static final int ID_7F070248 = 2131165768;
        /**
         * 0x249 is 512 + 64 + 9 = 585, giving 2131165769, two above 0x247 because the run before
         * it ends there.
         */
        public static final int ID_7F070249 = 2131165769;
        public static final int ID_7F07024A = 2131165770;
        public static final int ID_7F07024B = 2131165771;
        public static final int ID_7F07024D = 2131165773;
        public static final int ID_7F07024E = 2131165774;
        public static final int ID_7F07024F = 2131165775;
        public static final int ID_7F070250 = 2131165776;
        public static final int ID_7F070251 = 2131165777;
        public static final int ID_7F070252 = 2131165778;
        public static final int ID_7F070253 = 2131165779;
        public static final int ID_7F070254 = 2131165780;
        public static final int ID_7F070255 = 2131165781;
        public static final int ID_7F070256 = 2131165782;
        public static final int ID_7F070257 = 2131165783;
        public static final int ID_7F070259 = 2131165785;
        public static final int ID_7F07025A = 2131165786;
        public static final int ID_7F07025B = 2131165787;
        public static final int ID_7F07025C = 2131165788;
        public static final int ID_7F07025D = 2131165789;
        public static final int ID_7F07025E = 2131165790;
        public static final int ID_7F07025F = 2131165791;
        public static final int ID_7F070260 = 2131165792;
        public static final int ID_7F070261 = 2131165793;
        public static final int ID_7F070262 = 2131165794;
        public static final int ID_7F070263 = 2131165795;
        /**
         * 0x265 is 613, giving 2131165797, two above 0x263. It ends the twelve-step pattern used
         * since the start of this group.
         */
        public static final int ID_7F070265 = 2131165797;
        /**
         * 0x267 is 615, giving 2131165799, again two above the line before.
         */
        public static final int ID_7F070267 = 2131165799;
        /**
         * 0x268 is 616, giving 2131165800, one above 0x267. From here through 0x2BE every low part
         * is even. The step is two for all 44 constants, 0x268 to 0x2BE, so no odd low part in
         * that range has a constant.
         */
        public static final int ID_7F070268 = 2131165800;
        public static final int ID_7F07026A = 2131165802;
        public static final int ID_7F07026C = 2131165804;
        public static final int ID_7F07026E = 2131165806;
        public static final int ID_7F070270 = 2131165808;
        public static final int ID_7F070272 = 2131165810;
        public static final int ID_7F070274 = 2131165812;
        public static final int ID_7F070276 = 2131165814;
        public static final int ID_7F070278 = 2131165816;
        public static final int ID_7F07027A = 2131165818;
        public static final int ID_7F07027C = 2131165820;
        public static final int ID_7F07027E = 2131165822;
        public static final int ID_7F070280 = 2131165824;
        public static final int ID_7F070282 = 2131165826;
        public static final int ID_7F070284 = 2131165828;
        public static final int ID_7F070286 = 2131165830;
        public static final int ID_7F070288 = 2131165832;
        public static final int ID_7F07028A = 2131165834;
        public static final int ID_7F07028C = 2131165836;
        public static final int ID_7F07028E = 2131165838;
        public static final int ID_7F070290 = 2131165840;
        /**
         * Inside the even-only run, 0x292 is 658, giving 2131165842. Both neighbours differ from
         * it by exactly two.
         */
        public static final int ID_7F070292 = 2131165842;
        public static final int ID_7F070294 = 2131165844;
        public static final int ID_7F070296 = 2131165846;
        public static final int ID_7F070298 = 2131165848;
        public static final int ID_7F07029A = 2131165850;
        public static final int ID_7F07029C = 2131165852;
        public static final int ID_7F07029E = 2131165854;
        public static final int ID_7F0702A0 = 2131165856;
        public static final int ID_7F0702A2 = 2131165858;
        public static final int ID_7F0702A4 = 2131165860;
        public static final int ID_7F0702A6 = 2131165862;
        public static final int ID_7F0702A8 = 2131165864;
        public static final int ID_7F0702AA = 2131165866;
        public static final int ID_7F0702AC = 2131165868;
        public static final int ID_7F0702AE = 2131165870;
        public static final int ID_7F0702B0 = 2131165872;
        public static final int ID_7F0702B2 = 2131165874;
        public static final int ID_7F0702B4 = 2131165876;
        public static final int ID_7F0702B6 = 2131165878;
        public static final int ID_7F0702B8 = 2131165880;
        public static final int ID_7F0702BA = 2131165882;
        public static final int ID_7F0702BC = 2131165884;
        /**
         * 0x2BE is 702, giving 2131165886. It is the last constant of the even-only run, 2 × 43
         * above 0x268.
         */
        public static final int ID_7F0702BE = 2131165886;
        /**
         * 0x2C0 is 704, giving 2131165888. From here to the end of the group the step is one, 60
         * consecutive constants from 0x2C0 to 0x2FB, so only in this final run can one value be
         * reached from another by simple addition.
         */
        public static final int ID_7F0702C0 = 2131165888;
        public static final int ID_7F0702C1 = 2131165889;
        public static final int ID_7F0702C2 = 2131165890;
        public static final int ID_7F0702C3 = 2131165891;
        public static final int ID_7F0702C4 = 2131165892;
        public static final int ID_7F0702C5 = 2131165893;
        public static final int ID_7F0702C6 = 2131165894;
        public static final int ID_7F0702C7 = 2131165895;
        public static final int ID_7F0702C8 = 2131165896;
        public static final int ID_7F0702C9 = 2131165897;
        public static final int ID_7F0702CA = 2131165898;
        public static final int ID_7F0702CB = 2131165899;
        public static final int ID_7F0702CC = 2131165900;
        public static final int ID_7F0702CD = 2131165901;
        public static final int ID_7F0702CE = 2131165902;
        public static final int ID_7F0702CF = 2131165903;
        public static final int ID_7F0702D0 = 2131165904;
        public static final int ID_7F0702D1 = 2131165905;
        public static final int ID_7F0702D2 = 2131165906;
        public static final int ID_7F0702D3 = 2131165907;
        public static final int ID_7F0702D4 = 2131165908;
        public static final int ID_7F0702D5 = 2131165909;
        public static final int ID_7F0702D6 = 2131165910;
        public static final int ID_7F0702D7 = 2131165911;
        public static final int ID_7F0702D8 = 2131165912;
        public static final int ID_7F0702D9 = 2131165913;
        public static final int ID_7F0702DA = 2131165914;
        public static final int ID_7F0702DB = 2131165915;
        public static final int ID_7F0702DC = 2131165916;
        public static final int ID_7F0702DD = 2131165917;
        /**
         * 0x2DE is 734, giving 2131165918, 30 steps into the final consecutive run that began at
         * 0x2C0.
         */
        public static final int ID_7F0702DE = 2131165918;
        public static final int ID_7F0702DF = 2131165919;
        public static final int ID_7F0702E0 = 2131165920;
        public static final int ID_7F0702E1 = 2131165921;
        public static final int ID_7F0702E2 = 2131165922;
        public static final int ID_7F0702E3 = 2131165923;
        public static final int ID_7F0702E4 = 2131165924;
        public static final int ID_7F0702E5 = 2131165925;
        public static final int ID_7F0702E6 = 2131165926;
        public static final int ID_7F0702E7 = 2131165927;
        public static final int ID_7F0702E8 = 2131165928;
        public static final int ID_7F0702E9 = 2131165929;
        public static final int ID_7F0702EA = 2131165930;
        public static final int ID_7F0702EB = 2131165931;
        public static final int ID_7F0702EC = 2131165932;
        public static final int ID_7F0702ED = 2131165933;
        public static final int ID_7F0702EE = 2131165934;
        public static final int ID_7F0702EF = 2131165935;
        public static final int ID_7F0702F0 = 2131165936;
        public static final int ID_7F0702F1 = 2131165937;
        public static final int ID_7F0702F2 = 2131165938;
        public static final int ID_7F0702F3 = 2131165939;
        public static final int ID_7F0702F4 = 2131165940;
        public static final int ID_7F0702F5 = 2131165941;
        public static final int ID_7F0702F6 = 2131165942;
        public static final int ID_7F0702F7 = 2131165943;
        public static final int ID_7F0702F8 = 2131165944;
        public static final int ID_7F0702F9 = 2131165945;
        public static final int ID_7F0702FA = 2131165946;
        /**
         * This is the largest value in the group: 0x2FB is 763, giving 2131165947. Every value in
         * the class stays below Integer.MAX_VALUE, 2147483647, which is 16317700 above this one. A
         * decimal int literal larger than that does not compile, so a name whose leading hex digit
         * were 8 or higher could not be written in this decimal form.
         */
        public static final int ID_7F0702FB = 2131165947;
    }
}
