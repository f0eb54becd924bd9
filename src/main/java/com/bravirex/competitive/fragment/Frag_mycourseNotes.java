/*
 * Lists downloadable notes for one course the user owns. The course arrives as a JSON string in
 * the "json" argument. onViewCreated reads that string, and init takes its id into tbl_id, looks
 * up the list and calls loadData. loadData requests the notes for the signed-in user and that id.
 * A successful status hands the whole response array to Adapter_PdfNotesDown; otherwise the
 * server's message is shown.
 */
package com.bravirex.competitive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.competitive.NetwokSetup.ApiInterface;
import com.bravirex.competitive.NetwokSetup.AppUtils;
import com.bravirex.competitive.R;
import com.bravirex.competitive.adapter.Adapter_PdfNotesDown;
import com.bravirex.competitive.utils.CommonHelper;
import com.bravirex.competitive.utils.Shared;

import java.io.IOException;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Frag_mycourseNotes extends Fragment {
    private RecyclerView rv_mynotes;
    private Shared shared;
    private ApiInterface apiInterface;
    public CommonHelper commonHelper;
    /**
     * Course id sent with the notes request; it stays empty if the argument JSON cannot be parsed.
     */
    private String tbl_id = "";

    private String object;
    private JSONObject jsonObject;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        // The helpers are created in onCreate so that they exist before onViewCreated starts the
        // request.
        super.onCreate(savedInstanceState);
        shared=new Shared(getActivity());
        Shared.getSharedPreferences(requireActivity());
        commonHelper=new CommonHelper(getActivity());
        apiInterface= AppUtils.getdata();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_frag_mycourse_notes, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is read in onViewCreated, after the view exists, because init looks up the list
        // inside that view.
        object=requireArguments().getString("json");
        init(view);
    }

    private void init(View view) {

        // The broad catch means a bad argument still lets the list setup and the request go ahead,
        // with an empty tbl_id.
        try {

            jsonObject= new JSONObject(object);

            tbl_id=jsonObject.getString("id");

        }catch (Exception e){
            e.printStackTrace();
        }


        rv_mynotes=view.findViewById(R.id.rv_mynotes);
        rv_mynotes.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // No network check is made before this request; a transport failure goes to onFailure.
        loadData();

    }

    private void loadData() {

        // The indicator is dismissed at the start of both callbacks.
        commonHelper.show();

        apiInterface.My_classNotes(Shared.getUserid(), tbl_id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonHelper.dismiss();
                try {
                    // The error body is parsed like the success body; requireNonNull throws if
                    // neither body is present.
                    byte[] byt = Objects.requireNonNull(response.isSuccessful() ? response.body() : response.errorBody()).bytes();
                    String resp = new String(byt);
                    JSONArray jsonArray = new JSONArray(resp);
                    // The status is taken from the first array element only.
                    if (commonHelper.JsonStatus(jsonArray.getJSONObject(0).toString())) {
                        inits(jsonArray);
                    } else {
                        commonHelper.ShowMesseage(commonHelper.JsonMessage(jsonArray.getJSONObject(0).toString()));
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                // Runs after a success, an error status or a caught read or parse error.
                commonHelper.check_status();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                commonHelper.dismiss();
                commonHelper.check_status();
            }
        });
    }

    /**
     * Replaces the layout manager set in init and binds a new adapter over the full array, first
     * element included.
     */
    public void inits(JSONArray jsonArray) {

        rv_mynotes.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        Adapter_PdfNotesDown adapter_liveclass = new Adapter_PdfNotesDown(jsonArray);
        rv_mynotes.setAdapter(adapter_liveclass);
    }




}
