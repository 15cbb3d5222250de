/*
 * Holds two tables of static int data and no behaviour: a long run of INDEX position values and a
 * run of STYLEABLE int arrays, where a lookup takes the form STYLEABLE_n[INDEX_m] to pick one
 * entry. Nothing in the class ties a particular INDEX field to a particular array, so choosing the
 * pairing and keeping each position below its array's length rests entirely with the reading code.
 * The same small numbers recur across many INDEX fields because each one counts within its own
 * array. All fields are public, static and non-final and the arrays are ordinary mutable int
 * arrays, so their values come from static initialization when the class is first used and any
 * code can overwrite them afterwards.
 */
package resource.ids;

/**
 * Marked abstract yet it declares no abstract methods, so new StyleableIds() is rejected by the
 * compiler; since every member is static, all readers share one copy of each field through the
 * class name, and a change made by one caller is seen by all of them.
 */
public abstract class StyleableIds {

    // Attribute positions within the styleable arrays below
    public static int INDEX_1 = 20;
    /**
     * Has no initializer, so Java gives it 0; position 0 names the first entry of whatever array
     * it is used with, and against the empty STYLEABLE_4 it would throw
     * ArrayIndexOutOfBoundsException like any other position.
     */
    public static int INDEX_2;
    public static int INDEX_3;
    /**
     * A position is valid only where the array holds more entries than its value: 21 works on the
     * 29-entry STYLEABLE_1 (positions 0 to 28), where it reads 2130903747, but throws
     * ArrayIndexOutOfBoundsException on the 6-entry STYLEABLE_5.
     */
    public static int INDEX_4 = 21;
    /**
     * 28 is exactly the last position of the 29-entry STYLEABLE_1, reading 2130904026 there.
     * Appending entries to the end of an array keeps existing positions correct, but inserting or
     * removing one earlier shifts every later entry, so each position field that points past the
     * change must move with it.
     */
    public static int INDEX_5 = 28;
    public static int INDEX_6 = 21;
    /**
     * INDEX_7 and INDEX_8 both hold 1, and that is not a clash: 1 means the second entry of
     * whichever array each is read with, for example 2130903112 in STYLEABLE_1 but 2130903523 in
     * STYLEABLE_6.
     */
    public static int INDEX_7 = 1;
    public static int INDEX_8 = 1;
    public static int INDEX_9;
    /**
     * The values 21, 22, 23, 24, 25 turn up every five or six fields (INDEX_4, INDEX_10, INDEX_15,
     * INDEX_20, INDEX_26), so the list interleaves several climbing sequences; since every
     * initializer is a literal with no dependency on another field, declaration order has no
     * effect on any value.
     */
    public static int INDEX_10 = 22;
    public static int INDEX_11 = 29;
    public static int INDEX_12 = 22;
    public static int INDEX_13 = 2;
    public static int INDEX_14 = 1;
    public static int INDEX_15 = 23;
    public static int INDEX_16 = 30;
    public static int INDEX_17 = 23;
    /**
     * Left at the default 0 like INDEX_2; a zero position is the only one a single-entry array
     * such as STYLEABLE_2 or STYLEABLE_43 accepts.
     */
    public static int INDEX_18;
    public static int INDEX_19 = 3;
    public static int INDEX_20 = 24;
    public static int INDEX_21 = 31;
    public static int INDEX_22 = 24;
    public static int INDEX_23 = 1;
    public static int INDEX_24 = 4;
    public static int INDEX_25;
    public static int INDEX_26 = 25;
    public static int INDEX_27 = 32;
    public static int INDEX_28 = 25;
    public static int INDEX_29 = 2;
    public static int INDEX_30 = 5;
    public static int INDEX_31 = 1;
    public static int INDEX_32 = 26;
    public static int INDEX_33 = 33;
    public static int INDEX_34 = 26;
    public static int INDEX_35 = 3;
    public static int INDEX_36 = 6;
    public static int INDEX_37 = 2;
    public static int INDEX_38 = 27;
    public static int INDEX_39 = 34;
    public static int INDEX_40 = 27;
    public static int INDEX_41 = 4;
    public static int INDEX_42 = 7;
    public static int INDEX_43 = 30;
    public static int INDEX_44 = 35;
    public static int INDEX_45;
    public static int INDEX_46 = 28;
    public static int INDEX_47 = 5;
    public static int INDEX_48 = 8;
    public static int INDEX_49;
    public static int INDEX_50 = 31;
    public static int INDEX_51;
    public static int INDEX_52 = 36;
    public static int INDEX_53 = 1;
    public static int INDEX_54 = 29;
    public static int INDEX_55 = 6;
    public static int INDEX_56 = 9;
    public static int INDEX_57 = 1;
    public static int INDEX_58 = 32;
    public static int INDEX_59 = 1;
    public static int INDEX_60 = 37;
    public static int INDEX_61 = 2;
    public static int INDEX_62 = 30;
    public static int INDEX_63 = 7;
    public static int INDEX_64 = 10;
    public static int INDEX_65 = 2;
    public static int INDEX_66 = 33;
    public static int INDEX_67 = 2;
    public static int INDEX_68 = 38;
    public static int INDEX_69 = 3;
    public static int INDEX_70 = 31;
    public static int INDEX_71 = 8;
    public static int INDEX_72 = 11;
    public static int INDEX_73 = 34;
    public static int INDEX_74 = 3;
    public static int INDEX_75 = 39;
    public static int INDEX_76 = 4;
    public static int INDEX_77 = 32;
    public static int INDEX_78 = 9;
    public static int INDEX_79 = 12;
    public static int INDEX_80 = 4;
    public static int INDEX_81 = 40;
    public static int INDEX_82 = 5;
    public static int INDEX_83 = 33;
    public static int INDEX_84 = 10;
    public static int INDEX_85 = 13;
    public static int INDEX_86;
    public static int INDEX_87 = 5;
    public static int INDEX_88 = 41;
    public static int INDEX_89 = 6;
    public static int INDEX_90 = 34;
    public static int INDEX_91 = 11;
    public static int INDEX_92 = 14;
    public static int INDEX_93 = 1;
    public static int INDEX_94 = 6;
    public static int INDEX_95 = 42;
    public static int INDEX_96 = 7;
    public static int INDEX_97 = 35;
    public static int INDEX_98 = 12;
    public static int INDEX_99 = 15;
    public static int INDEX_100 = 2;
    public static int INDEX_101 = 7;
    public static int INDEX_102 = 43;
    public static int INDEX_103 = 8;
    public static int INDEX_104 = 36;
    public static int INDEX_105 = 15;
    public static int INDEX_106 = 16;
    public static int INDEX_107 = 3;
    public static int INDEX_108 = 8;
    public static int INDEX_109 = 44;
    public static int INDEX_110 = 9;
    public static int INDEX_111 = 37;
    public static int INDEX_112 = 16;
    public static int INDEX_113 = 19;
    public static int INDEX_114 = 4;
    public static int INDEX_115 = 9;
    public static int INDEX_116 = 45;
    public static int INDEX_117 = 10;
    public static int INDEX_118 = 39;
    public static int INDEX_119 = 20;
    public static int INDEX_120;
    public static int INDEX_121 = 10;
    public static int INDEX_122 = 46;
    public static int INDEX_123 = 11;
    public static int INDEX_124 = 40;
    public static int INDEX_125;
    public static int INDEX_126 = 12;
    public static int INDEX_127 = 47;
    public static int INDEX_128 = 12;
    public static int INDEX_129 = 41;
    public static int INDEX_130;
    public static int INDEX_131 = 14;
    public static int INDEX_132 = 48;
    public static int INDEX_133 = 13;
    public static int INDEX_134;
    /**
     * Alongside fields still climbing through 48 and 49, small values such as 1 and 2 reappear
     * from here on, so neighbouring fields are no guide to a field's value; each must be checked
     * against the array it is read with.
     */
    public static int INDEX_135 = 1;
    public static int INDEX_136 = 49;
    public static int INDEX_137 = 14;
    public static int INDEX_138;
    public static int INDEX_139 = 1;
    public static int INDEX_140 = 2;
    public static int INDEX_141;
    public static int INDEX_142 = 50;
    public static int INDEX_143 = 15;
    public static int INDEX_144 = 1;
    public static int INDEX_145;
    public static int INDEX_146 = 51;
    public static int INDEX_147 = 16;
    public static int INDEX_148 = 2;
    public static int INDEX_149 = 1;
    public static int INDEX_150;
    public static int INDEX_151 = 52;
    public static int INDEX_152 = 17;
    public static int INDEX_153 = 3;
    public static int INDEX_154 = 2;
    public static int INDEX_155;
    public static int INDEX_156 = 1;
    public static int INDEX_157 = 53;
    public static int INDEX_158 = 18;
    public static int INDEX_159 = 4;
    public static int INDEX_160;
    public static int INDEX_161 = 3;
    public static int INDEX_162 = 2;
    public static int INDEX_163 = 54;
    public static int INDEX_164 = 19;
    public static int INDEX_165 = 5;
    public static int INDEX_166 = 1;
    public static int INDEX_167 = 4;
    public static int INDEX_168 = 3;
    public static int INDEX_169 = 55;
    public static int INDEX_170 = 20;
    public static int INDEX_171 = 6;
    public static int INDEX_172 = 2;
    public static int INDEX_173 = 6;
    public static int INDEX_174;
    public static int INDEX_175 = 4;
    public static int INDEX_176 = 56;
    public static int INDEX_177 = 7;
    public static int INDEX_178 = 1;
    public static int INDEX_179 = 5;
    /**
     * 59 needs an array of at least 60 entries; only a few here are that long, such as
     * STYLEABLE_18 with 127 entries and STYLEABLE_125 with 67, while most arrays hold fewer than
     * 30.
     */
    public static int INDEX_180 = 59;
    public static int INDEX_181 = 8;
    public static int INDEX_182 = 2;
    public static int INDEX_183 = 6;
    public static int INDEX_184 = 60;
    public static int INDEX_185;
    public static int INDEX_186 = 9;
    public static int INDEX_187;
    public static int INDEX_188 = 3;
    public static int INDEX_189 = 7;
    public static int INDEX_190 = 61;
    public static int INDEX_191;
    public static int INDEX_192 = 1;
    public static int INDEX_193 = 1;
    public static int INDEX_194 = 4;
    public static int INDEX_195 = 8;
    public static int INDEX_196 = 62;
    public static int INDEX_197 = 1;
    public static int INDEX_198;
    public static int INDEX_199 = 2;
    public static int INDEX_200 = 5;
    public static int INDEX_201 = 9;
    public static int INDEX_202 = 63;
    public static int INDEX_203 = 2;
    public static int INDEX_204;
    public static int INDEX_205 = 1;
    public static int INDEX_206 = 3;
    public static int INDEX_207 = 6;
    public static int INDEX_208 = 10;
    public static int INDEX_209 = 64;
    public static int INDEX_210 = 3;
    public static int INDEX_211 = 1;
    public static int INDEX_212 = 2;
    public static int INDEX_213 = 4;
    public static int INDEX_214 = 7;
    public static int INDEX_215 = 11;
    public static int INDEX_216 = 65;
    public static int INDEX_217 = 4;
    public static int INDEX_218 = 2;
    public static int INDEX_219 = 3;
    public static int INDEX_220 = 5;
    public static int INDEX_221 = 8;
    public static int INDEX_222 = 12;
    /**
     * 66 is the largest value among the INDEX fields; it is the last valid position of a 67-entry
     * array such as STYLEABLE_125, where it reads 2130903901, and lies past the end of any shorter
     * array.
     */
    public static int INDEX_223 = 66;
    public static int INDEX_224;
    public static int INDEX_225 = 5;
    public static int INDEX_226 = 4;
    public static int INDEX_227 = 6;
    public static int INDEX_228 = 9;
    public static int INDEX_229 = 13;
    public static int INDEX_230 = 1;
    public static int INDEX_231 = 6;
    public static int INDEX_232 = 5;
    public static int INDEX_233 = 7;
    public static int INDEX_234 = 14;
    public static int INDEX_235;
    public static int INDEX_236 = 2;
    public static int INDEX_237 = 7;
    public static int INDEX_238 = 6;
    public static int INDEX_239 = 8;
    public static int INDEX_240 = 15;
    public static int INDEX_241 = 1;
    public static int INDEX_242 = 3;
    public static int INDEX_243 = 8;
    public static int INDEX_244 = 7;
    public static int INDEX_245 = 9;
    public static int INDEX_246 = 16;
    public static int INDEX_247 = 2;
    public static int INDEX_248 = 4;
    public static int INDEX_249 = 9;
    public static int INDEX_250 = 8;
    public static int INDEX_251 = 10;
    public static int INDEX_252 = 17;
    public static int INDEX_253 = 5;
    public static int INDEX_254 = 10;
    public static int INDEX_255 = 9;
    public static int INDEX_256 = 11;
    public static int INDEX_257;
    public static int INDEX_258 = 18;
    public static int INDEX_259 = 6;
    public static int INDEX_260 = 11;
    public static int INDEX_261 = 12;
    public static int INDEX_262 = 1;
    public static int INDEX_263 = 19;
    public static int INDEX_264 = 7;
    public static int INDEX_265 = 12;
    public static int INDEX_266 = 13;
    public static int INDEX_267 = 2;
    public static int INDEX_268 = 20;
    public static int INDEX_269 = 13;
    public static int INDEX_270;
    public static int INDEX_271 = 14;
    public static int INDEX_272 = 3;
    public static int INDEX_273 = 21;
    public static int INDEX_274 = 14;
    public static int INDEX_275 = 1;
    public static int INDEX_276 = 15;
    public static int INDEX_277 = 4;
    public static int INDEX_278 = 22;
    public static int INDEX_279;
    public static int INDEX_280 = 15;
    public static int INDEX_281 = 2;
    public static int INDEX_282 = 16;
    public static int INDEX_283 = 5;
    public static int INDEX_284 = 23;
    public static int INDEX_285 = 1;
    public static int INDEX_286 = 16;
    public static int INDEX_287;
    public static int INDEX_288 = 17;
    public static int INDEX_289 = 6;
    public static int INDEX_290 = 24;
    public static int INDEX_291 = 2;
    public static int INDEX_292 = 17;
    public static int INDEX_293 = 1;
    public static int INDEX_294 = 18;
    public static int INDEX_295 = 7;
    public static int INDEX_296 = 25;
    public static int INDEX_297 = 18;
    public static int INDEX_298 = 2;
    public static int INDEX_299;
    public static int INDEX_300 = 19;
    public static int INDEX_301 = 26;
    public static int INDEX_302 = 19;
    public static int INDEX_303 = 1;
    public static int INDEX_304 = 20;
    /**
     * Last position field; more can be added as further fields without touching the arrays, but 27
     * is only readable from an array with at least 28 entries, which rules out, for instance, the
     * 26-entry STYLEABLE_122.
     */
    public static int INDEX_305 = 27;

