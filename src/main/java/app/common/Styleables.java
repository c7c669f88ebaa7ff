/*
 * Collects integer arrays of attribute ids for styleable resources in one place, so views can read
 * their XML attributes through shared constants. The first three fields point at generated
 * resource arrays, and the rest spell their ids out literally. A TypedArray read with one of these
 * arrays is indexed by position in the array, so reordering the ids or inserting one shifts every
 * later index that its readers use.
 */
package app.common;

/**
 * Attribute id arrays of styleable resources.
 */
public final class Styleables {

    /**
     * These three alias the generated arrays, so they follow any change to the matching styleable
     * declaration without an edit to this class.
     */
    public static final int[] IMAGE_WITH_TEXT = com.quaralio.R.styleable.ImageWithText;

    public static final int[] VIDEO_ACTIONS_VIEW = com.quaralio.R.styleable.VideoActionsView;

    public static final int[] SURPRISE_SENT_VIEW = com.quaralio.R.styleable.SurpriseSentView;

    /**
     * From here on the ids are literal; each array lists its ids in ascending order, and several
     * arrays share ids with others.
     */
    public static final int[] ATTRS_A = {2130969128, 2130969143};

    public static final int[] ATTRS_B = {2130969682};

    public static final int[] ATTRS_C = {2130969682, 2130969717};

    public static final int[] ATTRS_D = {16843840, 2130968659, 2130968671, 2130968672,
            2130968673, 2130968674, 2130968675, 2130968677, 2130968678, 2130968679,
            2130969100, 2130969564, 2130969567};

    public static final int[] ATTRS_E = {2130969126};

    public static final int[] ATTRS_F = {2130968628, 2130969133, 2130969682, 2130969711, 2130969717};

    public static final int[] ATTRS_G = {16842804};

    public static final int[] ATTRS_H = {2130969128, 2130969129, 2130969132, 2130969133,
            2130969682, 2130969706, 2130969707, 2130969716, 2130969717, 2130969802};

    public static final int[] ATTRS_I = {16843087};

    public static final int[] ATTRS_J = {16843033, 16843087};

    public static final int[] ATTRS_K = {2130969145, 2130969682};

    public static final int[] ATTRS_L = {2130968616, 2130969177};

    public static final int[] ATTRS_M = {16842766, 16843087};

    public static final int[] ATTRS_N = {16843033};

    public static final int[] ATTRS_O = {2130968843, 2130969593, 2130969776, 2130969777,
            2130969778, 2130969779, 2130969780};

    public static final int[] ATTRS_P = {2130969128, 2130969637, 2130969737, 2130969782};

    public static final int[] ATTRS_Q = {2130968711, 2130969715};

    public static final int[] ATTRS_R = {2130969608};

    public static final int[] ATTRS_S = {16842965, 16843840, 2130969181, 2130969589,
            2130969592, 2130969604};

    public static final int[] ATTRS_T = {2130968645};

    public static final int[] ATTRS_U = {2130969637, 2130969737};

    /**
     * Holds the same two ids in the same order as ATTRS_J.
     */
    public static final int[] ATTRS_V = {16843033, 16843087};

    public static final int[] ATTRS_W = {2130969752};

    public static final int[] ATTRS_X = {2130968591, 2130968610, 2130968648, 2130969428,
            2130969459, 2130969580, 2130969586, 2130969737};

    public static final int[] ATTRS_Y = {2130969429};
}
