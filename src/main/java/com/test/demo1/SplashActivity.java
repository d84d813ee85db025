/*
 * Decides at startup whether to open the main screen or the login screen, using the tokens kept by
 * TokenManager. With no access token it goes straight to login. Otherwise it asks the server to
 * verify the token, tries a refresh when the answer is not a valid one, and on a successful
 * refresh saves the new pair before going home. A network failure, a missing refresh token or a
 * failed refresh leads to login, and both exits finish this activity so Back does not return to
 * it.
 */
package com.test.demo1;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.test.demo1.Util.RefreshReq;
import com.test.demo1.Util.RefreshResp;
import com.test.demo1.Util.VerifyResp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {


    private TokenManager tm;
    private ApiService api;

    @Override protected void onCreate(Bundle b) {
        super.onCreate(b);
        tm  = new TokenManager(this);
        api = RetrofitClient.getInstance().create(ApiService.class);

        String access = tm.getAccess();
        if (access == null) {        // 没有 access
            gotoLogin();
        } else {
            // The token is sent in Bearer form, so a stored access of "xyz" goes out as "Bearer
            // xyz".
            verify("Bearer "+access); // 有 access，先验证
        }
    }

    /* ------------- 工具：验证 Token ------------- */
    private void verify(String auth) {
        api.verifyToken(auth).enqueue(new Callback<VerifyResp>() {
            @Override public void onResponse(Call<VerifyResp> c, Response<VerifyResp> r) {
                // An unsuccessful status, an empty body or valid == false all take the refresh
                // path instead of going straight to login.
                if (r.isSuccessful() && r.body()!=null && r.body().valid){
                    gotoHome();          // access 仍有效
                }else{
                    refresh();           // 可能已过期 → 刷新
                }
            }
            @Override public void onFailure(Call<VerifyResp> c, Throwable t) {
                gotoLogin();             // 请求失败 → 登录页
            }
        });
    }

    /* ------------- 工具：刷新 Token ------------- */
    private void refresh() {
        String refresh = tm.getRefresh();

        if(refresh == null) {
            gotoLogin();
            return;
        }

        api.refreshToken(new RefreshReq(refresh))
                .enqueue(new Callback<RefreshResp>() {
                    @Override public void onResponse(Call<RefreshResp> c, Response<RefreshResp> r){
                        if(r.isSuccessful() && r.body() != null) {
                            RefreshResp resp = r.body();
                            // Both tokens from the response replace the stored pair as received;
                            // the next launch verifies the new access token.
                            tm.saveTokens(resp.access, resp.refresh);
                            gotoHome();
                        }else{
                            gotoLogin();  // 刷新失败 → 重新登录
                        }
                    }
                    @Override public void onFailure(Call<RefreshResp> c, Throwable t) {
                        gotoLogin();
                    }
                });
    }

    /* ------------- 跳主页 / 登录页 ------------- */
    private void gotoHome() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
    private void gotoLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
