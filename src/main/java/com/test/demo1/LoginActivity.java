/*
 * Screen for password login: it validates both fields, sends LoginPwdReq through
 * ApiService.loginPwd, and on a nonzero user id passes the returned profile to MainActivity and
 * closes itself. The tvReg link opens RegisterActivity instead. The progress bar and the login
 * button are toggled around the request so it shows as busy.
 */
package com.test.demo1;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.test.demo1.Util.LoginPwdReq;
import com.test.demo1.Util.LoginPwdResp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    private MaterialButton btnLogin;
    private TextInputEditText etUser, etPwd;
    private ProgressBar pb;
    private TokenManager tm;
    private ApiService api;
    private TextView goRegister;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        btnLogin = findViewById(R.id.btnLogin);
        goRegister=findViewById(R.id.tvReg);
        etUser = findViewById(R.id.etUser);
        etPwd = findViewById(R.id.etPwd);
        // Created once in onCreate and reused by every login attempt.
        api = RetrofitClient.getInstance().create(ApiService.class);
        goRegister.setOnClickListener(v -> {
            // 跳转到注册界面
            Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
            startActivity(intent);
        });
        pb = findViewById(R.id.progressBar);
        btnLogin.setOnClickListener(v -> doLogin());
    }

    private void doLogin() {
        // Both values are trimmed, so leading or trailing spaces in the password are stripped
        // before sending.
        String user = etUser.getText().toString().trim();
        String pwd  = etPwd.getText().toString().trim();
        if (user.isEmpty()||pwd.isEmpty()) {
            Toast.makeText(this, "请填写完整", Toast.LENGTH_SHORT).show();
            return;
        }

        // The button stays disabled while the request is pending, preventing a second login from
        // being queued before the first answers.
        pb.setVisibility(android.view.View.VISIBLE);
        btnLogin.setEnabled(false);

        LoginPwdReq req = new LoginPwdReq(user, pwd);
        api.loginPwd(req).enqueue(new Callback<LoginPwdResp>() {
            @Override
            public void onResponse(Call<LoginPwdResp> call, Response<LoginPwdResp> response) {
                // Both callbacks restore the bar and button first, and Retrofit on Android runs
                // them on the main thread, so touching views here is allowed.
                pb.setVisibility(android.view.View.GONE);
                btnLogin.setEnabled(true);
                // Only a 2xx reply with a body is examined; any other reply just restores the
                // controls without a message.
                if (response.isSuccessful() && response.body() != null) {
                    LoginPwdResp data = response.body();
                    // A body with id 0 counts as rejected credentials, for example a server
                    // answering 200 with an empty user.
                    if(data.id!=0) {
                        Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                        gotoHome(data.id, data.name, data.avatar,data.age,data.experience,data.gender,data.address);
                    }else {Toast.makeText(LoginActivity.this, "登录失败 " + response.message(), Toast.LENGTH_SHORT).show();}

                }

            }
            @Override
            public void onFailure(Call<LoginPwdResp> call, Throwable t) {
                pb.setVisibility(android.view.View.GONE);
                btnLogin.setEnabled(true);
                Toast.makeText(LoginActivity.this, "网络错误: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * MainActivity must read these same extra keys; finish removes this screen so Back from home
     * does not return to login.
     */
    private void gotoHome(int id, String name, String avatar,int age,int experience,String gender,String address) {
        Intent intent = new Intent(LoginActivity.this,MainActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("age", age);
        intent.putExtra("experience", experience);
        intent.putExtra("gender", gender);
        intent.putExtra("address", address);
        intent.putExtra("name", name);
        intent.putExtra("avatar", avatar);
        startActivity(intent);
        finish();
    }

}
