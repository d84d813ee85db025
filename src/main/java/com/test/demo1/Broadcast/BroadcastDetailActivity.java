package com.test.demo1.Broadcast;

import android.os.Bundle;
import android.widget.TextView;

import com.test.demo1.Activity.BaseActivity;
import com.test.demo1.R;

/**
 * Shows the text of one broadcast, received from the list screen.
 */
public class BroadcastDetailActivity extends BaseActivity {
    private TextView tv_content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title =findViewById(R.id.iv_title);
        title.setText("系统通知详情");
        tv_content = findViewById(R.id.tvContent);
        // Reads the extra as a string, so the value the sender puts under "content" has to be a
        // String or this yields null.
        String content = getIntent().getStringExtra("content");
        tv_content.setText(content);


    }

    @Override
    public int layoutRes() {
        return R.layout.activity_broadcast_detail;
    }
}
