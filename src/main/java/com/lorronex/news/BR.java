package com.lorronex.news;

/**
 * Binding variable ids of this package, the same numbers as DataBinderMapperImpl's InnerBrLookup.
 */
public class BR {
  public static final int _all = 0;

  public static final int commModel = 1;

  public static final int downloadModel = 2;

  public static final int followVM = 3;

  public static final int locationModel = 4;

  public static final int userDataOF = 5;

  public static final int userId = 6;

  public static final int userList = 7;

  public static final int userName = 8;

  public static final int vModel = 9;

  public static final int viewModel = 10;
}
