package com.quaralio;

/**
 * What the data binding compiler generates: the ids of the variables that the layouts declare. Each
 * value is the id that the binding classes' setVariable compares against for that variable.
 */
public class BR {
    public static final int _all = 0;
    public static final int adapterListener = 46;
    public static final int attachmentClickListener = 45;
    public static final int avatarClickListener = 40;
    public static final int clickListener = 42;
    public static final int comment = 6;
    public static final int commentClickListener = 47;
    public static final int commentsClickListener = 18;
    public static final int commentsCount = 7;
    public static final int contentClickListener = 48;
    public static final int event = 15;
    public static final int eventClickListener = 50;
    public static final int expandListener = 63;
    public static final int formatter = 33;
    public static final int imageGridListener = 2;
    public static final int imageUrl = 64;
    public static final int isEditable = 23;
    public static final int isLiked = 27;
    public static final int item = 26;
    public static final int itemActionListener = 49;
    public static final int itemLongClickListener = 54;
    public static final int likeClickListener = 80;
    public static final int likesCount = 28;
    public static final int moreClickListener = 51;
    public static final int reactionClickListener = 43;
    public static final int rowClickListener = 57;
    public static final int text = 65;
}
