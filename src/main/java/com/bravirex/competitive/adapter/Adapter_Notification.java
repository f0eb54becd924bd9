package com.bravirex.competitive.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.competitive.R;
import com.bravirex.competitive.utils.NotificationList;

import java.util.List;

/**
 * Expandable notification list. At most one row, the one held in postion, is expanded; -1 means
 * every row is collapsed.
 */
public class Adapter_Notification extends RecyclerView.Adapter<Adapter_Notification.Holder> {
    private Context context;
    private List<NotificationList> notificationListList;
    private int header_postion = 0;
    private int postion = -1;

    public Adapter_Notification(Context context, List<NotificationList> notificationListList) {
        this.notificationListList = notificationListList;
        this.context = context;
    }

    public List<NotificationList> getData() {
        return notificationListList;
    }

    /**
     * Both methods change the caller's list in place, the same list getData returns. The position
     * must be within the list's bounds or List throws. Calling restoreItem with the removed item
     * and its old position undoes a removeItem. The expanded row stays expanded as rows move;
     * removing it leaves every row collapsed.
     */
    public void removeItem(int position) {
        notificationListList.remove(position);
        if (postion == position) {
            postion = -1;
        } else if (postion > position) {
            postion--;
        }
        notifyItemRemoved(position);
    }

    public void restoreItem(NotificationList item, int position) {
        notificationListList.add(position, item);
        if (postion >= position) {
            postion++;
        }
        notifyItemInserted(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_notfication, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        NotificationList notificationList = notificationListList.get(position);
        holder.tv_noti_title.setText(notificationList.getTitle());
        holder.tv_noti_date.setText(notificationList.getDates());

        // The expanded row gets an up arrow and a multi-line description. Collapsed rows still
        // show the description, cut to one line with a trailing ellipsis.
        if (postion == position) {
            holder.iv_key_down.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24);
            holder.tv_noti_description.setVisibility(View.VISIBLE);
            holder.tv_noti_description.setSingleLine(false);

            // Html.fromHtml(String) is deprecated from API 24 (N), so newer devices use the
            // flagged overload in compact mode. Compact mode separates block elements with single
            // line breaks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.tv_noti_description.setText(Html.fromHtml(notificationList.getMessage(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                holder.tv_noti_description.setText(Html.fromHtml(notificationList.getMessage()));
            }

        } else {
            holder.tv_noti_description.setSingleLine(true);
            holder.tv_noti_description.setEllipsize(TextUtils.TruncateAt.END);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.tv_noti_description.setText(Html.fromHtml(notificationList.getMessage(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                holder.tv_noti_description.setText(Html.fromHtml(notificationList.getMessage()));
            }
            holder.iv_key_down.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
            holder.tv_noti_description.setVisibility(View.VISIBLE);
        }

        // The listener reads the row's position at tap time, as rows above it may have been
        // removed or restored since this bind. Tapping the expanded row collapses it, and tapping
        // any other row moves the expansion there. notifyDataSetChanged rebinds every row, so the
        // previously expanded row collapses as well.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View view) {
                int clicked = holder.getAdapterPosition();
                header_postion = clicked;
                if (postion == clicked) {
                    postion = -1;
                } else {
                    postion = clicked;
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return notificationListList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        public TextView tv_noti_title, tv_noti_date, tv_noti_description;
        public ImageView iv_key_down;

        public Holder(View itemView) {
            super(itemView);

            tv_noti_title = itemView.findViewById(R.id.tv_noti_title);
            tv_noti_date = itemView.findViewById(R.id.tv_noti_date);
            tv_noti_description = itemView.findViewById(R.id.tv_noti_description);
            iv_key_down = itemView.findViewById(R.id.iv_key_down);
        }
    }
}
