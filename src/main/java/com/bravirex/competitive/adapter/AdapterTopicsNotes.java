package com.bravirex.competitive.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.competitive.utils.OnClickInterface;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * AdapterTopics for subCourselistNotes: each topic's nested list is its "notes"
 * (Adapter_PdfNotesDown, a tap opens the PDF).
 */
public class AdapterTopicsNotes extends AdapterTopics {

    public AdapterTopicsNotes(JSONArray array, Context context, OnClickInterface onClickInterface) {
        super(array, context, onClickInterface);
    }

    @Override
    protected RecyclerView.Adapter<?> itemsAdapter(JSONObject topic) {
        JSONArray notes = topic.optJSONArray("notes");
        return new Adapter_PdfNotesDown(notes != null ? notes : new JSONArray());
    }
}
