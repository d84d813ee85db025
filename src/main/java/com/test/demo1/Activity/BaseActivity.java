package com.test.demo1.Activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.test.demo1.R;

/**
 * Screen with the shared title bar: the subclass's layoutRes() is inflated into fl_Contexnt, and
 * iv_back closes the screen. Subclasses find their views after super.onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int layoutRes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        FrameLayout content = findViewById(R.id.fl_Contexnt);
        // Inflating with attachToRoot true puts the subclass layout inside fl_Contexnt. This works
        // only after setContentView, because fl_Contexnt exists only from then on.
        getLayoutInflater().inflate(layoutRes(), content, true);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
