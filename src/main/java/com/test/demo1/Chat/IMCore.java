/*
 * Keeps one process-wide WebSocket connection to the chat server. It turns user actions into JSON
 * packets sent over that connection, and turns incoming packets into stored rows and listener
 * events. login() must run first, because it records the user id and application context and opens
 * the socket; sends and handlers depend on those two fields. Each incoming text frame goes to four
 * handlers in turn, and each one acts only when the packet's "type" matches its own kind. Handlers
 * write to the local database on the socket's callback thread, then post to the main thread, where
 * every registered IMListener is called while the listener list is locked.
 */
package com.test.demo1.Chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.test.demo1.AddFriend.AddFriendMsg;
import com.test.demo1.ApiService;
import com.test.demo1.Broadcast.Broadcast;
import com.test.demo1.Interaction.InteracitonMess;
import com.test.demo1.RetrofitClient;
import com.test.demo1.Util.UserStateReq;
import com.test.demo1.Util.UserStateResp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * 全局单例：永不销毁
 * 职责：1) 维持 WebSocket 长连接
 *       2) 入库 + 线程切换
 *       3) 广播 IMListener 给前台
 */
public enum IMCore {
    INSTANCE;   // 饿汉单例

    /**
     * Zero until login() stores the signed-in user. Every outgoing packet uses it as "from", and
     * incoming packets without "to" fall back to it.
     */
    private int myUid;
    private OkHttpClient client;
    /**
     * Null means there is no live connection: before login, after logout, or after a close or
     * failure until a delayed reconnect opens a new one.
     */
    private volatile WebSocket ws;   // 回调线程置空，界面线程发送
    /**
     * Holds the application context rather than the caller's, so the long-lived singleton keeps no
     * screen alive. It is null until login().
     */
    private Context appCtx;
    private ApiService api = RetrofitClient.getInstance().create(ApiService.class);

    /* ---------- 监听器管理 ---------- */
    private final List<IMListener> listeners = new ArrayList<>();
    /**
     * Runs listener callbacks and reconnect attempts on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /* ---------- 对外 API ---------- */
    public void login( int uid, Context ctx) {
        Log.d("IMCore", "uid= " + uid);
        // A second call while a socket exists is ignored, even with a different uid, so logout()
        // must come first to switch users.
        if (ws != null) return; // 已登录
        this.myUid = uid;
        this.appCtx = ctx.getApplicationContext();
        connect();
    }

    /** 发送文本消息（上行） */
    public void sendChat(int toUid, String txt) {
        // Packet shape: type, from and to as strings, payload.text, and ts in device milliseconds,
        // e.g. {"type":"chat","from":"42","to":"7","payload":{"text":"hi"},"ts":...}.
        JsonObject root = new JsonObject();
        root.addProperty("type", "chat");
        root.addProperty("from", String.valueOf(myUid));
        root.addProperty("to", String.valueOf(toUid));
        JsonObject pl = new JsonObject();
        pl.addProperty("text", txt);
        root.add("payload", pl);
        root.addProperty("ts", System.currentTimeMillis());
        String packet = root.toString();
        Log.d("IMCore", "上行→ " + packet);
        send(packet);
    }

    /** 发送添加好友（上行） */
    public void sendAddMsg(int toUid){
        // Same envelope as sendChat but with no payload.
        JsonObject root = new JsonObject();
        root.addProperty("type", "addfriend");
        root.addProperty("from", String.valueOf(myUid));
        root.addProperty("to", String.valueOf(toUid));
        root.addProperty("ts", System.currentTimeMillis());
        String packet = root.toString();
        Log.d("IMCore", "sendaddmsg上行→ " + packet);
        send(packet);
    }

