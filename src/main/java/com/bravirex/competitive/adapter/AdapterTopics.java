/*
 * Shows one row per topic with the topic name and a nested horizontal list built from that topic's
 * JSON. itemsAdapter chooses the nested adapter and can be overridden; AdapterTopicsNotes does so
 * to show "notes" instead of "videos". topicAt gives both binding and clicks the same row object,
 * using an empty object when the row is not a JSON object. A tap on "View all" or on the title
 * reports the position and the topic's JSON text.
 */
package com.bravirex.competitive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.competitive.R;
import com.bravirex.competitive.utils.OnClickInterface;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One row per topic of subCourselistVideo: the "topic_name", a horizontal list of its "videos"
 * (Adapter_CourseVideo) and "View all". "View all" or the title reports the topic row's JSON
 * string (id, topic_name, an_subsubject_id, an_subsubjectname_id) for Frag_viewAll.
 */
public class AdapterTopics extends RecyclerView.Adapter<AdapterTopics.Holder> {
    private final JSONArray array;
    private final Context context;
    private final OnClickInterface onClickInterface;

    public AdapterTopics(JSONArray array, Context context, OnClickInterface onClickInterface) {
        // A null array becomes an empty one, so the list simply shows no topics.
        this.array = array != null ? array : new JSONArray();
        this.context = context;
        this.onClickInterface = onClickInterface;
    }

    /** The nested list of one topic; a topic without "videos" gets an empty one. */
    protected RecyclerView.Adapter<?> itemsAdapter(JSONObject topic) {
        JSONArray videos = topic.optJSONArray("videos");
        // A topic with no "videos" array gets an empty adapter, so a recycled row never keeps the
        // last topic's items.
        return new Adapter_CourseVideo(videos != null ? videos : new JSONArray(), onClickInterface);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.list_topics, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        JSONObject topic = topicAt(position);
        holder.txt_topicname.setText(topic.optString("topic_name"));
        // A new nested adapter is set on each bind, so the nested list always matches the bound
        // topic.
        holder.rv_topicitems.setAdapter(itemsAdapter(topic));
    }

    @Override
    public int getItemCount() {
        return array.length();
    }

    private JSONObject topicAt(int position) {
        JSONObject topic = array.optJSONObject(position);
        // An empty object in place of a non-object row means the name binds as "" and a click
        // reports "{}".
        return topic != null ? topic : new JSONObject();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private final TextView txt_topicname;
        private final RecyclerView rv_topicitems;

        public Holder(@NonNull View itemView) {
            super(itemView);
            txt_topicname = itemView.findViewById(R.id.txt_topicname);
            TextView txt_viewall = itemView.findViewById(R.id.txt_viewall);
            rv_topicitems = itemView.findViewById(R.id.rv_topicitems);
            // The layout manager is set once per holder, since bind only swaps the adapter.
            rv_topicitems.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            // One listener serves both views, so the title and "View all" report the same thing.
            View.OnClickListener viewAll = v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // Sends the whole topic object as text, for example
                    // {"id":"3","topic_name":"Algebra"}, so the receiver can parse what it needs.
                    onClickInterface.position(position, topicAt(position).toString());
                }
            };
            txt_viewall.setOnClickListener(viewAll);
            txt_topicname.setOnClickListener(viewAll);
        }
    }
}
