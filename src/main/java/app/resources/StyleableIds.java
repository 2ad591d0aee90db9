/*
 * Holds fixed tables of int values, each in a public static final array, with no methods and no
 * logic. Every value is written as a literal, so nothing is derived at run time and there is no
 * call order to keep. Each non-empty array lists its values in strictly ascending order, and every
 * value begins with either 0x0101 or 0x7f01, so where an array mixes both, all 0x0101 values come
 * first. Many arrays are empty, and several values recur across arrays at different positions. A
 * reader gets a table by naming its field and reads its entries by position.
 */
package app.resources;

/**
 * Declared final, so no subclass can add or hide fields; its whole content is the static arrays
 * below. The JVM builds them once, when the class is first initialized, so every reader of a given
 * field shares one array object. The final modifier on a field fixes only which array it refers
 * to: a write to one of its elements would change that element for every reader.
 */
public final
class StyleableIds
{
    /**
     * The two values are not adjacent: 0x7f0101ab is skipped. A position here therefore can't be
     * computed by subtracting the first value: 0x7f0101ac minus 0x7f0101aa gives 2, but its index
     * is 1.
     */
    public final static int[] attrIds001 =
    {
        0x7f0101aa, 0x7f0101ac
    };
    /**
     * Length 0, so any index read throws ArrayIndexOutOfBoundsException and a loop over it runs
     * zero times. It is still a real array rather than null, and it is a different object from
     * every other empty array here, such as attrIds005.
     */
    public final static int[] attrIds002 =
    {

    };
    /**
     * Its single value, 0x010100b3, is also the first entry of attrIds042 and attrIds072; equal
     * contents do not make these one object.
     */
    public final static int[] attrIds003 =
    {
        0x010100b3
    };
    /**
     * The same value, 0x0101013f, sits at index 0 here, at index 0 of attrIds026 and at index 9 of
     * attrIds038. A position is only meaningful together with the array it belongs to.
     */
    public final static int[] attrIds004 =
    {
        0x0101013f
    };
    public final static int[] attrIds005 =
    {

    };
    /**
     * Six values: two adjacent ones, 0x7f010046 and 0x7f010047, then four widely spaced ones.
     */
    public final static int[] attrIds006 =
    {
        0x7f010046, 0x7f010047, 0x7f0100b0, 0x7f01018f, 0x7f0102dd,
        0x7f010331
    };
    public final static int[] attrIds007 =
    {
        0x7f010144, 0x7f0101ad
    };
    public final static int[] attrIds008 =
    {

    };
    /**
     * Holds the same six values, in the same order, as attrIds112. Because they are two separate
     * arrays, comparing the fields with == gives false, while Arrays.equals gives true.
     */
    public final static int[] attrIds009 =
    {
        0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c,
        0x0101030d
    };
    /**
     * 0x01010199 is at index 1 here, but at index 0 in attrIds011 and attrIds113.
     */
    public final static int[] attrIds010 =
    {
        0x010100d0, 0x01010199
    };
    public final static int[] attrIds011 =
    {
        0x01010199, 0x01010449, 0x0101044a, 0x0101044b
    };
    /**
     * Mixes both value ranges. The ascending order puts the three 0x0101 values at indices 0 to 2
     * and the three 0x7f01 values at indices 3 to 5.
     */
    public final static int[] attrIds012 =
    {
        0x010100d4, 0x0101048f, 0x01010540, 0x7f01013e, 0x7f010145,
        0x7f010204
    };
    public final static int[] attrIds013 =
    {
        0x7f0102d0, 0x7f0102d1, 0x7f0102d2, 0x7f0102d3
    };
    public final static int[] attrIds014 =
    {
        0x7f010202, 0x7f010203
    };
    public final static int[] attrIds015 =
    {
        0x01010119, 0x7f0102cc, 0x7f010325, 0x7f010326
    };
    public final static int[] attrIds016 =
    {
        0x01010142, 0x7f010322, 0x7f010323, 0x7f010324
    };
    public final static int[] attrIds017 =
    {
        0x01010034, 0x0101016d, 0x0101016e, 0x0101016f, 0x01010170,
        0x01010392, 0x01010393
    };
    public final static int[] attrIds018 =
    {

    };
    public final static int[] attrIds019 =
    {

    };
    /**
     * A gap-free run from 0x7f01002f to 0x7f01003b: 0x3b minus 0x2f is 12, plus one gives 13
     * entries. Here, and only in such runs, index equals value minus the first value; for example,
     * 0x7f010035 is at index 6.
     */
    public final static int[] attrIds020 =
    {
        0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033,
        0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038,
        0x7f010039, 0x7f01003a, 0x7f01003b
    };
    public final static int[] attrIds021 =
    {

    };
    public final static int[] attrIds022 =
    {
        0x7f010049, 0x7f01014d, 0x7f01014e, 0x7f01014f, 0x7f010150,
        0x7f010196
    };
    public final static int[] attrIds023 =
    {

    };
    /**
     * Skips 0x7f010052, which stands alone in attrIds103, so 0x7f010054 is at index 3 rather than
     * 4.
     */
    public final static int[] attrIds024 =
    {
        0x7f010050, 0x7f010051, 0x7f010053, 0x7f010054
    };
    public final static int[] attrIds025 =
    {
        0x7f010026
    };
    /**
     * Has 13 entries: two 0x0101 values, then the run 0x7f010073 to 0x7f010078 (six entries), then
     * the run 0x7f0100d0 to 0x7f0100d4 (five entries).
     */
    public final static int[] attrIds026 =
    {
        0x0101013f, 0x01010140, 0x7f010073, 0x7f010074, 0x7f010075,
        0x7f010076, 0x7f010077, 0x7f010078, 0x7f0100d0, 0x7f0100d1,
        0x7f0100d2, 0x7f0100d3, 0x7f0100d4
    };
    public final static int[] attrIds027 =
    {

    };
    public final static int[] attrIds028 =
    {
        0x7f01007c, 0x7f01008b, 0x7f01008c, 0x7f01008d, 0x7f0102c2,
        0x7f0102c3
    };
    public final static int[] attrIds029 =
    {
        0x7f0100a0, 0x7f0100a1, 0x7f0100a2, 0x7f0100a3
    };
    public final static int[] attrIds030 =
    {
        0x7f010096, 0x7f010097, 0x7f010098, 0x7f010099, 0x7f01009a,
        0x7f01009b, 0x7f01009c, 0x7f01009d
    };
    public final static int[] attrIds031 =
    {

    };
    public final static int[] attrIds032 =
    {
        0x7f0100df, 0x7f0100e0, 0x7f0100e1, 0x7f0100e2, 0x7f0100e3,
        0x7f0100e4, 0x7f0100e5, 0x7f0100e6, 0x7f0100e7, 0x7f0100e8,
        0x7f0100e9, 0x7f0100ea, 0x7f0100eb, 0x7f0100ec
    };
    public final static int[] attrIds033 =
    {

    };
    public final static int[] attrIds034 =
    {
        0x7f0101ca, 0x7f0101cb
    };
    public final static int[] attrIds035 =
    {
        0x010101a5, 0x0101031f, 0x7f010027
    };
    public final static int[] attrIds036 =
    {
        0x01010107, 0x7f01006a, 0x7f010071, 0x7f010072
    };
    public final static int[] attrIds037 =
    {

    };
    /**
     * The largest table, with 90 entries: 14 values from the 0x0101 range followed by 76 from the
     * 0x7f01 range. Its long run from 0x7f0101cc to 0x7f0101fe leaves out 0x7f0101f6, which
     * appears instead in attrIds042.
     */
    public final static int[] attrIds038 =
    {
        0x010100c4, 0x010100d5, 0x010100d6, 0x010100d7, 0x010100d8,
        0x010100d9, 0x010100dc, 0x0101011f, 0x01010120, 0x0101013f,
        0x01010140, 0x010103b3, 0x010103b4, 0x01010440, 0x7f01004c,
        0x7f01004d, 0x7f01004e, 0x7f01007a, 0x7f0100c3, 0x7f0100c6,
        0x7f010166, 0x7f010167, 0x7f010168, 0x7f010169, 0x7f01016a,
        0x7f01016b, 0x7f01016c, 0x7f01016d, 0x7f01016e, 0x7f01016f,
        0x7f010170, 0x7f010171, 0x7f010172, 0x7f010174, 0x7f010175,
        0x7f010176, 0x7f010177, 0x7f010178, 0x7f0101c4, 0x7f0101cc,
        0x7f0101cd, 0x7f0101ce, 0x7f0101cf, 0x7f0101d0, 0x7f0101d1,
        0x7f0101d2, 0x7f0101d3, 0x7f0101d4, 0x7f0101d5, 0x7f0101d6,
        0x7f0101d7, 0x7f0101d8, 0x7f0101d9, 0x7f0101da, 0x7f0101db,
        0x7f0101dc, 0x7f0101dd, 0x7f0101de, 0x7f0101df, 0x7f0101e0,
        0x7f0101e1, 0x7f0101e2, 0x7f0101e3, 0x7f0101e4, 0x7f0101e5,
        0x7f0101e6, 0x7f0101e7, 0x7f0101e8, 0x7f0101e9, 0x7f0101ea,
        0x7f0101eb, 0x7f0101ec, 0x7f0101ed, 0x7f0101ee, 0x7f0101ef,
        0x7f0101f0, 0x7f0101f1, 0x7f0101f2, 0x7f0101f3, 0x7f0101f4,
        0x7f0101f5, 0x7f0101f7, 0x7f0101f8, 0x7f0101f9, 0x7f0101fa,
        0x7f0101fb, 0x7f0101fc, 0x7f0101fd, 0x7f0101fe, 0x7f010201
    };
    public final static int[] attrIds039 =
    {
        0x7f0100c8, 0x7f010275
    };
    public final static int[] attrIds040 =
    {

    };
    public final static int[] attrIds041 =
    {
        0x7f0101c0, 0x7f0102d4
    };
    public final static int[] attrIds042 =
    {
        0x010100b3, 0x7f0101c7, 0x7f0101c8, 0x7f0101c9, 0x7f0101f6,
        0x7f0101ff, 0x7f010200
    };
    /**
     * A gap-free run from 0x7f0100ed to 0x7f01010c: 0x10c minus 0xed is 31, plus one gives 32
     * entries.
     */
    public final static int[] attrIds043 =
    {
        0x7f0100ed, 0x7f0100ee, 0x7f0100ef, 0x7f0100f0, 0x7f0100f1,
        0x7f0100f2, 0x7f0100f3, 0x7f0100f4, 0x7f0100f5, 0x7f0100f6,
        0x7f0100f7, 0x7f0100f8, 0x7f0100f9, 0x7f0100fa, 0x7f0100fb,
        0x7f0100fc, 0x7f0100fd, 0x7f0100fe, 0x7f0100ff, 0x7f010100,
        0x7f010101, 0x7f010102, 0x7f010103, 0x7f010104, 0x7f010105,
        0x7f010106, 0x7f010107, 0x7f010108, 0x7f010109, 0x7f01010a,
        0x7f01010b, 0x7f01010c
    };
    public final static int[] attrIds044 =
    {

    };
    public final static int[] attrIds045 =
    {
        0x7f010059, 0x7f01005a
    };
    public final static int[] attrIds046 =
    {

    };
    /**
     * A gap-free run from 0x7f010159 to 0x7f010164, which is 12 entries.
     */
    public final static int[] attrIds047 =
    {
        0x7f010159, 0x7f01015a, 0x7f01015b, 0x7f01015c, 0x7f01015d,
        0x7f01015e, 0x7f01015f, 0x7f010160, 0x7f010161, 0x7f010162,
        0x7f010163, 0x7f010164
    };
    public final static int[] attrIds048 =
    {

    };
    public final static int[] attrIds049 =
    {
        0x7f01004f
    };
    public final static int[] attrIds050 =
    {
        0x7f0101ba, 0x7f010207
    };
    public final static int[] attrIds051 =
    {
        0x7f01017a
    };
    public final static int[] attrIds052 =
    {
        0x7f010183
    };
    public final static int[] attrIds053 =
    {
        0x7f01017c, 0x7f01017d, 0x7f01017e, 0x7f01017f, 0x7f010180,
        0x7f010181
    };
    public final static int[] attrIds054 =
    {

    };
    public final static int[] attrIds055 =
    {
        0x7f010184
    };
    public final static int[] attrIds056 =
    {
        0x01010109, 0x01010200, 0x7f010187
    };
    /**
     * 0x010100d1 is at index 2 here but at index 1 in attrIds058, which is this array without its
     * middle value.
     */
    public final static int[] attrIds057 =
    {
        0x01010003, 0x010100d0, 0x010100d1
    };
    public final static int[] attrIds058 =
    {
        0x01010003, 0x010100d1
    };
    public final static int[] attrIds059 =
    {

    };
    public final static int[] attrIds060 =
    {
        0x010101a5, 0x01010514
    };
    /**
     * This field and the eight after it, through attrIds069, are all empty arrays.
     */
    public final static int[] attrIds061 =
    {

    };
    public final static int[] attrIds062 =
    {

    };
    public final static int[] attrIds063 =
    {

    };
    public final static int[] attrIds064 =
    {

    };
    public final static int[] attrIds065 =
    {

    };
    public final static int[] attrIds066 =
    {

    };
    public final static int[] attrIds067 =
    {

    };
    public final static int[] attrIds068 =
    {

    };
    public final static int[] attrIds069 =
    {

    };
    /**
     * Shares most of its 0x7f0101cc to 0x7f0101fe run with attrIds038, but besides 0x7f0101f6 it
     * also leaves out 0x7f0101eb. The two tables therefore hold the same value at different
     * indices.
     */
    public final static int[] attrIds070 =
    {
        0x010100c4, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8,
        0x010100f9, 0x010100fa, 0x010103b5, 0x010103b6, 0x7f01004c,
        0x7f01004d, 0x7f01004e, 0x7f01007a, 0x7f0100c6, 0x7f0101cc,
        0x7f0101cd, 0x7f0101ce, 0x7f0101cf, 0x7f0101d0, 0x7f0101d1,
        0x7f0101d2, 0x7f0101d3, 0x7f0101d4, 0x7f0101d5, 0x7f0101d6,
        0x7f0101d7, 0x7f0101d8, 0x7f0101d9, 0x7f0101da, 0x7f0101db,
        0x7f0101dc, 0x7f0101dd, 0x7f0101de, 0x7f0101df, 0x7f0101e0,
        0x7f0101e1, 0x7f0101e2, 0x7f0101e3, 0x7f0101e4, 0x7f0101e5,
        0x7f0101e6, 0x7f0101e7, 0x7f0101e8, 0x7f0101e9, 0x7f0101ea,
        0x7f0101ec, 0x7f0101ed, 0x7f0101ee, 0x7f0101ef, 0x7f0101f0,
        0x7f0101f1, 0x7f0101f2, 0x7f0101f3, 0x7f0101f4, 0x7f0101f5,
        0x7f0101f7, 0x7f0101f8, 0x7f0101f9, 0x7f0101fa, 0x7f0101fb,
        0x7f0101fc, 0x7f0101fd, 0x7f0101fe, 0x7f010239, 0x7f01023c,
        0x7f01023f, 0x7f010240
    };
    public final static int[] attrIds071 =
    {

    };
    public final static int[] attrIds072 =
    {
        0x010100b3, 0x010100f4, 0x010100f5, 0x01010181
    };
    public final static int[] attrIds073 =
    {
        0x010102ac, 0x010102ad
    };
    public final static int[] attrIds074 =
    {
        0x7f010093, 0x7f0101a6, 0x7f0101a7
    };
    /**
     * A gap-free run from 0x7f01021a to 0x7f010229: 0x229 minus 0x21a is 15, plus one gives 16
     * entries.
     */
    public final static int[] attrIds075 =
    {
        0x7f01021a, 0x7f01021b, 0x7f01021c, 0x7f01021d, 0x7f01021e,
        0x7f01021f, 0x7f010220, 0x7f010221, 0x7f010222, 0x7f010223,
        0x7f010224, 0x7f010225, 0x7f010226, 0x7f010227, 0x7f010228,
        0x7f010229
    };
    public final static int[] attrIds076 =
    {

    };
    public final static int[] attrIds077 =
    {
        0x7f0102d6, 0x7f0102d7
    };
    public final static int[] attrIds078 =
    {

    };
    /**
     * A gap-free run from 0x7f010294 to 0x7f01029e, which is 11 entries.
     */
    public final static int[] attrIds079 =
    {
        0x7f010294, 0x7f010295, 0x7f010296, 0x7f010297, 0x7f010298,
        0x7f010299, 0x7f01029a, 0x7f01029b, 0x7f01029c, 0x7f01029d,
        0x7f01029e
    };
    /**
     * Six 0x0101 values with no 0x7f01 values. Its second entry, 0x010100d0, also appears in
     * attrIds010, attrIds057, attrIds111 and attrIds129.
     */
    public final static int[] attrIds080 =
    {
        0x0101000e, 0x010100d0, 0x01010194, 0x010101de, 0x010101df,
        0x010101e0
    };
    public final static int[] attrIds081 =
    {

    };
    public final static int[] attrIds082 =
    {

    };
    public final static int[] attrIds083 =
    {
        0x7f010241, 0x7f010242, 0x7f010243, 0x7f010244, 0x7f010245,
        0x7f010246
    };
    public final static int[] attrIds084 =
    {
        0x7f01002b, 0x7f01012d, 0x7f010249, 0x7f01024b, 0x7f01026b,
        0x7f010340
    };
    public final static int[] attrIds085 =
    {
        0x7f010258, 0x7f01025b
    };
    public final static int[] attrIds086 =
    {
        0x7f01002c, 0x7f01010e, 0x7f0101c4, 0x7f010247, 0x7f01024a,
        0x7f0102b1
    };
    public final static int[] attrIds087 =
    {
        0x7f01011a, 0x7f0101c5
    };
    public final static int[] attrIds088 =
    {
        0x7f0102fe, 0x7f0102ff, 0x7f010300
    };
    public final static int[] attrIds089 =
    {

    };
    public final static int[] attrIds090 =
    {
        0x7f0100a8, 0x7f0102fd
    };
    public final static int[] attrIds091 =
    {

    };
    /**
     * A gap-free run from 0x7f01027d to 0x7f010287, which is 11 entries.
     */
    public final static int[] attrIds092 =
    {
        0x7f01027d, 0x7f01027e, 0x7f01027f, 0x7f010280, 0x7f010281,
        0x7f010282, 0x7f010283, 0x7f010284, 0x7f010285, 0x7f010286,
        0x7f010287
    };
    public final static int[] attrIds093 =
    {
        0x01010176, 0x010102c9, 0x7f01025d
    };
    public final static int[] attrIds094 =
    {
        0x7f0102cf
    };
    /**
     * A gap-free run from 0x7f01022a to 0x7f010233, which is 10 entries.
     */
    public final static int[] attrIds095 =
    {
        0x7f01022a, 0x7f01022b, 0x7f01022c, 0x7f01022d, 0x7f01022e,
        0x7f01022f, 0x7f010230, 0x7f010231, 0x7f010232, 0x7f010233
    };
    /**
     * Holds 0x7f0101eb, the value that attrIds070 leaves out of its run; it is at index 2 here.
     */
    public final static int[] attrIds096 =
    {
        0x010100dc, 0x0101031f, 0x7f0101eb, 0x7f01024a, 0x7f01035b
    };
    public final static int[] attrIds097 =
    {
        0x7f0100d6, 0x7f01018e, 0x7f0101b1, 0x7f01036d
    };
    public final static int[] attrIds098 =
    {
        0x7f01025f, 0x7f010262
    };
    public final static int[] attrIds099 =
    {

    };
    public final static int[] attrIds100 =
    {
        0x7f010347
    };
    public final static int[] attrIds101 =
    {
        0x7f010189, 0x7f010273, 0x7f010274, 0x7f01029f, 0x7f010332
    };
    public final static int[] attrIds102 =
    {
        0x7f0101ae
    };
    public final static int[] attrIds103 =
    {
        0x7f010052
    };
    public final static int[] attrIds104 =
    {

    };
    /**
     * A gap-free run from 0x7f0102b4 to 0x7f0102c0: 0xc plus one gives 13 entries.
     */
    public final static int[] attrIds105 =
    {
        0x7f0102b4, 0x7f0102b5, 0x7f0102b6, 0x7f0102b7, 0x7f0102b8,
        0x7f0102b9, 0x7f0102ba, 0x7f0102bb, 0x7f0102bc, 0x7f0102bd,
        0x7f0102be, 0x7f0102bf, 0x7f0102c0
    };
    public final static int[] attrIds106 =
    {
        0x7f01028e
    };
    public final static int[] attrIds107 =
    {
        0x7f01006e, 0x7f0100bf, 0x7f0102a3
    };
    public final static int[] attrIds108 =
    {
        0x7f0102c5, 0x7f0102c6
    };
    public final static int[] attrIds109 =
    {
        0x0101011f, 0x7f01013e, 0x7f010237
    };
    public final static int[] attrIds110 =
    {
        0x010100b2, 0x01010176, 0x0101017b, 0x01010262, 0x7f010277
    };
    public final static int[] attrIds111 =
    {
        0x010100d0, 0x7f0100c7
    };
    /**
     * The same six values as attrIds009, held in a separate array object.
     */
    public final static int[] attrIds112 =
    {
        0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c,
        0x0101030d
    };
    public final static int[] attrIds113 =
    {
        0x01010199
    };
    public final static int[] attrIds114 =
    {
        0x7f01011d
    };
    public final static int[] attrIds115 =
    {

    };
    public final static int[] attrIds116 =
    {

    };
    public final static int[] attrIds117 =
    {
        0x01010002, 0x010100f2, 0x0101014f
    };
    /**
     * Runs from 0x7f0102e3 to 0x7f0102fc but skips 0x7f0102f9, giving 25 entries rather than 26.
     * Entries up to 0x7f0102f8 (index 21) follow value minus 0x7f0102e3; after the gap, 0x7f0102fa
     * is at index 22, not 23.
     */
    public final static int[] attrIds118 =
    {
        0x7f0102e3, 0x7f0102e4, 0x7f0102e5, 0x7f0102e6, 0x7f0102e7,
        0x7f0102e8, 0x7f0102e9, 0x7f0102ea, 0x7f0102eb, 0x7f0102ec,
        0x7f0102ed, 0x7f0102ee, 0x7f0102ef, 0x7f0102f0, 0x7f0102f1,
        0x7f0102f2, 0x7f0102f3, 0x7f0102f4, 0x7f0102f5, 0x7f0102f6,
        0x7f0102f7, 0x7f0102f8, 0x7f0102fa, 0x7f0102fb, 0x7f0102fc
    };
    public final static int[] attrIds119 =
    {

    };
    public final static int[] attrIds120 =
    {

    };
    public final static int[] attrIds121 =
    {
        0x01010034, 0x7f010140, 0x7f010141
    };
    public final static int[] attrIds122 =
    {
        0x7f01002e, 0x7f010094, 0x7f010129
    };
    public final static int[] attrIds123 =
    {

    };
    /**
     * Nine consecutive values from 0x01010320 to 0x01010328, then 0x010103fa and 0x01010440, for
     * 11 entries. The last value also appears in attrIds038.
     */
    public final static int[] attrIds124 =
    {
        0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324,
        0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa,
        0x01010440
    };
    public final static int[] attrIds125 =
    {

    };
    public final static int[] attrIds126 =
    {
        0x7f0100c7, 0x7f01028f, 0x7f010290, 0x7f010291, 0x7f010292
    };
    /**
     * Its first value, 0x01010000, is the lowest in any table here, so it sorts ahead of
     * everything else in this array.
     */
    public final static int[] attrIds127 =
    {
        0x01010000, 0x010100da, 0x7f010260, 0x7f010261, 0x7f01031d
    };
    public final static int[] attrIds128 =
    {
        0x010100d4, 0x7f010049, 0x7f01004a
    };
    public final static int[] attrIds129 =
    {
        0x010100d0, 0x010100f2, 0x010100f3
    };
    /**
     * Three consecutive values, ending at 0x7f01034a.
     */
    public final static int[] attrIds130 =
    {
        0x7f010348, 0x7f010349, 0x7f01034a
    };
    /**
     * A gap-free run from 0x7f01034b to 0x7f010357, which is 13 entries. It picks up right after
     * attrIds130 ends, so the two together cover 0x7f010348 to 0x7f010357 with no overlap.
     */
    public final static int[] attrIds131 =
    {
        0x7f01034b, 0x7f01034c, 0x7f01034d, 0x7f01034e, 0x7f01034f,
        0x7f010350, 0x7f010351, 0x7f010352, 0x7f010353, 0x7f010354,
        0x7f010355, 0x7f010356, 0x7f010357
    };
}