    /** 添加联系人 */
    public void sendNewFriend (AddFriendMsg msg, String txt) {
        // Takes the sender of an AddFriendMsg and sends them txt as an ordinary chat packet. It
        // then stores them as a local contact, reports the state to the server and notifies
        // listeners.
        int toUid = msg.id;
        JsonObject root = new JsonObject();
        root.addProperty("type", "chat");
        root.addProperty("from", String.valueOf(myUid));
        root.addProperty("to", String.valueOf(toUid));
        JsonObject pl = new JsonObject();
        pl.addProperty("text", txt);
        root.add("payload", pl);
        root.addProperty("ts", System.currentTimeMillis());
        String packet = root.toString();
        Log.d("IMCore", "上行→ " + packet);
        send(packet);


        ContactUser user = new ContactUser();
        user.id = msg.id;
        user.name = msg.name;
        user.avatar = msg.avatar;
        user.lastTime = msg.lastTime;
        // Stored as already read and owned by the current user through toid, unlike rows built
        // from incoming chats, which start unread.
        user.toid = myUid;
        user.read = true;

        // Asynchronous REST call whose result only shows a toast; it does not affect the local
        // insert or the event.
        updateUserState(myUid, toUid, "addfriend", 1);

        // The insert runs on its own thread so the database write stays off the main thread. That
        // thread is not joined, so listeners may get the event before the row is stored.
        new Thread(() -> AppDB.get(appCtx).userDao().insert(user)).start();
        mainHandler.post(() -> {
            Log.d("IMCore", "准备抛事件");
            synchronized (listeners) {
                ContactUpdateEvent contactEvent = new ContactUpdateEvent(user);
                for (IMListener l : listeners) l.onContactUpdate(contactEvent);
            }
        });
    }

    /**
     * Sends on the live connection; while there is none (closed, or failed and reconnecting) it
     * says so.
     */
    private void send(String packet) {
        // Reads the volatile field once, so a callback nulling it between the check and the send
        // cannot cause a NullPointerException.
        WebSocket w = ws;
        // OkHttp's send returns false when the frame cannot be queued, for example while the
        // socket is closing. Either failure case only shows a toast, and the packet is not
        // retried.
        if (w == null || !w.send(packet)) Toast.makeText(appCtx, "发送失败", Toast.LENGTH_SHORT).show();
    }

    /** 注册监听器 */
    public void addListener(IMListener l) {
        // A listener added twice receives each event twice; remove() takes out one occurrence.
        synchronized (listeners) { listeners.add(l); }
    }
    /** 记得反注册，防内存泄漏 */
    public void removeListener(IMListener l) {
        synchronized (listeners) { listeners.remove(l); }
    }

    /** 退出登录 */
    public void logout(){
        // Because the list is cleared first, events already posted to the main thread find no old
        // listeners when they run.
        synchronized (listeners) {listeners.clear(); }
        if (ws != null) {
            // 1000 is the normal-closure code. Nulling the field here lets a later login() connect
            // again without waiting for onClosed.
            ws.close(1000, "logout");
            ws = null;
        }
    }

    /* ---------- 内部：WebSocket ---------- */
    private void connect() {
        // A new client is built on every connect, including each reconnect. The 30 s ping lets
        // OkHttp notice a silently dead connection and report it through onFailure.
        client = new OkHttpClient.Builder()
                .pingInterval(30, TimeUnit.SECONDS)
                .build();
        // The server address can be overridden by the im.url system property, and the user id goes
        // in the query string, e.g. ...?uid=42.
        Request request = new Request.Builder()
                .url(System.getProperty("im.url", "wss://chat-server.example") + "?uid=" + myUid)
                .build();
        // Assigned at once, before the handshake completes, so sends made while connecting are
        // queued by OkHttp instead of being rejected.
        ws = client.newWebSocket(request, new WebSocketListener() {
            @Override public void onMessage(WebSocket webSocket, String text) {
                Log.d("IMCore", "原始下行→ " + text);

                // Runs on OkHttp's reader thread. Every handler sees every frame and returns
                // unless the type is its own, so only one of them does any work for a given frame.
                handleMessage(text);
                handleInteraction(text);
                handleAddFriend(text);
                handleBroadcast(text);
            }
            @Override public void onOpen(WebSocket webSocket, Response response) {
                Log.d("IMCore", "WebSocket opened");
            }
            // Each failure schedules one new connect() on the main thread after 3 s with the same
            // uid, and this repeats for as long as attempts keep failing.
            @Override public void onFailure(WebSocket webSocket,
                                            Throwable t, Response response) {
                // Only the current connection is dropped; a late call for an older one leaves it.
                if (ws == webSocket) ws = null;
                // 简单重连策略
                mainHandler.postDelayed(() -> connect(), 3000);
            }
            // A clean close does not reconnect; only failures do.
            @Override public void onClosed(WebSocket webSocket, int code, String reason) {
                if (ws == webSocket) ws = null;
            }
        });
    }

