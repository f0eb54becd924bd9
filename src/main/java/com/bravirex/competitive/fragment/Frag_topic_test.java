/*
 * Inflates its layout and does nothing more: it sets no data binding, view model or listeners, so
 * it publishes no navigation Items.
 */
package com.bravirex.competitive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bravirex.competitive.R;

public class Frag_topic_test extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_frag_topic_test, container, false);
    }
}
