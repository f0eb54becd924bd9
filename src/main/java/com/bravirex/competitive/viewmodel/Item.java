/*
 * Plain data holder passed through ViewmodelUse, carrying a back flag, a keyword string and a data
 * string.
 */
package com.bravirex.competitive.viewmodel;

public class Item {
    /**
     * The fields are package-private, so classes in this package can read them without using the
     * accessors.
     */
    boolean isBack;
    String isKeyWork;
    String data;

    public boolean isBack() {
        return isBack;
    }

    public void setBack(boolean back) {
        isBack = back;
    }

    public String getIsKeyWork() {
        return isKeyWork;
    }

    public void setIsKeyWork(String isKeyWork) {
        this.isKeyWork = isKeyWork;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
