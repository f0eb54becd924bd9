/*
 * Runs a search as the user types and shows the matches in a list, then hands a chosen match to
 * the host through the activity-scoped ViewmodelUse. onCreateView inflates the binding.
 * onViewCreated then wires the cancel, clear and text listeners, which call search, and the search
 * callback fills the list through productlist. searchCall holds the request sent most recently,
 * and the callback checks itself against it so that only that request updates the screen. Cancel
 * publishes a back Item with an empty keyword, and a list click publishes "sub_course" with a
 * small JSON payload.
 */
package com.bravirex.competitive.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.competitive.NetwokSetup.ApiInterface;
import com.bravirex.competitive.NetwokSetup.AppUtils;
import com.bravirex.competitive.R;
import com.bravirex.competitive.adapter.AdapterSearchProd;
import com.bravirex.competitive.databinding.FragmentFragSearchBinding;
import com.bravirex.competitive.utils.CommonHelper;
import com.bravirex.competitive.utils.OnClickInterface;
import com.bravirex.competitive.utils.Shared;
import com.bravirex.competitive.viewmodel.Item;
import com.bravirex.competitive.viewmodel.ViewmodelUse;

import java.io.IOException;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Frag_search extends Fragment {

    private FragmentFragSearchBinding binding;
    private ApiInterface apiInterface;
    private String TAG="vkm";
    public CommonHelper commonHelper;
    private ViewmodelUse viewmodelUse;
    /** The latest search request; answers to earlier ones are dropped. */
    private Call<ResponseBody> searchCall;

    public Frag_search() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself; the binding is kept for the listeners and network callbacks below.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_frag_search, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so it is the same ViewmodelUse instance that other fragments of
        // that activity get, and the host can observe what select publishes here.
        viewmodelUse = new ViewModelProvider(requireActivity()).get(ViewmodelUse.class);
        commonHelper=new CommonHelper(getActivity());
        apiInterface = AppUtils.getdata();

        // Asks the host to go back; the empty keyword means no screen is being requested.
        binding.txtCancel.setOnClickListener(view1 -> {
            Item item2 = new Item();
            item2.setBack(true);
            item2.setIsKeyWork("");
            viewmodelUse.select(item2);
        });
        // Setting empty text fires onTextChanged with length zero, which hides the clear icon.
        // search("") then sends a request for the empty string without the connectivity check, and
        // its answer shows the icon again and refills or hides the list.
        binding.ivClearsearch.setOnClickListener(view1 -> {
            binding.editSearch.setText("");
            search("");
        });
        binding.rvSerachproduct.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change that leaves two or more characters starts its own request. The list
                // then shows the answer to the latest one. Zero or one character only hides the
                // clear icon.
                if(charSequence.length()>1){
                    if(commonHelper.isNetworkConnected()){
                        search(charSequence);
                    }else {
                        commonHelper.showSnack(getView());
                    }

                }else{
                    hideClear();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    /**
     * Shows the progress bar and hides the clear icon until an answer arrives.
     */
    private void search(CharSequence charSequence) {
        binding.progress.setVisibility(View.VISIBLE);
        binding.ivClearsearch.setVisibility(View.GONE);
        // Stored before enqueue, so any callback still pending from an older request already sees
        // a different instance. For example, typing "ab" then "abc" sends two calls; if the answer
        // for "ab" arrives after "abc" was sent, it fails the identity check below and is ignored.
        searchCall = apiInterface.Search(charSequence.toString());
        searchCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (call != searchCall) return;
                binding.progress.setVisibility(View.GONE);
                binding.ivClearsearch.setVisibility(View.VISIBLE);
                showClear();
                // An unsuccessful status leaves the previous list in place; only the progress bar
                // and clear icon change.
                if(response.isSuccessful()){
                    try {
                        ResponseBody dataBody = Objects.requireNonNull(response.body());

                        String data = new String(dataBody.bytes());
                        // The body must be a top-level JSON array; anything else throws
                        // JSONException, which is only logged, and the list keeps its old
                        // contents.
                        JSONArray jsonArray = new JSONArray(data);
                        Log.e(TAG, "onResponse: "+jsonArray.length() );
                        // An empty array hides the list rather than showing an empty one.
                        if(jsonArray.length()>0){
                            binding.rvSerachproduct.setVisibility(View.VISIBLE);
                            productlist(jsonArray);
                        }else{
                            binding.rvSerachproduct.setVisibility(View.GONE);
                        }

                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only the progress bar is reset, so the clear icon stays hidden until a later
                // request gets an answer.
                binding.progress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds a fresh adapter for every result set; the click listener captures this same array, so
     * the position the adapter reports indexes the rows that are on screen.
     */
    private void productlist(JSONArray jsonArray) {
        AdapterSearchProd adapterSearchProd=new AdapterSearchProd(jsonArray, getActivity(), new OnClickInterface() {
            @Override
            public void position(int position,  String text) {
                try {
                    // All seven keys must be present, or getString throws and the click is
                    // dropped. Only subject_id and batch_name are forwarded, as "id" and
                    // "subject_name".
                    JSONObject itemdata=jsonArray.getJSONObject(position);
                    String batch_id= itemdata.getString("batch_id");
                    String course_id=itemdata.getString("course_id");
                    String subject_id=itemdata.getString("subject_id");
                    String tearcher_id=itemdata.getString("teacher_id");
                    String subject_name=itemdata.getString("subject_name");
                    String batch_name=itemdata.getString("batch_name");
                    String course_name=itemdata.getString("course_name");
                    // A batch is not a purchased course: Frag_subcourse must read "id", as from the course list.
                    Shared.setPurchased(false);
                    Item item2 = new Item();
                    JSONObject data =new JSONObject();
                    item2.setBack(false);
                    // With the flag cleared, Frag_subcourse also takes its title from
                    // "subject_name", so the batch name placed here becomes that screen's heading.
                    data.put("id",subject_id);
                    data.put("subject_name",batch_name);
                    item2.setData(data.toString());
                    item2.setIsKeyWork("sub_course");
                    viewmodelUse.select(item2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        binding.rvSerachproduct.setAdapter(adapterSearchProd);
    }

    private void showClear() {
        binding.ivClearsearch.setVisibility(View.VISIBLE);
    }

    private void hideClear() {
        binding.ivClearsearch.setVisibility(View.GONE);
    }
}
