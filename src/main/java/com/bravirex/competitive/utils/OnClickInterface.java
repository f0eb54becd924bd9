/*
 * Callback contract that hands a listener a list position together with an id string.
 */
package com.bravirex.competitive.utils;

public interface OnClickInterface {
    void position(int pos,String id);
}
