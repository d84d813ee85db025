/*
 * Runs the sign-up screen: the user asks for an email code, fills in username, two passwords,
 * email and code, and submits them together with the city reported by LocationHelper. onCreate
 * wires the views, the Retrofit ApiService and the location lookup. startCountDown posts the
 * email-code request and locks the code button for 60 seconds. doRegister checks the fields,
 * builds a RegisterReq, posts it, and closes the screen when the server answers code 0. The
 * progress bar and register button are toggled around the registration request, so a second tap
 * cannot post again while one is pending.
 */
package com.test.demo1;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.test.demo1.Activity.BaseActivity;
import com.test.demo1.Util.EmailCodeReq;
import com.test.demo1.Util.EmailCodeResp;
import com.test.demo1.Util.RegisterReq;
import com.test.demo1.Util.RegisterResp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity {


    private TextInputEditText etUser, etPwd, etPwd2, etEmail, etCode;
    private MaterialButton btnGetCode,btnRegister;
    private CountDownTimer timer;
    private ProgressBar pb;
    private ApiService api;
    private TokenManager tm;
    private String city;


    @Override protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        TextView tvTitle=findViewById(R.id.iv_title);
        tvTitle.setText("注册");
        etUser   = findViewById(R.id.etUser);
        etPwd    = findViewById(R.id.etPwd);
        etPwd2 = findViewById(R.id.etPwd2);
        etEmail = findViewById(R.id.etPhone);
        etCode   = findViewById(R.id.etCode);
        btnGetCode  = findViewById(R.id.btnGetCode);
        btnRegister=findViewById(R.id.btnRegister);
        btnGetCode.setOnClickListener(v -> startCountDown());
        pb=findViewById(R.id.reprogressBar);
        api=RetrofitClient.getInstance().create(ApiService.class);
        tm=new TokenManager(this);
        btnRegister.setOnClickListener(v -> doRegister());
        LocationHelper locationHelper = new LocationHelper(this);
        // city stays null until this callback runs; doRegister sends whatever value it holds at
        // the moment of the tap.
        locationHelper.getCityString(city -> {
            this.city=city;
            Log.d("City", city);
        });
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_register;
    }

    private void doRegister() {
        String username = etUser.getText().toString().trim();
        String password = etPwd.getText().toString().trim();
        String password2= etPwd2.getText().toString().trim();
        String email    = etEmail.getText().toString().trim();
        String authCode= etCode.getText().toString().trim();

        // Every field must be non-empty after trimming; the two passwords are not compared here,
        // and both are sent.
        if (username.isEmpty() || password.isEmpty()
                || password2.isEmpty() || email.isEmpty() || authCode.isEmpty()) {
            Toast.makeText(this, "请填写完整", Toast.LENGTH_SHORT).show();
            return;
        }

        // 禁用按钮，显示 loading
        pb.setVisibility(View.VISIBLE);
        // Keeping the button disabled until a callback fires stops repeated taps from posting
        // duplicate registrations.
        btnRegister.setEnabled(false);

        // Integer.valueOf throws NumberFormatException on a code that is not all digits or is
        // larger than Integer.MAX_VALUE; the form then comes back with a message.
        RegisterReq req;
        try {
            req = new RegisterReq(
                    username,password,password2,email,Integer.valueOf(authCode),city
            );
        } catch (NumberFormatException e) {
            // Undo the loading state set above; otherwise the button would stay disabled after the
            // error message.
            pb.setVisibility(View.GONE);
            btnRegister.setEnabled(true);
            Toast.makeText(this, "验证码错误", Toast.LENGTH_SHORT).show();
            return;
        }

        api.register(req).enqueue(new Callback<RegisterResp>() {
                    @Override public void onResponse(Call<RegisterResp> call, Response<RegisterResp> resp) {
                        // Retrofit delivers these callbacks on the Android main thread, so views
                        // are touched directly; the loading state is cleared before the result is
                        // examined.
                        pb.setVisibility(View.GONE);
                        btnRegister.setEnabled(true);
                        if (resp.isSuccessful() && resp.body() != null) {
                            RegisterResp body = resp.body();
                            // code 0 means success and closes the screen, -1 shows the server's
                            // own msg, and any other code shows a generic server error. A non-2xx
                            // response or an empty body shows no message.
                            if (body.code == 0) {
                                // 注册成功
                                Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                                finish();
                            } else if(body.code == -1) {
                                Toast.makeText(RegisterActivity.this, body.msg, Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(RegisterActivity.this, "服务器错误", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    @Override public void onFailure(Call<RegisterResp> call, Throwable t) {
                        pb.setVisibility(View.GONE);
                        btnRegister.setEnabled(true);
                        Toast.makeText(RegisterActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                    }
                });


    }

    // =============== 倒计时逻辑 =================
    private void startCountDown() {
        // 禁用按钮
        btnGetCode.setEnabled(false);

        //倒计时开始前，先发送请求获取验证码
        EmailCodeReq emailCodeReq = new EmailCodeReq(etEmail.getText().toString().trim());
        // The request and the countdown start together, so the button stays locked for the full 60
        // seconds even when sending fails.
        api.getEmailCode(emailCodeReq).enqueue(new Callback<EmailCodeResp>() {
            @Override
            public void onResponse(Call<EmailCodeResp> call, Response<EmailCodeResp> response) {
                if(response.isSuccessful() && response.body() != null) {
                    EmailCodeResp body = response.body();
                    // Any nonzero code is reported to the user as the email already being
                    // registered.
                    if(body.getCode() == 0) {
                        Toast.makeText(RegisterActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(RegisterActivity.this, "该邮箱已注册", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(RegisterActivity.this, "发送失败，请稍后重试。", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<EmailCodeResp> call, Throwable t) {
                Toast.makeText(RegisterActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });

        // Ticks every second for 60 seconds; ms / 1000 truncates, so 45,800 ms left shows "45s".
        // onFinish restores the label and re-enables the button.
        timer = new CountDownTimer(60_000, 1_000) {
            @Override public void onTick(long ms) {
                btnGetCode.setText(ms / 1000 + "s");
            }
            @Override public void onFinish() {
                btnGetCode.setText("获取验证码");
                btnGetCode.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer from updating this activity's views after it is destroyed;
        // timer is null if the code button was never pressed.
        if (timer != null) timer.cancel();
    }
}
