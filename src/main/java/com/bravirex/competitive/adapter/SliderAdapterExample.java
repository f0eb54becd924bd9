/*
 * Declares an empty class with no fields, methods or superclass.
 */
package com.bravirex.competitive.adapter;

public class SliderAdapterExample  {
}
