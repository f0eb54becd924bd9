/*
 * Lists notes from a JSON array, showing "nots_title" and "notes_description" for each object. A
 * tap on a row reads that row's "notes_url" and "file_size" and starts Activity_pdfview with them
 * as the "file" and "file_size" extras.
 */
package com.bravirex.competitive.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.competitive.R;
import com.bravirex.competitive.activity.Activity_pdfview;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Adapter_PdfNotesDown extends RecyclerView.Adapter<Adapter_PdfNotesDown.Holder> {
    private JSONArray jsonArray;
    public Adapter_PdfNotesDown(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_liveclassnotes,parent,false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        try {
            // A missing key throws before both setters or between them. A recycled holder may then
            // keep text from its previous row.
            JSONObject jsonObject = jsonArray.getJSONObject(position);
            holder.txt_pdfname.setText(jsonObject.getString("nots_title"));
            holder.txt_pdfdescription.setText(jsonObject.getString("notes_description"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return jsonArray.length();
    }

    public class Holder extends RecyclerView.ViewHolder{
        private TextView txt_pdfname,txt_pdfdescription;
        public Holder(View itemView) {
            super(itemView);
            
            txt_pdfname = itemView.findViewById(R.id.txt_pdfname);
            txt_pdfdescription = itemView.findViewById(R.id.txt_pdfdescription);
            itemView.setOnClickListener(v->{
                try {
                    // Both values are read at tap time, by the current position, before the intent
                    // is built. If either is missing, the JSONException is printed and no activity
                    // starts.
                    String file_name = jsonArray.getJSONObject(getAdapterPosition()).getString("notes_url");
                    String file_size = jsonArray.getJSONObject(getAdapterPosition()).getString("file_size");
                    Intent intent = new Intent(v.getContext(),Activity_pdfview.class);
                    // The two flags are combined with a bitwise OR into a single flags value, and
                    // it replaces any flags the intent had.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("file",file_name);
                    // "file_size" is passed on exactly as the string from the JSON, not parsed
                    // into a number.
                    intent.putExtra("file_size",file_size);
                    v.getContext().startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }
    }
}
