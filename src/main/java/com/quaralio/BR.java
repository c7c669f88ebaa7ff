package com.quaralio;

/** What the data binding compiler generates: the ids of the variables that the layouts declare. */
public class BR {
    public static final int _all = 0;
    public static final int adapterListener = 1;
    public static final int attachmentClickListener = 2;
    public static final int avatarClickListener = 3;
    public static final int clickListener = 4;
    public static final int comment = 5;
    public static final int commentClickListener = 6;
    public static final int commentsClickListener = 7;
    public static final int commentsCount = 8;
    public static final int event = 9;
    public static final int eventClickListener = 10;
    public static final int expandListener = 11;
    public static final int formatter = 12;
    public static final int imageGridListener = 13;
    public static final int imageUrl = 14;
    public static final int isEditable = 15;
    public static final int isLiked = 16;
    public static final int item = 17;
    public static final int itemActionListener = 18;
    public static final int itemLongClickListener = 19;
    public static final int likeClickListener = 20;
    public static final int likesCount = 21;
    public static final int reactionClickListener = 22;
    public static final int text = 23;
}
