/*
 * Shows the notes attached to one item as a vertical list. onCreateView reads a JSON string from
 * the "json" argument and calls loadData, which takes that JSON's "id" and requests the notes for
 * the stored user and that id. The reply is parsed as a JSON array whose first element carries the
 * status. On success the whole array goes to Adapter_PdfNotesDown in the RecyclerView; otherwise
 * the message from that element is shown. A CommonHelper progress indicator is shown before the
 * request and dismissed in both callbacks.
 */
package com.bravirex.competitive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.competitive.NetwokSetup.ApiInterface;
import com.bravirex.competitive.NetwokSetup.AppUtils;
import com.bravirex.competitive.R;
import com.bravirex.competitive.adapter.Adapter_PdfNotesDown;
import com.bravirex.competitive.databinding.FragmentFragLnotesdownloadBinding;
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

public class Frag_NotesDownload extends Fragment {

    private FragmentFragLnotesdownloadBinding binding;
    public CommonHelper commonHelper;
    private ApiInterface apiInterface;
    /**
     * Raw JSON text from the "json" argument, set in onCreateView just before loadData parses it.
     */
    private String object;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so the helper and the API interface both exist before onCreateView
        // calls loadData.
        commonHelper = new CommonHelper(getActivity());
        apiInterface = AppUtils.getdata();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_frag_lnotesdownload, container, false);
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        object = requireArguments().getString("json");
        loadData();
        return binding.getRoot();
    }

    private void loadData() {

        // If parsing fails, the exception is only logged and the request still goes out with this
        // empty id.
        String value = "";
        try {
            JSONObject jsonObject = new JSONObject(object);
            value = jsonObject.getString("id");


        } catch (JSONException e) {
            e.printStackTrace();
        }

        commonHelper.show();
        apiInterface.live_classNotes(Shared.getUserid(), value).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonHelper.dismiss();
                try {
                    // Non-2xx replies are read from errorBody, so a status array sent with an
                    // error code is parsed the same way.
                    ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
                    String response1 = new String(Objects.requireNonNull(body).bytes());
                    final JSONArray object = new JSONArray(response1);
                    // Only element 0 is checked for status. An empty array makes getJSONObject(0)
                    // throw JSONException, which is caught below and leaves the list unset.
                    if (commonHelper.JsonStatus(object.getJSONObject(0).toString())) {
                        init(object);
                    } else {
                        commonHelper.ShowMesseage(commonHelper.JsonMessage(object.getJSONObject(0).toString()));

                    }

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                // Runs after both the success and the error branch, and also in onFailure.
                commonHelper.check_status();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                commonHelper.dismiss();
                commonHelper.check_status();
            }
        });
    }

    public void init(JSONArray array) {
        // Runs each time results arrive; the adapter is built over the same array whose first
        // element held the status.
        binding.rvNotspdf.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        Adapter_PdfNotesDown someAdapter = new Adapter_PdfNotesDown(array);
        binding.rvNotspdf.setAdapter(someAdapter);
    }

}
