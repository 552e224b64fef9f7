/*
 * Fixed int ids, one per bindable name, that binding code passes instead of names; _all is 0.
 */
package com.ixvoro.android.laiqu;

public class BR {
  public static final int _all = 0;

  public static final int template = 1;

  public static final int originalPrice = 2;

  public static final int listener = 3;

  public static final int discount = 4;

  public static final int model = 5;

  public static final int itemPrice = 6;

  public static final int message = 7;
}
