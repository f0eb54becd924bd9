/*
 * Offers three kinds of test series plus a back button. Each tap publishes an Item to the
 * activity-scoped ViewmodelUse, where the keyword picks the screen and the data names the variant.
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
import com.bravirex.competitive.databinding.FragmentFragTestseriesBinding;
import com.bravirex.competitive.viewmodel.Item;
import com.bravirex.competitive.viewmodel.ViewmodelUse;

public class Frag_testseries extends Fragment {

    private FragmentFragTestseriesBinding binding;
    private ViewmodelUse viewmodelUse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_frag_testseries, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewmodelUse = ViewModelProviders.of(requireActivity()).get(ViewmodelUse.class);

        // Back set with an empty keyword means return instead of opening a screen.
        binding.ivTestseriesBack.setOnClickListener(v -> {
            Item item = new Item();
            item.setBack(true);
            item.setIsKeyWork("");
            viewmodelUse.select(item);
        });

        // Free and single test series both use the "free_testseries" keyword and differ only by
        // their data string.
        binding.btnFreetestseries.setOnClickListener(v -> {
            Item item = new Item();
            item.setBack(false);
            item.setIsKeyWork("free_testseries");
            item.setData("free_testseries");
            viewmodelUse.select(item);
        });

        // For example, this button sends keyword "free_testseries" with data "single_testseries".
        binding.btnSingletestseries.setOnClickListener(v -> {
            Item item = new Item();
            item.setBack(false);
            item.setIsKeyWork("free_testseries");
            item.setData("single_testseries");
            viewmodelUse.select(item);
        });

        // Full test series has its own keyword, "full_testseries", unlike the other two.
        binding.btnFulltestseries.setOnClickListener(v -> {
            Item item = new Item();
            item.setBack(false);
            item.setIsKeyWork("full_testseries");
            item.setData("full_testseries");
            viewmodelUse.select(item);
        });
    }
}
