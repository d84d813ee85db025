/*
 * Supplies activity_motivate through layoutRes; onCreate adds nothing beyond the BaseActivity
 * setup, so the screen is that layout alone.
 */
package com.test.demo1.Profile.list;

import android.os.Bundle;

import com.test.demo1.Activity.BaseActivity;
import com.test.demo1.R;

public class MotivateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public int layoutRes() {
        return R.layout.activity_motivate;
    }
}
