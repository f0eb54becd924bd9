/*
 * Shows a static layout with no data loading or listeners; onCreateView only inflates it without
 * attaching it to the container.
 */
package com.bravirex.competitive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bravirex.competitive.R;

public class Frag_free_testseries extends Fragment {

    /**
     * A public no-argument constructor lets the framework recreate this fragment after a
     * configuration change or process death.
     */
    public Frag_free_testseries() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_frag_free_testseries, container, false);
    }
}
