/*
 * Holds the live screen's views as final public fields: the back image, title, web player, chat
 * container and list, message field and send button. The constructor assigns each once from views
 * a subclass has found.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

// Stands in for the class the data-binding compiler generates from layout/activity_live.xml.
public abstract class ActivityLiveBinding extends ViewDataBinding {
    @NonNull public final ImageView ivBackLive;
    @NonNull public final TextView txtLiveTitle;
    @NonNull public final WebView webviewPlayer;
    @NonNull public final LinearLayout llChat;
    @NonNull public final RecyclerView rvChat;
    @NonNull public final EditText etMessage;
    @NonNull public final Button btnSend;

    /**
     * Every parameter type here is distinct, so a misordered call fails to compile instead of
     * swapping fields.
     */
    protected ActivityLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBackLive, TextView txtLiveTitle, WebView webviewPlayer, LinearLayout llChat,
            RecyclerView rvChat, EditText etMessage, Button btnSend) {
        // The local field count goes to ViewDataBinding, which sizes its table of observed fields
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBackLive = ivBackLive;
        this.txtLiveTitle = txtLiveTitle;
        this.webviewPlayer = webviewPlayer;
        this.llChat = llChat;
        this.rvChat = rvChat;
        this.etMessage = etMessage;
        this.btnSend = btnSend;
    }
}
