package com.example.qaisarnaqi.myapplication.TextViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

// No Roboto font file ships, so the system's sans-serif family in this weight serves.
public class RobotoBoldTextView extends TextView {

    public RobotoBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
    }
}
