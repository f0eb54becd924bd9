/*
 * Callback that reports which indicator image was clicked, given by list position.
 */
package com.bravirex.competitive.adapter;

public interface imageIndicatorListener {

    void onImageIndicatorClicked(int position);
}
