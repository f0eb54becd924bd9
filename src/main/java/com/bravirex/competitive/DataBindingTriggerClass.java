package com.bravirex.competitive;

/**
 * The trigger class for data binding code generation.
 */
public class DataBindingTriggerClass {
}
