/*
 * Shows the instructions for the quiz passed as JSON in the "object" intent extra, including its
 * "quiz_name". The start button opens Activity_startquiz and the back icon finishes this screen.
 */
package com.bravirex.competitive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bravirex.competitive.R;
import com.bravirex.competitive.databinding.ActivityQuizInstructionBinding;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_quizInstruction extends AppCompatActivity {
    private ActivityQuizInstructionBinding binding;
    public JSONObject jsonObject;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quiz_instruction);
        binding.ivInstruction.setOnClickListener((view) -> finish());
        try {
            // A missing "object" extra throws NullPointerException, which the JSONException catch
            // does not handle.
            String json = Objects.requireNonNull(getIntent().getStringExtra("object"));
            jsonObject = new JSONObject(json);
            binding.txtInstructionname.setText(jsonObject.getString("quiz_name"));
            binding.btnStartquiz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // If the quiz JSON has no "id", getString throws before startActivity, so
                        // the tap only logs.
                        String id = jsonObject.getString("id");
                        startActivity(new Intent(Activity_quizInstruction.this, Activity_startquiz.class));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
