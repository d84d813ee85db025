/*
 * Keeps the access and refresh tokens in a private SharedPreferences file named "tokens";
 * SplashActivity reads them at startup and stores a refreshed pair here.
 */
package com.test.demo1;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 统一管理向 SharedPreferences 读写 token
 */
public class TokenManager {
    private static final String PREF_NAME = "tokens";
    private static final String KEY_ACCESS  = "access";
    private static final String KEY_REFRESH = "refresh";

    private final SharedPreferences sp;

    public TokenManager(Context ctx){
        sp = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** 保存两枚 token */
    public void saveTokens(String access, String refresh){
        // apply() writes to disk in the background, but reads through the same preferences see the
        // new values at once.
        sp.edit()
                .putString(KEY_ACCESS,  access)
                .putString(KEY_REFRESH, refresh)
                .apply();
    }

    public String getAccess(){
        return sp.getString(KEY_ACCESS, null);
    }

    public String getRefresh(){
        return sp.getString(KEY_REFRESH, null);
    }

    public void clear()
    {
        // Removes both keys, so getAccess and getRefresh return null afterwards.
        sp.edit().clear().apply();
    }
}
