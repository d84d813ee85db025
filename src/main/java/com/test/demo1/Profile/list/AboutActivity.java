/*
 * Supplies activity_about as the layout through layoutRes and, after super.onCreate, sets the
 * iv_title heading text to the about-software label.
 */
package com.test.demo1.Profile.list;

import android.os.Bundle;
import android.widget.TextView;

import com.test.demo1.Activity.BaseActivity;
import com.test.demo1.R;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView title=findViewById(R.id.iv_title);

        title.setText("关于软件");
    }
    @Override
    public int layoutRes() {
        return R.layout.activity_about ;
    }
}
