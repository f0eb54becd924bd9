/*
 * Shows the static full test series layout; it loads no data and sets no listeners.
 */
package com.bravirex.competitive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bravirex.competitive.R;

public class Frag_full_testseries extends Fragment {


    public Frag_full_testseries() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With attachToRoot false, the returned view is added to the container by the fragment
        // manager.
        return inflater.inflate(R.layout.fragment_frag_full_testseries, container, false);
    }
}
