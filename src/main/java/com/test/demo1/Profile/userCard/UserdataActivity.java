/*
 * Lets the signed-in user edit name, age, gender and avatar, and saves them in one request.
 * onCreate copies the user held by UserHolder into working fields, shows them, and wires each
 * label to a dialog that updates both that label and its field. Tapping the avatar checks media
 * permission, opens the gallery, previews the pick and uploads it through PresignUploader, setting
 * avatarurl only when the upload succeeds. The update button builds an UpdataReq from the working
 * fields and posts it with Retrofit, closing the screen when the body code is 200.
 */
package com.test.demo1.Profile.userCard;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.test.demo1.Activity.BaseActivity;
import com.test.demo1.ApiService;
import com.test.demo1.Post.Deliver.PresignUploader;
import com.test.demo1.Post.User;
import com.test.demo1.R;
import com.test.demo1.RetrofitClient;
import com.test.demo1.UserHolder;
import com.test.demo1.Util.UpdataReq;
import com.test.demo1.Util.UpdataResp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用户资料编辑界面
 */
public class UserdataActivity extends BaseActivity {
    //用户信息存储
    User u= UserHolder.getInstance().getUser(); // 当前登录
    /**
     * Working copies of the editable values, seeded from u in onCreate and overwritten by each
     * dialog; updateUser sends these fields, never u's own values, so u is left unchanged by
     * edits.
     */
    String name;
    int age;
    String gender;
    String avatarurl; //头像地址

    private ApiService api;

    private ImageView ivAvatar;
    private TextView tvName, tvAge, tvGender;

    private MaterialButton btn_update;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 绑定控件
        ivAvatar  = findViewById(R.id.iv_user_avatar);
        tvName    = findViewById(R.id.tv_user_name);
        tvAge     = findViewById(R.id.tv_user_age);
        tvGender  = findViewById(R.id.tv_user_gender);
        btn_update=findViewById(R.id.btn_updata);


        TextView title=findViewById(R.id.iv_title);
        title.setText("资料编辑");


        // These must be filled before any dialog runs, because updateUser sends all fields
        // together.
        avatarurl=u.getAvatar();
        name=u.getName();
        age=u.getAge();
        gender=u.getGender();

        api= RetrofitClient.getInstance().create(ApiService.class);

        // Loads the stored avatar address into the round view; icon_list is shown both while
        // loading and when the load fails or the address is missing.
        Glide.with(this)
                .load(avatarurl)
                .placeholder(R.drawable.icon_list)   // 加载中占位
                .error(R.drawable.icon_list)         // 加载失败占位
                .circleCrop()                                   // 直接圆形
                .into(ivAvatar);

        // These labels show u's values at start; later dialog edits change only the labels and the
        // working fields.
        tvName.setText("用户名：" + u.getName());
        tvAge.setText("年龄: " + u.getAge());
        tvGender.setText("性别: " + u.getGender());

        // 点击头像 → 相册
        ivAvatar.setOnClickListener(v -> openGallery());

        // 点击名称 → 弹出输入
        tvName.setOnClickListener(v -> showNameDialog());

        // 点击年龄 → 弹出滚轮
        tvAge.setOnClickListener(v -> showAgeDialog());

        // 点击性别 → 弹出单选
        tvGender.setOnClickListener(v -> showGenderDialog());

