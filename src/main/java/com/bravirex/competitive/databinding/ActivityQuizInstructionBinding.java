/*
 * Holds final references to an ImageView, a TextView and a Button from the quiz instruction
 * layout. Each is assigned once by the constructor a subclass calls.
 */
package com.bravirex.competitive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

// Stands in for the class the data-binding compiler generates from layout/activity_quiz_instruction.xml.
public abstract class ActivityQuizInstructionBinding extends ViewDataBinding {
    @NonNull public final ImageView ivInstruction;
    @NonNull public final TextView txtInstructionname;
    @NonNull public final Button btnStartquiz;

    protected ActivityQuizInstructionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivInstruction, TextView txtInstructionname, Button btnStartquiz) {
        // The observed-field count goes to ViewDataBinding, which sizes its field tracking from
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivInstruction = ivInstruction;
        this.txtInstructionname = txtInstructionname;
        this.btnStartquiz = btnStartquiz;
    }
}
