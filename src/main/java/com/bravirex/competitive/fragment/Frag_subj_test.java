/*
 * Offers three kinds of subject test plus a back button. Each tap only publishes an Item to the
 * activity-scoped ViewmodelUse. The keyword names the screen and the data names the variant.
 */
package com.bravirex.competitive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.bravirex.competitive.R;
import com.bravirex.competitive.databinding.FragmentFragSubjTestBinding;
import com.bravirex.competitive.viewmodel.Item;
import com.bravirex.competitive.viewmodel.ViewmodelUse;

public class Frag_subj_test extends Fragment {

    private FragmentFragSubjTestBinding binding;
    private ViewmodelUse viewmodelUse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_frag_subj_test, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewmodelUse = ViewModelProviders.of(requireActivity()).get(ViewmodelUse.class);

        // Back set with an empty keyword signals a return rather than a new screen.
        binding.ivSubjtestBack.setOnClickListener(v -> {
            Item item = new Item();
            item.setBack(true);
            item.setIsKeyWork("");
            viewmodelUse.select(item);
        });

        // Free and single topic share the "topic_test" keyword and differ only by their data,
        // "free_topic" or "single_topic".
        binding.btnFreetopic.setOnClickListener(v -> {
            Item item = new Item();
            item.setBack(false);
            item.setIsKeyWork("topic_test");
            item.setData("free_topic");
            viewmodelUse.select(item);
        });

        binding.btnSingletopic.setOnClickListener(v -> {
            Item item = new Item();
            item.setBack(false);
            item.setIsKeyWork("topic_test");
            item.setData("single_topic");
            viewmodelUse.select(item);
        });

        // Full topic has its own keyword, "full_topic_test", so it can lead to a different screen
        // than the other two.
        binding.btnFulltopic.setOnClickListener(v -> {
            Item item = new Item();
            item.setBack(false);
            item.setIsKeyWork("full_topic_test");
            item.setData("full_topic");
            viewmodelUse.select(item);
        });
    }
}