    /* ---------- 解析 + 入库 + 广播 ---------- */
    private void handleMessage(String text) {
        // Any exception here is caught below, and the frame is dropped with a log. That includes a
        // missing field, where get() returns null and a NullPointerException follows, or a field
        // of the wrong JSON type.
        try {
            JsonObject j = JsonParser.parseString(text).getAsJsonObject();
            String type = j.get("type").getAsString();
            if (!"chat".equals(type)) return;

            // 用户信息
            JsonElement userEl = j.get("user");
            JsonObject u ;
            // "user" may be a non-empty array, whose first element is used, or an object. An empty
            // array or a primitive is logged and the frame is dropped.
            if (userEl.isJsonArray() && userEl.getAsJsonArray().size() > 0) {
                JsonArray userArr = userEl.getAsJsonArray();
                u = userArr.get(0).getAsJsonObject();
            } else {
                if (userEl.isJsonObject()) {
                    u = userEl.getAsJsonObject();
                } else {
                    Log.e("IMCore", "user 格式非法");
                    return;
                }
            }
            int from = u.get("id").getAsInt();
            String name = u.get("name").getAsString();
            String avatar = u.get("avatar").getAsString();

            // payload
            String content = j.getAsJsonObject("payload").get("text").getAsString();

            // 时间（服务器下发的 ts 不使用，这里简单用当前时间）
            j.get("ts").getAsString();
            long millis = System.currentTimeMillis();
            int toUid ;
            // Without "to", the frame counts as addressed to the current user: with myUid 42, a
            // frame lacking "to" gets toUid 42.
            if (j.has("to")){
                toUid = j.get("to").getAsInt();
            }else{
                toUid = myUid;
            }


            // The sender is stored as an unread contact row, with the arrival time on this device
            // as lastTime.
            ContactUser user = new ContactUser();
            user.id = from;
            user.name = name;
            user.avatar = avatar;
            user.lastTime = millis;
            user.toid = toUid;
            user.read = false;

            // The insert runs synchronously on the socket thread, so the next frame waits until
            // both inserts finish.
            AppDB.get(appCtx).userDao().insert(user);
            Log.d("IMCore", "插入联系人 " + user.name + "  id=" + user.id);

            /* 组装消息 */
            Chat chat = new Chat();
            chat.fromUid  = from;
            chat.toUid    = toUid;
            chat.content  = content;
            chat.ts       = millis;

            /* 本地库落盘（子线程） */
            AppDB.get(appCtx).chatDao().insert(chat);

            /* 切到主线程抛事件 */
            mainHandler.post(() -> {
                Log.d("IMCore", "准备抛事件");
                synchronized (listeners) {
                    // One event object of each kind is shared by all listeners, and each listener
                    // gets onNewMsg before onContactUpdate.
                    NewMsgEvent msgEvent = new NewMsgEvent(chat);
                    ContactUpdateEvent contactEvent = new ContactUpdateEvent(user);
                    for (IMListener l : listeners) {
                        l.onNewMsg(msgEvent);
                        l.onContactUpdate(contactEvent);
                    }
                }
            });

        } catch (Exception e) {
            Log.e("IMCore", "bad packet", e);
        }
    }

    /**
     * Parses "user" and "to" the same way as handleMessage. It also needs an "action" string,
     * stored with the sender as an interaction record.
     */
    private void handleInteraction(String text) {
        try {
            JsonObject j = JsonParser.parseString(text).getAsJsonObject();
            String type = j.get("type").getAsString();
            if (!"interaction".equals(type)) return;

            // 用户信息
            JsonElement userEl = j.get("user");
            JsonObject u ;
            if (userEl.isJsonArray() && userEl.getAsJsonArray().size() > 0) {
                JsonArray userArr = userEl.getAsJsonArray();
                u = userArr.get(0).getAsJsonObject();
            } else {
                if (userEl.isJsonObject()) {
                    u = userEl.getAsJsonObject();
                } else {
                    Log.e("IMCore", "user 格式非法");
                    return;
                }
            }
            int from = u.get("id").getAsInt();
            String name = u.get("name").getAsString();
            String avatar = u.get("avatar").getAsString();

            // to
            int toUid ;
            if (j.has("to")){
                toUid = j.get("to").getAsInt();
            }else{
                toUid = myUid;
            }
            // action
            String action = j.get("action").getAsString();

            // Uses the arrival time on the device; no time field from the frame is read.
            long ts = System.currentTimeMillis();


            InteracitonMess mess = new InteracitonMess();
            mess.id = from;
            mess.name = name;
            mess.avatar = avatar;
            mess.action = action;
            mess.toid = toUid;
            mess.lastTime = ts;

            AppDB.get(appCtx).interactionDao().insert(mess);

            mainHandler.post(() -> {
                Log.d("IMCore", "准备抛事件");
                synchronized (listeners) {
                    InteractionEvent interactionEvent = new InteractionEvent(mess);
                    for (IMListener l : listeners) {
                        l.onInteraction(interactionEvent);
                    }
                }
            });

        } catch (Exception e) {
            Log.e("IMCore", "bad packet", e);
        }
    }

