/*
 * Sets up the main screen after login. It copies the user's fields from the launching intent into
 * the shared UserHolder, logs that id into IMCore and sends one sign-in request through Retrofit.
 * A bottom navigation bar switches between four tab fragments that share one container. Each tab
 * is created on its first selection and after that is only hidden or shown, so several tabs can
 * stay attached at once. The sign-in result arrives asynchronously and is reported only as a
 * toast.
 */
package com.test.demo1;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.test.demo1.Chat.IMCore;
import com.test.demo1.Fragmentview.homeFragment;
import com.test.demo1.Fragmentview.likeFragment;
import com.test.demo1.Fragmentview.messageFragment;
import com.test.demo1.Fragmentview.profileFragment;
import com.test.demo1.Post.Deliver.DeliverPostActivity;
import com.test.demo1.Post.User;
import com.test.demo1.Util.SigninRequest;
import com.test.demo1.Util.SigninResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {

    private BottomNavigationView bottomNavigationView;
    /**
     * Each tab field stays null until its tab is first selected or restored. A non-null field is
     * what tells selectFragment to show the tab instead of adding it again.
     */
    private homeFragment mhomeFragment;
    private likeFragment mlikeFragment;
    private messageFragment mmessageFragment;
    private profileFragment mprofileFragment;

    private final int[] menuIds = {
            R.id.home,
            R.id.community,
            R.id.mess,
            R.id.profile
    };

    private final int[] origIconIds = {
            R.drawable.shouye,
            R.drawable.like,
            R.drawable.liuyan1,
            R.drawable.profile
    };
    private MaterialButton deliverbtn;


    private ApiService api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        deliverbtn = findViewById(R.id.btnCenter);
        // Opens DeliverPostActivity with no extras. This activity stays underneath it.
        deliverbtn.setOnClickListener(v -> {
                    Intent intent = new Intent(this, DeliverPostActivity.class);
                    startActivity(intent);
        });

        api = RetrofitClient.getInstance().create(ApiService.class);

        // A missing int extra comes back as -1 and a missing string extra as null. Both are stored
        // unchanged, so the user object can hold -1 or null fields.
        int id = getIntent().getIntExtra("id",-1);
        int age = getIntent().getIntExtra("age",-1);
        String name = getIntent().getStringExtra("name");
        String avatar = getIntent().getStringExtra("avatar");
        String gender = getIntent().getStringExtra("gender");
        String address = getIntent().getStringExtra("address");
        int experience = getIntent().getIntExtra("experience",-1);

        UserHolder.getInstance().setUser(new User(id,name,avatar,gender,age, address, experience));


        bottomNavigationView = findViewById(R.id.bottomview);
        // A recreated screen gets its tabs back from the fragment manager, shown or hidden as
        // they were; the fields point at them again so that later switches hide them.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof homeFragment) mhomeFragment = (homeFragment) f;
            else if (f instanceof likeFragment) mlikeFragment = (likeFragment) f;
            else if (f instanceof messageFragment) mmessageFragment = (messageFragment) f;
            else if (f instanceof profileFragment) mprofileFragment = (profileFragment) f;
        }
        // Shows the home tab on first start without relying on the menu listener, which is
        // attached only after this call.
        if (savedInstanceState == null) selectFragment(0);

        // This runs on every onCreate, so a recreated screen logs in and signs in again with the
        // same id.
        IMCore.INSTANCE.login(id,this);

        // 自动签到一次
        doSign(id);

        // Maps each menu id to tab positions 0 to 3. Returning true keeps the tapped item marked
        // as selected, even for an id that matches no branch and changes nothing.
        bottomNavigationView.setOnItemSelectedListener(item -> {
            if (item.getItemId() == R.id.home) {
                selectFragment(0);
            } else if (item.getItemId() == R.id.community) {
                selectFragment(1);
            } else if (item.getItemId() == R.id.mess) {
                selectFragment(2);
            } else if (item.getItemId() == R.id.profile) {
                selectFragment(3);
            }
            return true;
        });
    }

    /**
     * Uses one transaction, so the hide and the show take effect together. For example, going from
     * tab 2 to tab 0 hides messageFragment and shows homeFragment. The new fragment is stored in
     * its field before commit, so the next call can already hide it. A position outside 0 to 3
     * only hides every tab.
     */
    private void selectFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragment(transaction);
        if (position == 0) {
            if (mhomeFragment == null) {
                mhomeFragment = new homeFragment();
                transaction.add(R.id.content, mhomeFragment);
            } else {
                transaction.show(mhomeFragment);
            }
        } else if (position == 1) {
            if (mlikeFragment == null) {
                mlikeFragment = new likeFragment();
                transaction.add(R.id.content, mlikeFragment);
            } else {
                transaction.show(mlikeFragment);
            }
        } else if (position == 2) {
            if (mmessageFragment == null) {
                mmessageFragment = new messageFragment();
                transaction.add(R.id.content, mmessageFragment);
            } else {
                transaction.show(mmessageFragment);
            }
        } else if (position == 3) {
            if (mprofileFragment == null) {
                mprofileFragment = new profileFragment();
                transaction.add(R.id.content, mprofileFragment);
            } else {
                transaction.show(mprofileFragment);
            }
        }
        transaction.commit();
    }

    /**
     * This also hides the tab about to be selected. The later show in the same transaction leaves
     * that one visible.
     */
    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (mhomeFragment != null) {
            fragmentTransaction.hide(mhomeFragment);
        }
        if (mlikeFragment != null) {
            fragmentTransaction.hide(mlikeFragment);
        }
        if (mmessageFragment != null) {
            fragmentTransaction.hide(mmessageFragment);
        }
        if (mprofileFragment != null) {
            fragmentTransaction.hide(mprofileFragment);
        }
    }

    private void doSign(int userId) {
        SigninRequest req = new SigninRequest(userId);
        // The request is queued off the main thread. On Android, Retrofit delivers these callbacks
        // on the main thread, which lets them show toasts directly.
        api.doSign(req).enqueue(new Callback<SigninResponse>() {
            @Override
            public void onResponse(Call<SigninResponse> call, Response<SigninResponse> response) {
                SigninResponse res = response.body();
                // 非 2xx 响应时 body 为空
                if (res == null) {
                    Toast.makeText(MainActivity.this,
                            "网络错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A body that parses but reports failure shows the server's own message instead of
                // the network error text.
                if (res.isSuccess()) {
                    showSigninSuccess(res.getExpGained(),
                            res.getBonusExp(),
                            res.getContinuousDays());
                } else {
                    Toast.makeText(MainActivity.this,
                            res.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SigninResponse> call, Throwable t) {
                // Reached when no HTTP response is obtained or the body cannot be converted. The
                // user sees the same text as for an empty body.
                Toast.makeText(MainActivity.this,
                        "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showSigninSuccess(int expGained, int bonusExp, int continuousDays) {
        String msg;
        // A positive bonus picks the streak text. For example, 7 days, 15 experience and a bonus
        // of 5 gives "连续签到7天！+15经验（含5奖励）", which presents expGained as a total that includes the
        // bonus.
        if (bonusExp > 0) {
            msg = String.format("连续签到%d天！+%d经验（含%d奖励）",
                    continuousDays, expGained, bonusExp);
        } else {
            msg = String.format("签到成功！+%d经验", expGained);
        }
        // Success uses a long toast, while every error path uses a short one.
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

}
