package com.bravirex.competitive;

/**
 * A generated class to help with Data Binding.
 *
 * Contains a constant for each Variable used in Data Binding Layouts.
 */
public class BR {
  /**
   * _all (0) is the id that notifies every bound variable at once.
   */
  public static final int _all = 0;

  public static final int notspdf = 1;
}
