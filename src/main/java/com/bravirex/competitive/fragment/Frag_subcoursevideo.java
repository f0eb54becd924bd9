/*
 * Shows one item's title and two tabs, videos and notes, built from the "data" argument. The
 * header text comes from the "name" key, and the unchanged JSON string goes to both tab fragments
 * through their newInstance factories. Back publishes a back Item to the activity-scoped
 * ViewmodelUse, and refresh sets the same adapter on the pager again.
 */
package com.bravirex.competitive.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.bravirex.competitive.R;
import com.bravirex.competitive.databinding.FragmentFragSubcoursevideoBinding;
import com.bravirex.competitive.utils.CommonHelper;
import com.bravirex.competitive.utils.Shared;
import com.bravirex.competitive.viewmodel.Item;
import com.bravirex.competitive.viewmodel.ViewmodelUse;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class Frag_subcoursevideo extends Fragment {

    private FragmentFragSubcoursevideoBinding binding;
    private String TAG = "vkm";
    public CommonHelper commonHelper;
    ViewPager viewPager;
    private TabsPagerAdapter tabsPagerAdapter;
    private ViewmodelUse viewmodelUse;
    /**
     * Raw argument text, kept so init can hand it to the pager adapter unchanged.
     */
    private String data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_frag_subcoursevideo, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            data = requireArguments().getString("data");
            JSONObject object = new JSONObject(Objects.requireNonNull(data));
            binding.txtSubcoursevideoname.setText(object.getString("name"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        viewmodelUse = new ViewModelProvider(requireActivity()).get(ViewmodelUse.class);
        Shared.getSharedPreferences(requireActivity());
        commonHelper = new CommonHelper(getActivity());

        binding.ivSubcoursevideoback.setOnClickListener(v -> {
            Item item = new Item();
            item.setBack(true);
            item.setIsKeyWork("");
            viewmodelUse.select(item);
        });

        // viewPager is assigned in init, which runs right after this line, so it is set before any
        // click arrives. Setting the adapter again makes ViewPager drop its current pages and
        // populate them anew from getItem.
        binding.ivResfresh.setOnClickListener(view1 -> viewPager.setAdapter(tabsPagerAdapter));
        init();
    }

    /*
     * Sets up the tab layout with the videos and notes pages
     * @param   N/A
     * @return  N/A
     * */
    private void init() {

        TabLayout tabLayout = binding.tabLayout;
        viewPager = binding.viewpager;
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The child fragment manager nests the two pages inside this fragment, so they go away
        // with it.
        tabsPagerAdapter = new TabsPagerAdapter(getActivity(), getChildFragmentManager(), data);
        viewPager.setAdapter(tabsPagerAdapter);
        // setupWithViewPager takes the tab labels from getPageTitle and keeps the selected tab and
        // the visible page in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    /*
     * Pager adapter with the videos and notes tabs
     * */
    static class TabsPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Index i titles page i, so 0 is videos and 1 is notes, matching the cases in getItem.
         */
        @StringRes
        private final int[] TAB_TITLES = new int[]{R.string.videos, R.string.notess};
        private String data;
        private final Context mContext;

        public TabsPagerAdapter(Context context, FragmentManager fm, String data) {
            super(fm);
            this.data = data;
            mContext = context;
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            switch (position) {
                case 0:
                    // Each call builds a new fragment from the same data string, and only the
                    // index decides which kind.
                    return Frag_coursevideos.newInstance(data);
                case 1:
                    return Frag_coursenotes.newInstance(data);
                default:
                    return null;
            }
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // position must be 0 or 1. getCount returning 2 keeps the pager inside that range.
            return mContext.getResources().getString(TAB_TITLES[position]);
        }

        @Override
        public int getCount() {
            // Must equal the length of TAB_TITLES and the number of getItem cases.
            return 2;
        }
    }
}
