package com.lorronex;

/**
 * Binding variable ids of the app package. viewModel is 13, the id the app's screens return from
 * initVariableId(); com.lorronex.DataBinderMapperImpl's InnerBrLookup names the same ids.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 13;
}
