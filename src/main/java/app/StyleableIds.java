package app;

/**
 * Styleable attribute id arrays.
 */
public final class StyleableIds {
    /**
     * Entries are read by their position. Inserting or reordering an id shifts the index of every
     * later entry in that array. The arrays are shared, so writing into an element changes it for
     * every reader.
     */
    public static final int[] badgeAttrs = new int[]{
            2130969287
    };
    public static final int[] bottomSheetAttrs = new int[]{
            2130969449,
            2130969450,
            2130969451,
            2130969452
    };
    public static final int[] buttonAttrs = new int[]{
            2130968826,
            2130968877,
            2130969094,
            2130969148
    };
    public static final int[] cardAttrs = new int[]{
            2130969128,
            2130969129,
            2130969132,
            2130969133,
            2130969682,
            2130969706,
            2130969707,
            2130969716,
            2130969717,
            2130969802
    };
    public static final int[] chipAttrs = new int[]{
            2130969010,
            2130969423,
            2130969516
    };
    /**
     * A zero-length array, for lookups that need no attributes.
     */
    public static final int[] emptyAttrs = new int[0];
    /**
     * Sixteen entries, so valid indices run from 0 to 15.
     */
    public static final int[] itemAttrs = new int[]{
            2130968919,
            2130968920,
            2130968921,
            2130968922,
            2130968923,
            2130968924,
            2130968925,
            2130968926,
            2130968927,
            2130968928,
            2130968929,
            2130968930,
            2130968931,
            2130968932,
            2130968933,
            2130968934
    };
    public static final int[] progressAttrs = new int[]{
            2130968645
    };
    public static final int[] rippleAttrs = new int[]{
            2130969429
    };
    public static final int[] sliderAttrs = new int[]{
            2130969112,
            2130969113,
            2130969581
    };
    public static final int[] spinnerAttrs = new int[]{
            2130969102
    };
    public static final int[] switchAttrs = new int[]{
            2130969608
    };
    public static final int[] tabAttrs = new int[]{
            2130969290,
            2130969291
    };
    public static final int[] toolbarAttrs = new int[]{
            2130969055,
            2130969056,
            2130969057,
            2130969058,
            2130969059
    };

    /**
     * A single entry, read at index 0.
     */
    public static final int[] androidThemeAttrs = new int[]{
            16842804
    };
}
