/*
 * Keeps the download screen's back image, list and video player as final public fields. Each is
 * set once from views a subclass has already found and cast.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

// Stands in for the class the data-binding compiler generates from layout/activity_download.xml.
public abstract class ActivityDownloadBinding extends ViewDataBinding {
    @NonNull public final ImageView ivBackDownload;
    @NonNull public final RecyclerView rvDownload;
    @NonNull public final VideoView videoDownload;

    /**
     * Each parameter has a distinct type, so passing them in the wrong order fails to compile.
     */
    protected ActivityDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBackDownload, RecyclerView rvDownload, VideoView videoDownload) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBackDownload = ivBackDownload;
        this.rvDownload = rvDownload;
        this.videoDownload = videoDownload;
    }
}
