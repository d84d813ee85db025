/*
 * Shows a one-to-one chat with the user whose id comes in the "fromId" intent extra. Room reads
 * and writes run on AsyncTask's shared background executor, and each UI change they cause is
 * posted back with runOnUiThread. A sent message is stored in Room and appended to the list while
 * IMCore.sendChat passes the text on. Incoming messages arrive through the IMListener callbacks,
 * which are registered at the end of onCreate and removed in onDestroy.
 */
package com.test.demo1.Message;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.test.demo1.Adaper.ChatAdapter;
import com.test.demo1.ApiService;
import com.test.demo1.Chat.AddFriendEvent;
import com.test.demo1.Chat.AppDB;
import com.test.demo1.Chat.BroadcastEvent;
import com.test.demo1.Chat.Chat;
import com.test.demo1.Chat.ContactUpdateEvent;
import com.test.demo1.Chat.ContactUser;
import com.test.demo1.Chat.IMCore;
import com.test.demo1.Chat.IMListener;
import com.test.demo1.Chat.InteractionEvent;
import com.test.demo1.Chat.NewMsgEvent;
import com.test.demo1.R;
import com.test.demo1.RetrofitClient;

import java.util.List;

public class ChatActivity extends AppCompatActivity implements IMListener {
    ImageView more;
    TextView name;
    EditText etInput;
    ImageView plus;
    ImageView send;
    RecyclerView rv;
    FrameLayout plusPanel;
    LinearLayout bottomBlock;
    boolean panelShowing = false;
    private int panelHeight;// 底部出现的面板高度

    int keyboardHeight;
    ChatAdapter adapter;
    SharedPreferences sp;
    int otherId;
    private ImageView back;
    private ApiService api;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        // Defaults to 0 when the extra is missing; the read marker, the name lookup, history,
        // sending and the onNewMsg filter all use this id.
        otherId = getIntent().getIntExtra("fromId", 0);
        back = findViewById(R.id.message_people_back);
        etInput = findViewById(R.id.et_input);
        send = findViewById(R.id.iv_send);
        more = findViewById(R.id.iv_more);
        name = findViewById(R.id.tv_name);
        api = RetrofitClient.getInstance().create(ApiService.class);
        bottomBlock = findViewById(R.id.bottom_block);
        rv = findViewById(R.id.chatRecycleView);
        // Room refuses queries on the main thread unless configured otherwise, so this and every
        // other DAO call here runs on a background executor.
        AsyncTask.execute(() -> AppDB.get(this).userDao().makeRead(otherId));
        etInput.setOnClickListener(v -> {

        });
        more.setOnClickListener(v -> {

        });
        AsyncTask.execute(() -> {
                String s=AppDB.get(this).userDao().getName(otherId);              // 查询对方昵称
                runOnUiThread(() -> name.setText(s));
        });
        back.setOnClickListener(v -> {
            finish();
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChatAdapter(IMCore.INSTANCE.getMyUid());
        rv.setAdapter(adapter);
        // Called after setAdapter, so the list handed to submitList lands on the adapter already
        // attached to the RecyclerView.
        loadHistory();
        // 发送按钮
        send.setOnClickListener(v -> {
            // Trimming makes input of only spaces count as empty.
            String txt = etInput.getText().toString().trim();
            if (txt.isEmpty()) {
                Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // txt already holds the text, so the field can be cleared before the background work
            // starts.
            etInput.setText("");

            // 先把自己的联系人信息写入 Room
            ContactUser me = new ContactUser();
            me.id = IMCore.INSTANCE.getMyUid();
            me.name = "我";
            me.avatar = "";
            me.lastTime = System.currentTimeMillis();
            // The own contact row is written again on every send, with lastTime set to the send
            // time.
            AsyncTask.execute(() -> AppDB.get(this).userDao().insert(me));

            // 先本地回显
            Chat c = new Chat();
            c.fromUid = IMCore.INSTANCE.getMyUid();
            c.toUid   = otherId;
            c.content = txt;
            c.ts      = System.currentTimeMillis();
            // The row is inserted before addItem is posted, so the bubble appears only after the
            // local write returns; scrolling to getItemCount() - 1 keeps the newest message in
            // view.
            AsyncTask.execute(() -> {
                AppDB.get(this).chatDao().insert(c);
                runOnUiThread(() -> {
                    adapter.addItem(c);
                    rv.scrollToPosition(adapter.getItemCount() - 1);
                });
            });

            // 再发给服务器
            IMCore.INSTANCE.sendChat(otherId, txt);
            Log.d("IMCore","sendChat");
        });
        // Registered only after the adapter and layout manager exist, since onNewMsg uses both.
        IMCore.INSTANCE.addListener(this);
    }
    // 加载历史消息
    private void loadHistory() {
        // Loads the stored messages between the local uid and otherId off the main thread, then
        // replaces the adapter's list with them.
        AsyncTask.execute(()->{
            List<Chat> list = AppDB.get(this).chatDao()
                    .getChatBetween(IMCore.INSTANCE.getMyUid(), otherId);
            runOnUiThread(()->adapter.submitList(list));
        });
    }
    // 实现 IMListener 所有回调
    @Override public void onNewMsg(NewMsgEvent e) {
        Chat c = e.chat;
        // Keeps only messages of this conversation in either direction; e.g. with local uid 7 and
        // otherId 3, 3→7 and 7→3 are shown while 3→9 is ignored.
        if ((c.fromUid ==otherId && c.toUid == IMCore.INSTANCE.getMyUid()) ||
                (c.fromUid == IMCore.INSTANCE.getMyUid() && c.toUid == otherId)) {
            adapter.addItem(c);
            rv.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override public void onContactUpdate(ContactUpdateEvent e) {}
    @Override public void onInteraction(InteractionEvent e) {}
    @Override public void onAddFriend(AddFriendEvent e) {}
    @Override public void onBroadcast(BroadcastEvent e) {}

    @Override protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops IMCore from calling into this activity after it is destroyed.
        IMCore.INSTANCE.removeListener(this);
    }

}