    // Attribute resource ids grouped per styleable
    public static int[] STYLEABLE_1 = {
        2130903105, 2130903112, 2130903113, 2130903291, 2130903292, 2130903293, 2130903294, 2130903295, 2130903296, 2130903334,
        2130903350, 2130903351, 2130903382, 2130903486, 2130903493, 2130903499, 2130903500, 2130903504, 2130903517, 2130903538,
        2130903653, 2130903747, 2130903793, 2130903801, 2130903802, 2130903894, 2130903898, 2130904013, 2130904026
    };
    /**
     * A one-entry array, so only position 0 reads from it; its single value also leads
     * STYLEABLE_40 and STYLEABLE_65, yet the arrays are separate objects and editing one leaves
     * the others unchanged.
     */
    public static int[] STYLEABLE_2 = {16842931};
    /**
     * Each array field is a public reference to a mutable int array: any caller can replace the
     * field or write into its elements, and since readers get the array itself rather than a copy,
     * sorting or filling it in one place changes what every other reader sees.
     */
    public static int[] STYLEABLE_3 = {16843071};
    /**
     * Empty array with length 0: every position, 0 included, throws
     * ArrayIndexOutOfBoundsException, while a loop bounded by length runs zero times.
     */
    public static int[] STYLEABLE_4 = {};
    /**
     * Several values here also sit in STYLEABLE_1, but at other positions: 2130903486 is position
     * 3 here and position 13 there, so a position valid for one array cannot be reused for another
     * even when it finds the same value.
     */
    public static int[] STYLEABLE_5 = {2130903105, 2130903112, 2130903230, 2130903486, 2130903898, 2130904026};
    public static int[] STYLEABLE_6 = {2130903405, 2130903523};
    public static int[] STYLEABLE_7 = {16842994, 2130903163, 2130903164, 2130903642, 2130903643, 2130903743, 2130903851, 2130903855};
    /**
     * Same six values, in the same order, as STYLEABLE_116; each initializer builds its own array,
     * so the two compare unequal with == but equal under Arrays.equals, and writing into one does
     * not alter the other.
     */
    public static int[] STYLEABLE_8 = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    public static int[] STYLEABLE_9 = {16842960, 16843161};
    /**
     * 16843161 opens this array but is position 1 of STYLEABLE_9 and the only entry of
     * STYLEABLE_117, so one value has three different positions across three arrays.
     */
    public static int[] STYLEABLE_10 = {16843161, 16843849, 16843850, 16843851};
    public static int[] STYLEABLE_11 = {
        16842964, 16843919, 16844096, 2130903382, 2130903406, 2130903632, 2130903633, 2130903884
    };
    public static int[] STYLEABLE_12 = {2130903878, 2130903879, 2130903881, 2130903882};
    public static int[] STYLEABLE_13 = {2130903629, 2130903630, 2130903631};
    public static int[] STYLEABLE_14 = {
        16843033, 2130903868, 2130904011, 2130904012
    };
    public static int[] STYLEABLE_15 = {16843074, 2130904007, 2130904008, 2130904009};
    public static int[] STYLEABLE_16 = {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };
    /**
     * The blank line before the closing brace adds no element; the array holds 22 entries,
     * positions 0 to 21, with its one lower-range value at position 0 and the larger values
     * climbing after it.
     */
    public static int[] STYLEABLE_17 = {
        16842804, 2130903099, 2130903100, 2130903101, 2130903102, 2130903103, 2130903363, 2130903364, 2130903365, 2130903366, 2130903368,
        2130903369, 2130903370, 2130903371, 2130903386, 2130903435, 2130903466, 2130903475, 2130903564, 2130903635, 2130903940, 2130903989
        
    };
    /**
     * With 127 entries, positions 0 to 126, this is the longest array here, so every INDEX value,
     * at most 66, falls inside it. Its entries rise in order but skip values such as 2130903053,
     * so an entry's position cannot be worked out from its value.
     */
    public static int[] STYLEABLE_18 = {
        16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050,
        2130903051, 2130903052, 2130903054, 2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064,
        2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903076, 2130903080, 2130903081, 2130903082, 2130903083,
        2130903098, 2130903138, 2130903156, 2130903157, 2130903158, 2130903159, 2130903160, 2130903166, 2130903167, 2130903183, 2130903193, 2130903243, 2130903244,
        2130903245, 2130903247, 2130903248, 2130903249, 2130903250, 2130903267, 2130903269, 2130903280, 2130903306, 2130903347, 2130903348, 2130903349, 2130903353,
        2130903358, 2130903375, 2130903376, 2130903379, 2130903380, 2130903381, 2130903499, 2130903515, 2130903638, 2130903639, 2130903640, 2130903641, 2130903644,
        2130903645, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903771, 2130903772, 2130903773, 2130903792, 2130903794,
        2130903808, 2130903810, 2130903811, 2130903812, 2130903831, 2130903833, 2130903834, 2130903835, 2130903865, 2130903866, 2130903906, 2130903963, 2130903965,
        2130903966, 2130903967, 2130903969, 2130903970, 2130903971, 2130903972, 2130903978, 2130903979, 2130904028, 2130904029, 2130904031, 2130904032, 2130904063,
        2130904072, 2130904073, 2130904074, 2130904075, 2130904076, 2130904077, 2130904078, 2130904079, 2130904080, 2130904081
    };
    public static int[] STYLEABLE_19 = {
        2130903106, 2130903116, 2130903117, 2130903119, 2130903120, 2130903121, 2130903501, 2130903502, 2130903702, 2130903753, 2130904061, 2130904062
    };
    public static int[] STYLEABLE_20 = {
        16843065, 2130903491, 2130903518, 2130903712, 2130903844, 2130903846, 2130904041, 2130904044, 2130904046
    };
    public static int[] STYLEABLE_21 = {
        2130903114, 2130903382, 2130903423, 2130903424, 2130903425, 2130903426, 2130903427, 2130903494, 2130903746, 2130903764, 2130903766, 2130903767
    };
    public static int[] STYLEABLE_22 = {16843072, 2130903532};
    public static int[] STYLEABLE_23 = {
        16843039, 16843040, 16843840, 2130903114, 2130903128, 2130903129, 2130903130, 2130903131, 2130903132, 2130903134, 2130903135, 2130903136,
        2130903481, 2130903658, 2130903659, 2130903660, 2130903764, 2130903766, 2130903767, 2130903770, 2130903838, 2130903841
    };
    public static int[] STYLEABLE_24 = {2130903084};
    public static int[] STYLEABLE_25 = {
        16843071, 16843072, 2130903170, 2130903171, 2130903172, 2130903174, 2130903175, 2130903176, 2130903297, 2130903298, 2130903300, 2130903301, 2130903303
    };
    /**
     * 42 entries, positions 0 to 41; the first seven come from the lower range before the larger
     * values begin, so 2130903186 is position 7 and no upper-range value sits lower.
     */
    public static int[] STYLEABLE_26 = {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903186, 2130903187, 2130903191, 2130903192, 2130903194, 2130903195,
        2130903196, 2130903198, 2130903199, 2130903200, 2130903201, 2130903202, 2130903203, 2130903204, 2130903209, 2130903210, 2130903211, 2130903213,
        2130903223, 2130903224, 2130903225, 2130903226, 2130903227, 2130903228, 2130903229, 2130903397, 2130903492, 2130903505, 2130903509, 2130903819,
        2130903838, 2130903841, 2130903848, 2130903980, 2130903990
    };
    public static int[] STYLEABLE_27 = {
        2130903185, 2130903205, 2130903206, 2130903207, 2130903836, 2130903856, 2130903857
    };
    public static int[] STYLEABLE_28 = {2130903519, 2130903521, 2130903522};
    public static int[] STYLEABLE_29 = {2130903218, 2130903221};
    public static int[] STYLEABLE_30 = {2130903219, 2130903689, 2130903837};
    /**
     * 23 entries; its tail 2130904013 to 2130904027 overlaps STYLEABLE_1 and STYLEABLE_127 without
     * matching their positions, as 2130904013 is position 18 here but 27 in STYLEABLE_1.
     */
    public static int[] STYLEABLE_31 = {
        2130903234, 2130903235, 2130903236, 2130903304, 2130903408, 2130903409, 2130903410, 2130903411, 2130903412, 2130903413, 2130903414, 2130903415, 
        2130903422, 2130903477, 2130903705, 2130903826, 2130903828, 2130903885, 2130904013, 2130904015, 2130904016, 2130904023, 2130904027
    };
    public static int[] STYLEABLE_32 = {2130903573, 2130903574};
    public static int[] STYLEABLE_33 = {16843173, 16843551, 16844359, 2130903085, 2130903560};
    public static int[] STYLEABLE_34 = {16843015, 2130903161, 2130903168, 2130903169};
    /**
     * 109 entries; its lines carry very different numbers of values, so count entries, not lines,
     * when working out a position: 16843551, for example, is position 13.
     */
    public static int[] STYLEABLE_35 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
        2130903088, 2130903123, 2130903124, 2130903125, 2130903179, 2130903287, 2130903362, 2130903446, 2130903447, 2130903448, 2130903449, 2130903450, 2130903451, 2130903452, 2130903453, 2130903454, 2130903455, 2130903456, 2130903457, 2130903458, 2130903460, 2130903461, 
        2130903462, 2130903463, 2130903464, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903587,
        2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595, 2130903596, 2130903597, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603,
        2130903604, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903613, 2130903614, 2130903615, 2130903616, 2130903618, 2130903619, 2130903620, 2130903621, 2130903622, 2130903623, 2130903624, 2130903625, 2130903737,
        2130903738, 2130903779, 2130903786, 2130904050, 2130904052, 2130904064
    };
    public static int[] STYLEABLE_36 = {
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840,
        2130903123, 2130903124, 2130903125, 2130903179, 2130903284, 2130903287, 2130903446, 2130903447, 2130903448, 2130903449, 2130903450, 2130903451,
        2130903452, 2130903453, 2130903454, 2130903455, 2130903456, 2130903457, 2130903458, 2130903460, 2130903461, 2130903462, 2130903463, 2130903464, 
        2130903567, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585,
        2130903586, 2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595, 2130903596, 2130903597,
        2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603, 2130903604, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609,
        2130903610, 2130903611, 2130903612, 2130903613, 2130903614, 2130903615, 2130903616, 2130903618, 2130903619, 2130903620, 2130903621, 2130903622,
        2130903623, 2130903624, 2130903625, 2130903628
    };
    public static int[] STYLEABLE_37 = {2130903289, 2130903790};
    /**
     * Nearly the same list as STYLEABLE_35, but it adds 16843189, 16843190 and 2130903346 and
     * drops 2130904064, so shared values sit two places later from 16843551 on (position 13 there,
     * 15 here) and three places later after 2130903346 (2130903362 is 33 there, 36 here).
     */
    public static int[] STYLEABLE_38 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189,
        16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
        16843840, 2130903088, 2130903123, 2130903124, 2130903125, 2130903179, 2130903287, 2130903346, 2130903362, 2130903446, 2130903447, 2130903448,
        2130903449, 2130903450, 2130903451, 2130903452, 2130903453, 2130903454, 2130903455, 2130903456, 2130903457, 2130903458, 2130903460, 2130903461,
        2130903462, 2130903463, 2130903464, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583,
        2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595,
        2130903596, 2130903597, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603, 2130903604, 2130903605, 2130903606, 2130903607,
        2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903613, 2130903614, 2130903615, 2130903616, 2130903618, 2130903619, 2130903620,
        2130903621, 2130903622, 2130903623, 2130903624, 2130903625, 2130903737, 2130903738, 2130903779, 2130903786, 2130904050, 2130904052
    };
    public static int[] STYLEABLE_39 = {2130903559, 2130903883};
    public static int[] STYLEABLE_40 = {
        16842931, 2130903570, 2130903571, 2130903572, 2130903617, 2130903626, 2130903627

    };
    public static int[] STYLEABLE_41 = {
        2130903097, 2130903328, 2130903329, 2130903330, 2130903331, 2130903332, 2130903333, 2130903335, 2130903336};
    public static int[] STYLEABLE_42 = {
        2130903095, 2130903096, 2130903122, 2130903242, 2130903367, 2130903480, 2130903864, 2130903993
    };
    /**
     * Single entry, so only position 0 is valid; the same value sits inside larger arrays at other
     * positions, such as position 12 of STYLEABLE_1 and position 3 of STYLEABLE_11.
     */
    public static int[] STYLEABLE_43 = {2130903382};
    public static int[] STYLEABLE_44 = {2130903233, 2130903382, 2130903416, 2130903492, 2130903848, 2130903852};
    public static int[] STYLEABLE_45 = {2130903126, 2130903127};
    public static int[] STYLEABLE_46 = {
        16842766, 2130903114, 2130903115, 2130903137, 2130903382, 2130903397, 2130903428, 2130903429, 2130903492, 2130903503, 2130903704, 2130903799,
        2130903819, 2130903838, 2130903841, 2130903848, 2130904058
    };
    /**
     * Holds only the first value of STYLEABLE_45, so position 0 reads the same number from both,
     * while position 1 works only on STYLEABLE_45.
     */
    public static int[] STYLEABLE_47 = {2130903126};
    public static int[] STYLEABLE_48 = {
        2130903549, 2130903636
    };
    public static int[] STYLEABLE_49 = {2130903467, 2130903468, 2130903469, 2130903470, 2130903471, 2130903472, 2130903473};
    public static int[] STYLEABLE_50 = {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130903465, 2130903474, 2130903475, 2130903476, 2130904057
    };
    public static int[] STYLEABLE_51 = {16843017, 16843264, 2130903478};
    public static int[] STYLEABLE_52 = {16842755, 16842960, 16842961};
    /**
     * STYLEABLE_52 without its middle entry, so 16842961 is position 1 here but position 2 there;
     * a position taken from one of the pair is off by one in the other.
     */
    public static int[] STYLEABLE_53 = {16842755, 16842961};
    public static int[] STYLEABLE_54 = {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
    };
    public static int[] STYLEABLE_55 = {16843173, 16844052};
    public static int[] STYLEABLE_56 = {
        2130903087, 2130903155, 2130903305, 2130903325, 2130903762, 2130903821, 2130903823, 2130903824, 2130904066
    };
    public static int[] STYLEABLE_57 = {
        2130903658, 2130903659, 2130903660, 2130903764, 2130903766, 2130903767, 2130903770
    };
    public static int[] STYLEABLE_58 = {
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903327, 2130903479,
        2130903737, 2130903739, 2130904050, 2130904052
    };
    public static int[] STYLEABLE_59 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903327, 2130903479, 2130903737,
        2130903739, 2130904050, 2130904052, 2130904068, 2130904069, 2130904070, 2130904071
    };
    public static int[] STYLEABLE_60 = {
        2130903327, 2130903362, 2130903479, 2130903557, 2130903739, 2130903779, 2130903781, 2130903782, 2130903783, 2130903784, 2130903858, 2130904050
    };
    /**
     * Same length, 20, as STYLEABLE_59 and the same first 16 entries, but its tail starts one
     * value lower, so 2130904068 is position 17 here and 16 there, and 2130904067 and 2130904071
     * each exist in only one of the two.
     */
    public static int[] STYLEABLE_61 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903327, 2130903479, 2130903737,
        2130903739, 2130904050, 2130904052, 2130904067, 2130904068, 2130904069, 2130904070
    };
    public static int[] STYLEABLE_62 = {
        2130903479, 2130903739, 2130903740, 2130903741, 2130903755, 2130903757, 2130903758, 2130904054, 2130904055, 2130904056
    };
    /**
     * 67 entries, positions 0 to 66; its run from 2130903575 upward skips 2130903606, which
     * STYLEABLE_35 and STYLEABLE_38 include, so those parallel runs stop lining up position for
     * position after that value.
     */
    public static int[] STYLEABLE_63 = {
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903123, 2130903124, 2130903125, 2130903179,
        2130903287, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585,
        2130903586, 2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595, 2130903596, 2130903597,
        2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603, 2130903604, 2130903605, 2130903607, 2130903608, 2130903609, 2130903610,
        2130903611, 2130903612, 2130903613, 2130903614, 2130903615, 2130903616, 2130903618, 2130903619, 2130903620, 2130903621, 2130903622, 2130903623,
        2130903624, 2130903625, 2130903703, 2130903707, 2130903711, 2130903715
    };
    public static int[] STYLEABLE_64 = {
        16842927, 16842948, 16843046, 16843047, 16843048, 2130903351, 2130903356, 2130903708, 2130903847
    };
    public static int[] STYLEABLE_65 = {
        16842931, 16842996, 16842997, 16843137
    };
    public static int[] STYLEABLE_66 = {2130903516, 2130903520};
    public static int[] STYLEABLE_67 = {16843436, 16843437};

    /**
     * Four consecutive values at positions 0 to 3, so here a position equals the value minus
     * 2130903107; that shortcut fails for arrays with gaps, such as STYLEABLE_122.
     */
    public static int[] STYLEABLE_68 = {2130903107, 2130903108, 2130903109, 2130903110};
    public static int[] STYLEABLE_69 = {2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666};
    public static int[] STYLEABLE_70 = {
        16843296, 2130903853, 2130903854
    };
    public static int[] STYLEABLE_71 = {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903114, 2130903115, 2130903313, 2130903382, 2130903504, 2130903506, 2130903507,
        2130903508, 2130903510, 2130903511, 2130903819, 2130903838, 2130903841, 2130903886, 2130903887
    };
    public static int[] STYLEABLE_72 = {2130903184, 2130903836, 2130903857};
    public static int[] STYLEABLE_73 = {
        16843277, 2130903337, 2130903338, 2130903339, 2130903340, 2130903752, 2130903809, 2130904082, 2130904083, 2130904084
    };
    public static int[] STYLEABLE_74 = {
        16843191, 16843192, 16843193, 16843194, 2130903530, 2130903542, 2130903543, 2130903550, 2130903551,
        2130903555
    };
    public static int[] STYLEABLE_75 = {
        16843237, 2130903173, 2130903186, 2130903188, 2130903189, 2130903190, 2130903191, 2130903819, 2130903838, 2130903841, 2130903880, 2130903886, 2130903887
    };
    public static int[] STYLEABLE_76 = {2130903168, 2130903178, 2130904059};
    public static int[] STYLEABLE_77 = {2130903352, 2130903354, 2130903355, 2130903357, 2130903565};
    /**
     * STYLEABLE_76 without its middle value 2130903178, so 2130904059 is position 1 here, position
     * 2 there, and position 0 in STYLEABLE_120.
     */
    public static int[] STYLEABLE_78 = {2130903168, 2130904059};

    /**
     * These two values recur side by side in larger arrays such as STYLEABLE_23, STYLEABLE_26 and
     * STYLEABLE_125, each time at a different position, whereas this array puts them at 0 and 1.
     */
    public static int[] STYLEABLE_79 = {2130903838, 2130903841};

    public static int[] STYLEABLE_80 = {16843958, 16844159, 2130903635};
    /**
     * Differs from STYLEABLE_80 only in its first value, so positions 1 and 2 read the same
     * numbers, 16844159 and 2130903635, from either array.
     */
    public static int[] STYLEABLE_81 = {16842804, 16844159, 2130903635};

    public static int[] STYLEABLE_82 = {2130903220, 2130903558};
    public static int[] STYLEABLE_83 = {
        2130903654, 2130903656, 2130903746, 2130903895, 2130904014
    };
    public static int[] STYLEABLE_84 = {
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };
    public static int[] STYLEABLE_85 = {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903053,
        2130903073, 2130903075, 2130903086, 2130903290, 2130903510, 2130903511, 2130903754, 2130903845, 2130904034
    };
    public static int[] STYLEABLE_86 = {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903798, 2130903888
    };
    public static int[] STYLEABLE_87 = {2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721};
    public static int[] STYLEABLE_88 = {
        2130903088, 2130903362, 2130903736, 2130903738, 2130903779, 2130904050
    };
    public static int[] STYLEABLE_89 = {2130903756, 2130903759};
    public static int[] STYLEABLE_90 = {
        2130903091, 2130903326, 2130903567, 2130903722, 2130903737, 2130903849
    };
    public static int[] STYLEABLE_91 = {2130903341, 2130903568};
    public static int[] STYLEABLE_92 = {2130903937, 2130903938, 2130903939};
    public static int[] STYLEABLE_93 = {16843093, 16843097, 16843173, 2130903657, 2130903838
    };
    public static int[] STYLEABLE_94 = {
        2130903114, 2130903382, 2130903528, 2130903529, 2130903534, 2130903535, 2130903539, 2130903540, 2130903541, 2130903553, 2130903554, 2130903555,
        2130903563, 2130903709
    };
    public static int[] STYLEABLE_95 = {
        2130903485, 2130903537, 2130903710, 2130903764, 2130903770
    };
    public static int[] STYLEABLE_96 = {
        16842931, 16842964, 16842973, 16843039, 2130903140, 2130903354, 2130903355, 2130903373, 2130903382, 2130903485, 2130903529, 2130903531, 2130903533,
        2130903534, 2130903535, 2130903536, 2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903552, 2130903555,
        2130903556, 2130903709, 2130903838, 2130903841, 2130903889, 2130903890, 2130903891, 2130903892, 2130904035
    };
    public static int[] STYLEABLE_97 = {2130903217, 2130903936};
    public static int[] STYLEABLE_98 = {
        2130903359, 2130903360, 2130903361, 2130903634, 2130903699, 2130903706, 2130903742, 2130903750, 2130903760, 2130904036, 2130904037, 2130904039
    };
    public static int[] STYLEABLE_99 = {16843126, 16843465, 2130903761};
    public static int[] STYLEABLE_100 = {2130903877};
    public static int[] STYLEABLE_101 = {
        16842972, 16843551, 2130903606, 2130903737, 2130904064
    };
    /**
     * Single entry; 2130903689 is position 1 of STYLEABLE_30, so a position kept for that array
     * reads past the end here and throws.
     */
    public static int[] STYLEABLE_102 = {2130903689};
    public static int[] STYLEABLE_103 = {2130903713, 2130904060};
    public static int[] STYLEABLE_104 = {2130903763, 2130903769};

    public static int[] STYLEABLE_105 = {
        16842948, 16842987, 16842993, 2130903430, 2130903431, 2130903432, 2130903433, 2130903434, 2130903569, 2130903818, 2130903863, 2130903869
    };
    public static int[] STYLEABLE_106 = {2130903524};
    public static int[] STYLEABLE_107 = {2130903133};
    public static int[] STYLEABLE_108 = {
        16842970, 16843039, 16843296, 16843364, 2130903223, 2130903283, 2130903342, 2130903482, 2130903512, 2130903566, 2130903805, 2130903806, 2130903829,
        2130903830, 2130903893, 2130903902, 2130904065};
    /**
     * Ten entries; the run from 2130903308 skips 2130903313, so 2130903314 sits at position 5, not
     * 6.
     */
    public static int[] STYLEABLE_109 = {
        2130903308, 2130903309, 2130903310, 2130903311, 2130903312, 2130903314, 2130903315, 2130903316, 2130903317, 2130903318};
    public static int[] STYLEABLE_110 = {
        2130903297, 2130903298, 2130903299, 2130903300, 2130903301, 2130903302, 2130903303, 2130903838, 2130903841, 2130903886, 2130903887
    };
    public static int[] STYLEABLE_111 = {
        16842766, 16842788, 16843078, 16843486, 16843487, 2130903483, 2130903484, 2130903561, 2130903562, 2130903995, 2130903996, 2130903998, 2130903999,
        2130904000, 2130904004, 2130904005, 2130904006, 2130904010, 2130904041, 2130904042, 2130904043, 2130904045
    };
    public static int[] STYLEABLE_112 = {2130903860, 2130903861, 2130903862};
    public static int[] STYLEABLE_113 = {
        16843039, 2130903074, 2130903089, 2130903111, 2130903114, 2130903115, 2130903382, 2130903700
    };
    /**
     * Five entries; its last value 2130903793 also sits at position 22 of STYLEABLE_1 and position
     * 17 of STYLEABLE_127.
     */
    public static int[] STYLEABLE_114 = {16842930, 16843126, 16843131, 16843362, 2130903793};

    public static int[] STYLEABLE_115 = {16842960, 2130903288};
    /**
     * Twin of STYLEABLE_8 entry for entry; positions 0 to 5 read the same value from both, and
     * position 6 or higher throws on either.
     */
    public static int[] STYLEABLE_116 = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    public static int[] STYLEABLE_117 = {16843161};
    public static int[] STYLEABLE_118 = {2130903343};

    public static int[] STYLEABLE_119 = {
        16843044, 16843045, 16843074, 2130903850, 2130903867, 2130903904, 2130903905, 2130903907, 2130904001, 2130904002, 2130904003, 2130904040, 2130904047, 2130904048
    };
    /**
     * Single entry 2130904059, the value that ends STYLEABLE_76 and STYLEABLE_78, found at
     * position 0 here rather than 2 or 1.
     */
    public static int[] STYLEABLE_120 = {2130904059};
    public static int[] STYLEABLE_121 = {16842754, 16842994, 16843087};
    /**
     * 26 entries, positions 0 to 25; the values climb by one except at two gaps, 2130903930 and
     * 2130903932, so 2130903931 is position 22 and 2130903933 is position 23.
     */
    public static int[] STYLEABLE_122 = {
        2130903908, 2130903909, 2130903910, 2130903911, 2130903912, 2130903913, 2130903914, 2130903915, 2130903916, 2130903917, 2130903918, 2130903919,
        2130903920, 2130903921, 2130903922, 2130903923, 2130903924, 2130903925, 2130903926, 2130903927, 2130903928, 2130903929, 2130903931, 2130903933,
        2130903934, 2130903935
    };
    public static int[] STYLEABLE_123 = {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903466, 2130903475,
        2130903940, 2130903989
    };
    public static int[] STYLEABLE_124 = {2130903984};
    /**
     * 67 entries, positions 0 to 66, with seven lower-range values first; 2130903838 and
     * 2130903841, for instance, are positions 57 and 58.
     */
    public static int[] STYLEABLE_125 = {
        16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903144, 2130903145, 2130903146, 2130903147, 2130903148, 2130903149,
        2130903150, 2130903151, 2130903152, 2130903153, 2130903154, 2130903319, 2130903320, 2130903321, 2130903322, 2130903323, 2130903324, 2130903389,
        2130903390, 2130903391, 2130903392, 2130903393, 2130903394, 2130903398, 2130903399, 2130903400, 2130903401, 2130903402, 2130903403, 2130903404,
        2130903407, 2130903487, 2130903488, 2130903489, 2130903490, 2130903495, 2130903496, 2130903497, 2130903498, 2130903774, 2130903775, 2130903776,
        2130903777, 2130903778, 2130903787, 2130903788, 2130903789, 2130903795, 2130903796, 2130903797, 2130903838, 2130903841, 2130903872, 2130903873,
        2130903874, 2130903875, 2130903876, 2130903899, 2130903900, 2130903901
    };
    public static int[] STYLEABLE_126 = {16842804, 2130903395, 2130903396};
    public static int[] STYLEABLE_127 = {
        16842927, 16843072, 2130903162, 2130903231, 2130903232, 2130903291, 2130903292, 2130903293, 2130903294, 2130903295, 2130903296, 2130903653,
        2130903655, 2130903701, 2130903709, 2130903744, 2130903745, 2130903793, 2130903894, 2130903896, 2130903897, 2130904013, 2130904017, 2130904018,
        2130904019, 2130904020, 2130904021, 2130904022, 2130904024, 2130904025
    };
    public static int[] STYLEABLE_128 = {
        16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903114
    };
    /**
     * Eleven values equal to positions 1 to 11 of STYLEABLE_58, shifted one place since 16843551
     * is absent here: 16843552 is position 0 here and 1 there.
     */
    public static int[] STYLEABLE_129 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840};
    public static int[] STYLEABLE_130 = {
        16842960, 2130903104, 2130903285, 2130903286, 2130903377, 2130903568, 2130903734, 2130903779, 2130903870, 2130904049, 2130904051
    };
    public static int[] STYLEABLE_131 = {2130903288, 2130903814, 2130903815, 2130903816, 2130903817};
    public static int[] STYLEABLE_132 = {16842752, 16842970, 2130903765, 2130903768, 2130903991};
    public static int[] STYLEABLE_133 = {16842964, 2130903114, 2130903115};
    /**
     * Single entry 16842948, which is also position 0 of STYLEABLE_35, STYLEABLE_36, STYLEABLE_38,
     * STYLEABLE_63 and STYLEABLE_105, but position 1 of STYLEABLE_64.
     */
    public static int[] STYLEABLE_134 = {16842948};
    /**
     * Last array, three entries, so positions 0 to 2; 16842960 also opens STYLEABLE_115 and
     * STYLEABLE_130 at position 0, and 16842994, its position 1, is position 1 of STYLEABLE_121 as
     * well.
     */
    public static int[] STYLEABLE_135 = {16842960, 16842994, 16842995};

}
