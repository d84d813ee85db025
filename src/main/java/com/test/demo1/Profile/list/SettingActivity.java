/*
 * Supplies activity_setting through layoutRes and, after super.onCreate, sets the iv_title heading
 * text to the settings label.
 */
package com.test.demo1.Profile.list;

import android.os.Bundle;
import android.widget.TextView;

import com.test.demo1.Activity.BaseActivity;
import com.test.demo1.R;

public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView title=findViewById(R.id.iv_title);

        title.setText("设置");

    }
    @Override
    public int layoutRes() {
        return R.layout.activity_setting;
    }
}
