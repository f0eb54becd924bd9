/*
 * Contracts for a generic object observer and for player buffering, ready, end and item-click
 * events.
 */
package com.bravirex.competitive.player;

public interface CallBacks {
    void callbackObserver(Object object);

    interface playerCallBack {
        void onPlayingBuffering();
        void onPlayingReady();
        void onPlayingEnd();
        void onItemClickOnItem(int num);
    }
}
