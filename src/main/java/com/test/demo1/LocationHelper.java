/*
 * Looks up the city of the device's public IP through Tencent Map's IP location web service and
 * reports the name to a CityCallback on the UI thread. getCityString starts a background thread
 * that reads the whole response, checks status and pulls result.ad_info.city. postResult then hops
 * to the UI thread through the Activity held in context. A nonzero status or any exception yields
 * 未知.
 */
package com.test.demo1;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class LocationHelper {

    private static final String TX_KEY = "YOUR_TENCENT_MAP_KEY";
    private Context context;            // 声明一个成员变量

    /** 回调接口：拿到城市后执行后续操作 */
    public interface CityCallback {
        void onResult(String city);
    }

    /**
     * The context must be an Activity, because postResult casts it to one to reach runOnUiThread.
     */
    public LocationHelper(Context context) {
        this.context = context;   // 构造函数里初始化
    }

    /** 获取当前 IP 对应的城市（异步） */
    public void getCityString(CityCallback callback) {
        // The key is appended as a query parameter; the request carries no IP, so the service
        // locates the caller's own address.
        String apiUrl = "https://apis.map.qq.com/ws/location/v1/ip?key=" + TX_KEY;
        new Thread(() -> {
            try {
                // 建立网络请求
                URL url = new URL(apiUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(5000);   // 5 秒连接超时
                conn.setRequestMethod("GET");
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuilder result = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }
                reader.close();
                String s = result.toString();
                Log.d("LocationHelper", "返回: " + s);
                // 解析 JSON（腾讯返回结构）
                // 示例返回：{"status":0,"result":{"ad_info":{"city":"北京市"}}}
                JSONObject root = new JSONObject(s);
                // getInt and the later getJSONObject calls throw when a key is absent, which lands
                // in the catch below.
                int status = root.getInt("status");
                Log.d("LocationHelper", "status: " + status);
                if (status == 0) {
                    JSONObject res = root.getJSONObject("result");
                    JSONObject ad = res.getJSONObject("ad_info");
                    String city = ad.getString("city");
                    postResult(callback, city);
                } else {
                    postResult(callback, "未知");
                }
            } catch (Exception e) {
                // Network, parse and missing-key errors all end here, so the callback receives 未知
                // instead of no answer.
                postResult(callback, "未知");
            }
        }).start();
    }

    /** 主线程回调 */
    private void postResult(CityCallback callback, String city) {
        ((Activity) context).runOnUiThread(() -> callback.onResult(city));
    }
}
