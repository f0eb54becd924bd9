/*
 * Shares one selected Item between observers through LiveData; select publishes the Item and
 * getSelected exposes it read-only.
 */
package com.bravirex.competitive.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ViewmodelUse extends ViewModel {
    private final MutableLiveData<Item> itemMutableLiveData = new MutableLiveData<Item>();

    public void select(Item item) {
        // setValue must run on the main thread, so select can only be called from there.
        itemMutableLiveData.setValue(item);
    }

    public LiveData<Item> getSelected() {
        return itemMutableLiveData;
    }
}