        btn_update.setOnClickListener(v->updateUser());
    }

    /* -------------------- 头像：相册 -------------------- */
    private final ActivityResultLauncher<Intent> pickImageLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // The launcher is created as a field so it is registered before the
                        // activity starts, as registerForActivityResult requires; only a confirmed
                        // pick with returned data goes on, so a cancel leaves the avatar and
                        // avatarurl unchanged.
                        if (result.getResultCode() == Activity.RESULT_OK
                                && result.getData() != null) {
                            Uri uri = result.getData().getData();
                            // The object key comes from the current millisecond time, e.g. time
                            // 123 gives avatar/123.jpg, and on success the same key is appended to
                            // the base address to form avatarurl.
                            if (uri != null) {
                                // The local preview appears before uploading and stays even if the
                                // upload then fails.
                                ivAvatar.setImageURI(uri);      // 先本地预览
                                // 先生成唯一 key
                                String key = "avatar/" + System.currentTimeMillis() + ".jpg";
                                // 调用上传
                                PresignUploader.upload(
                                        this,
                                        uri,
                                        key,
                                        () -> {
                                            // 上传成功后拼出外链
                                            avatarurl = System.getProperty("oss.url", "https://cn-nb1.rains3.com") + "/test-123/" + key;
                                            // avatarurl changes only here, so updateUser sends the
                                            // new image only if this success callback has already
                                            // run when the save button is tapped.
                                            Toast.makeText(this, "头像上传成功", Toast.LENGTH_LONG).show();
                                            Log.d("ROS", "上传完成，外链=" + avatarurl);
                                        },
                                        () -> Toast.makeText(this, "上传失败", Toast.LENGTH_SHORT).show()
                                );
                            }
                        }
                    });

    private void openGallery() {
        // Android 13 and later need READ_MEDIA_IMAGES; older versions need READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED) {
                // Without the permission it asks for it and returns, so the picker opens only on a
                // later call once the permission is granted.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 100);
                return;
            }
        } else {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
                return;
            }
        }
        // ACTION_PICK over external images returns the chosen content Uri to pickImageLauncher.
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickImageLauncher.launch(intent);
    }

    /* -------------------- 名称：输入框 -------------------- */
    private void showNameDialog() {
        EditText et = new EditText(this);
        // Input is capped at 12 characters; the text is trimmed, and a blank result leaves both
        // the label and the previous name untouched.
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        new AlertDialog.Builder(this)
                .setTitle("请输入用户名")
                .setView(et)
                .setPositiveButton("确定", (d, w) -> {
                    String name = et.getText().toString().trim();
                    if (!name.isEmpty()) { tvName.setText("用户名："+name); this.name=name; }
                })
                .setNegativeButton("取消", null)
                .show();
    }
    /* -------------------- 性别：单选 -------------------- */
    private void showGenderDialog() {
        String[] arr = {"男", "女", "私密"};
        new AlertDialog.Builder(this)
                .setTitle("请选择性别")
                .setSingleChoiceItems(arr, -1, (d, w) -> {
                    // No item starts checked; tapping item w takes arr[w], e.g. w = 2 gives 私密,
                    // and closes the dialog at once, with no confirm step.
                    tvGender.setText("性别："+arr[w]);
                    this.gender=arr[w];
                    d.dismiss();
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void showAgeDialog() {
        NumberPicker np = new NumberPicker(this);
        np.setMinValue(1);
        np.setMaxValue(120);
        // The wheel allows 1 to 120 and always starts at 18, not at the current age; only the 确定
        // button writes the value back.
        np.setValue(18);               // 默认 18 岁

        new AlertDialog.Builder(this)
                .setTitle("请选择年龄")
                .setView(np)
                .setPositiveButton("确定", (dialog, which) -> {
                    int age = np.getValue();
                    tvAge.setText("年龄："+age);
                    this.age=age;
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /*更新用户信息逻辑保存*/
    private void updateUser(){

        // Sends every field at once, edited or not, keyed by u's id; if the user never opened a
        // dialog, the values loaded from u are sent back as they were.
        UpdataReq req=new UpdataReq(u.getId(),name,gender,avatarurl,age);
        api.updateUser(req).enqueue(new Callback<UpdataResp>() {
            @Override
            public void onResponse(Call<UpdataResp> call, Response<UpdataResp> response) {
                // A non-successful HTTP status or an empty body shows no message and keeps the
                // screen open.
                if(response.isSuccessful()&&response.body()!=null){
                    if(response.body().getCode()==200){
                        Toast.makeText(UserdataActivity.this,"资料修改成功",Toast.LENGTH_LONG).show();
                        finish();
                    }
                    else{
                        Toast.makeText(UserdataActivity.this,"资料修改失败",Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdataResp> call, Throwable t) {
                // Retrofit calls this for transport failures such as no connection, not for HTTP
                // error codes.
                Toast.makeText(UserdataActivity.this,"网络错误",Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public int layoutRes() {
        return R.layout.userdata;
    }
}
