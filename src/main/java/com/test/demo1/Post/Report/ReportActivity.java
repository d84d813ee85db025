/*
 * Shows a report form with a reason radio group, a detail field and a tappable picture slot.
 * Tapping the picture slot opens the gallery picker, and onActivityResult puts the chosen image
 * into that same slot. Submitting needs a checked reason; then it shows a toast and closes the
 * screen.
 */
package com.test.demo1.Post.Report;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.test.demo1.Activity.BaseActivity;
import com.test.demo1.R;

public class ReportActivity extends BaseActivity {

    private Uri selectedImageUri;
    /**
     * The picker result is matched against this code, so results coming back for any other request
     * code are ignored.
     */
    private static final int REQ_PICK_IMAGE = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 标题
        ((TextView)findViewById(R.id.iv_title)).setText("举报设置");

        // 获取各个控件
        RadioGroup rg        = findViewById(R.id.rg_reason);
        EditText et          = findViewById(R.id.et_detail);
        ImageView ivAdd      = findViewById(R.id.iv_add_pic);
        Button btnSubmit     = findViewById(R.id.btn_submit);

        // 点击事件：选图、提交
        ivAdd.setOnClickListener(v -> pickImageFromGallery());
        btnSubmit.setOnClickListener(v -> {
            // 校验
            int sel = rg.getCheckedRadioButtonId();
            String detail = et.getText().toString().trim();
            // RadioGroup returns NO_ID when no button is checked, so submitting without a reason
            // stops here and the screen stays open.
            if (sel == View.NO_ID) {
                Toast.makeText(this, "请选择举报原因", Toast.LENGTH_SHORT).show();
                return;
            }

            Toast.makeText(this, "已提交", Toast.LENGTH_SHORT).show();
            finish();
        });
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_report;
    }

    //从相册中选取图片
    private void pickImageFromGallery() {
        // Asks for an image from the external media store; the answer arrives in onActivityResult
        // under REQ_PICK_IMAGE.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQ_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a missing Intent or a null URI leaves both the stored URI and the
        // picture slot as they were.
        if (requestCode == REQ_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                selectedImageUri = uri;

                // The ImageView is looked up again because onCreate kept it only in a local
                // variable. CENTER_CROP fills the slot with the picked image.
                ImageView ivAdd = findViewById(R.id.iv_add_pic);
                ivAdd.setImageURI(uri);
                ivAdd.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
    }
}
