/*
 * Assigns fixed integer ids to binding variable names, with zero reserved for the all-variables
 * entry, so bindings can refer to variables by number.
 */
package com.elrolin.calendar.library;

public class BR {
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
