/*
 * Fills the detail layout from four extras of the starting intent: ex_image as a drawable id, and
 * ex_name, ex_time and ex_desc as text.
 */
package com.rennedex.fitnessyoga;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one exercise with the image, name, time and description that RecyclerAdapter sends.
 */
public class SingleExercise extends AppCompatActivity {
    ImageView ex_image;
    TextView ex_name, ex_time, ex_desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_exercise);

        ex_image = findViewById(R.id.detail_image);
        ex_name = findViewById(R.id.ex_name);
        ex_time = findViewById(R.id.ex_time);
        ex_desc = findViewById(R.id.ex_desc);

        // A missing image extra falls back to 0, and a missing text extra yields null.
        ex_image.setImageResource(getIntent().getIntExtra("ex_image", 0));
        ex_name.setText(getIntent().getStringExtra("ex_name"));
        ex_time.setText(getIntent().getStringExtra("ex_time"));
        ex_desc.setText(getIntent().getStringExtra("ex_desc"));
    }
}
