/*
 * Shows the quiz screen by inflating activity_startquiz; no data is read from the starting intent.
 */
package com.bravirex.competitive.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bravirex.competitive.R;

public class Activity_startquiz extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startquiz);
    }
}
