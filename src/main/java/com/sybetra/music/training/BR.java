package com.sybetra.music.training;

/**
 * Can be used to identify the property / field used in data binding
 */

public class BR {

           /**
            * The default value.
            */
           public static final int _all = 0;

           public static final int avChatMainPresenter = 1;

           public static final int foundPresenter = 2;

           public static final int homePresenter = 3;

           public static final int mePresenter = 4;

           public static final int menuBean = 5;

           public static final int nearbyPresenter = 6;

           public static final int presenter = 7;

           public static final int user = 8;

}