    /**
     * Stores an incoming friend request from the sender in "user", then notifies listeners; no
     * payload is read.
     */
    private void handleAddFriend(String text) {
        try {
            JsonObject j = JsonParser.parseString(text).getAsJsonObject();
            String type = j.get("type").getAsString();
            if (!"addfriend".equals(type)) return;

            JsonElement userEl = j.get("user");
            JsonObject u;
            if (userEl.isJsonArray() && userEl.getAsJsonArray().size() > 0) {
                JsonArray userArr = userEl.getAsJsonArray();
                u = userArr.get(0).getAsJsonObject();
            } else {
                if (userEl.isJsonObject()) {
                    u = userEl.getAsJsonObject();
                } else {
                    Log.e("IMCore", "user 格式非法");
                    return;
                }
            }
            int from = u.get("id").getAsInt();
            String name = u.get("name").getAsString();
            String avatar = u.get("avatar").getAsString();


            int toUid;
            if (j.has("to")) {
                toUid = j.get("to").getAsInt();
            } else {
                toUid = myUid;
            }
            long ts = System.currentTimeMillis();
            AddFriendMsg mess = new AddFriendMsg();
            mess.id = from;
            mess.name = name;
            mess.avatar = avatar;
            mess.toid = toUid;
            mess.lastTime = ts;

            AppDB.get(appCtx).addFriendDao().insert(mess);

            mainHandler.post(() -> {
                Log.d("IMCore", "准备抛事件");
                synchronized (listeners) {
                    AddFriendEvent addFriendEvent = new AddFriendEvent(mess);
                    for (IMListener l : listeners) {
                        l.onAddFriend(addFriendEvent);
                    }
                }
            });

        } catch (Exception e) {
            Log.e("IMCore", "bad packet", e);
        }
    }

    /**
     * Broadcast frames need only a "body" string; no user or "to" is read.
     */
    private void handleBroadcast(String text) {
        try {
            JsonObject j = JsonParser.parseString(text).getAsJsonObject();
            String type = j.get("type").getAsString();
            if (!"broadcast".equals(type)) return;

            String body = j.get("body").getAsString();

            long ts = System.currentTimeMillis();
            Broadcast mess = new Broadcast();
            // Every broadcast is stored with id 1, so how repeated broadcasts are kept depends on
            // the DAO's insert conflict handling.
            mess.id = 1;
            mess.body = body;
            mess.lastTime = ts;

            AppDB.get(appCtx).broadcastDao().insert(mess);

            mainHandler.post(() -> {
                Log.d("IMCore", "准备抛事件");
                synchronized (listeners) {
                    BroadcastEvent broadcastEvent = new BroadcastEvent(mess);
                    for (IMListener l : listeners) {
                        l.onBroadcast(broadcastEvent);
                    }
                }
            });

        } catch (Exception e) {
            Log.e("IMCore", "bad packet", e);
        }
    }

    /**
     * Returns 0 before the first login().
     */
    public int getMyUid() {
        return myUid;
    }

    /**
     * Retrofit queues the request, and on Android its callbacks run on the main thread, so the
     * toasts below are shown from the UI thread.
     */
    private void updateUserState(int authorId, int userId, String action, int state){
        UserStateReq req = new UserStateReq(authorId, userId, action, state);
        api.updateUserState(req).enqueue(new Callback<UserStateResp>() {
            @Override
            public void onResponse(Call<UserStateResp> call, retrofit2.Response<UserStateResp> response) {
                // A success toast needs both a body and isOk(). A non-2xx reply has a null body
                // and shows nothing.
                if (response.body() != null && response.body().isOk()) {
                    Toast.makeText(appCtx, "操作成功", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<UserStateResp> call, Throwable t) {
                Toast.makeText(appCtx, "操作成功", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
