/*
 * Robolectric tests for the entry flow: SplashActivity routing by stored tokens, LoginActivity
 * checks, and registration with a code the stub server mails. Tokens come from the server's
 * issueTokens; the tests that expect a refresh pass -1 as its second argument. splashWith saves
 * the tokens through TokenManager before the splash is built, because setup runs the splash's
 * startup, which reads them.
 */
package com.test.demo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class StartTest extends AppTestBase {

    private SplashActivity splashWith(String access, String refresh) {
        new TokenManager(org.robolectric.RuntimeEnvironment.getApplication()).saveTokens(access, refresh);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void splashWithoutTokenOpensLogin() {
        // No tokens are saved here, so the splash starts login and finishes itself.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithValidTokenOpensMain() {
        String[] t = server.issueTokens(1, 60_000);
        next(splashWith(t[0], t[1]), MainActivity.class);
    }

    @Test
    public void splashWithExpiredTokenRefreshesThenOpensMain() {
        String[] t = server.issueTokens(1, -1);
        SplashActivity splash = splashWith(t[0], t[1]);
        next(splash, MainActivity.class);
        TokenManager tm = new TokenManager(splash);
        // A refresh must replace both stored tokens, so neither may equal the ones issued.
        assertNotEquals(t[0], tm.getAccess());
        assertNotEquals(t[1], tm.getRefresh());
    }

    @Test
    public void splashWithExpiredTokenAndBadRefreshOpensLogin() {
        String[] t = server.issueTokens(1, -1);
        // An unknown refresh token and a missing one both fall back to login.
        next(splashWith(t[0], "not-a-refresh-token"), LoginActivity.class);
        next(splashWith(t[0], null), LoginActivity.class);
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.etUser)).setText("xiaoming@example.com");
        ((TextView) login.findViewById(R.id.etPwd)).setText("   ");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());

        ((TextView) login.findViewById(R.id.etPwd)).setText("wrong");
        login.findViewById(R.id.btnLogin).performClick();
        // The failure toast is matched by its prefix; String.valueOf turns a missing toast into
        // "null" so the wait keeps polling.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("登录失败"));
        // After a failed login the button is enabled again and no screen was started.
        assertTrue(login.findViewById(R.id.btnLogin).isEnabled());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginOpensMainWithTheUser() {
        MainActivity main = openMain();
        Intent i = main.getIntent();
        // The logged-in user's fields are passed to the main screen as extras and also stored in
        // UserHolder.
        assertEquals(1, i.getIntExtra("id", -1));
        assertEquals("小明", i.getStringExtra("name"));
        assertEquals(120, i.getIntExtra("experience", -1));
        assertEquals("杭州", i.getStringExtra("address"));
        assertEquals(1, UserHolder.getInstance().getUser().getId());
    }

    private RegisterActivity openRegister() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvReg).performClick();
        return next(login, RegisterActivity.class);
    }

    /**
     * Fills every field with matching passwords and clicks register; the email goes into the
     * etPhone field.
     */
    private void fill(RegisterActivity r, String email, String code) {
        ((TextView) r.findViewById(R.id.etUser)).setText("小李");
        ((TextView) r.findViewById(R.id.etPwd)).setText("pw1234");
        ((TextView) r.findViewById(R.id.etPwd2)).setText("pw1234");
        ((TextView) r.findViewById(R.id.etPhone)).setText(email);
        ((TextView) r.findViewById(R.id.etCode)).setText(code);
        r.findViewById(R.id.btnRegister).performClick();
    }

    @Test
    public void registerWithTheMailedCodeThenLogIn() {
        RegisterActivity r = openRegister();
        ((TextView) r.findViewById(R.id.etPhone)).setText("xiaoli@example.com");
        MaterialButton getCode = r.findViewById(R.id.btnGetCode);
        getCode.performClick();
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a sent code the button is disabled and shows a countdown such as "59s"; idling the
        // main looper 61 seconds lets it run out and restores the label.
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString().matches("\\d+s"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(getCode.isEnabled());
        assertEquals("获取验证码", getCode.getText().toString());

        // The code is read from the server, so it matches what was mailed.
        fill(r, "xiaoli@example.com", server.emailCode("xiaoli@example.com"));
        waitFor(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(r.isFinishing());
        assertEquals("小李", openMain("xiaoli@example.com", "pw1234").getIntent().getStringExtra("name"));
    }

    @Test
    public void registerRefusesEmptyFieldsWrongCodeAndTakenEmail() {
        RegisterActivity r = openRegister();
        fill(r, "xiaoli@example.com", "");
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());

        ((TextView) r.findViewById(R.id.etPhone)).setText("xiaoli@example.com");
        r.findViewById(R.id.btnGetCode).performClick();
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Chooses a six-digit code that is sure to differ from the real one.
        String wrong = server.emailCode("xiaoli@example.com").equals("111111") ? "222222" : "111111";
        fill(r, "xiaoli@example.com", wrong);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(r.isFinishing());

        ((TextView) r.findViewById(R.id.etPhone)).setText("xiaoming@example.com");
        // Asking for a code for an email already in use is refused.
        r.findViewById(R.id.btnGetCode).performClick();
        waitFor(() -> "该邮箱已注册".equals(ShadowToast.getTextOfLatestToast()));

        // A malformed code is refused without a request, so the toast is checked at once and the
        // register button stays enabled.
        fill(r, "xiaoli@example.com", "12ab");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(r.findViewById(R.id.btnRegister).isEnabled());
    }
}
