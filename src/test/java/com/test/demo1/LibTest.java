/*
 * Checks pieces below the screens: the contact and chat DAOs of AppDB, the cloud credential
 * provider, MockRepo's paging and the resource ids of R against an aapt-built R. Extending
 * AppTestBase runs each test under Robolectric with the stub server reset.
 */
package com.test.demo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.qcloud.core.auth.BasicQCloudCredentials;
import com.test.demo1.Chat.AppDB;
import com.test.demo1.Chat.Chat;
import com.test.demo1.Chat.ContactUser;
import com.test.demo1.Chat.ContactUserDao;
import com.test.demo1.Post.MockRepo;
import com.test.demo1.Post.PostShell;
import com.test.demo1.Post.Deliver.MySessionCredentialProvider;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

public class LibTest extends AppTestBase {

    /**
     * A contact owned by user 1 (toid 1), with lastTime as its sort key.
     */
    private static ContactUser contact(int id, String name, long time) {
        ContactUser c = new ContactUser();
        c.id = id;
        c.name = name;
        c.lastTime = time;
        c.toid = 1;
        return c;
    }

    private static Chat chat(int from, int to, String text, long ts) {
        Chat c = new Chat();
        c.fromUid = from;
        c.toUid = to;
        c.content = text;
        c.ts = ts;
        return c;
    }

    @Test
    public void contactsAreReplacedAndChatsComeBothWaysOldestFirst() throws Exception {
        AppDB db = AppDB.get(RuntimeEnvironment.getApplication());
        // The DAO calls run on their own thread, since the database may refuse queries on the main
        // thread; a failed assertion there would not fail the test by itself.
        Thread t = new Thread(() -> {
            ContactUserDao dao = db.userDao();
            dao.insert(contact(2, "小红", 10));
            dao.insert(contact(3, "阿强", 20));
            // Inserting id 2 again replaces its row: two rows remain, and the one with time 30 and
            // the new name comes first, ahead of id 3 at time 20.
            dao.insert(contact(2, "小红新名字", 30));
            List<ContactUser> all = dao.getAll(1);
            assertEquals(2, all.size());
            assertEquals("小红新名字", all.get(0).name);
            // Marks contact 2 read; it is still first in the list, so its read flag shows at index
            // 0.
            dao.makeRead(2);
            assertTrue(dao.getAll(1).get(0).read);

            // Inserted out of order; getChatBetween(1, 2) keeps both directions between users 1
            // and 2, drops the message from user 3 and sorts by ts: 100 "first", then 200
            // "second".
            db.chatDao().insert(chat(2, 1, "second", 200));
            db.chatDao().insert(chat(1, 2, "first", 100));
            db.chatDao().insert(chat(3, 1, "other", 150));
            List<Chat> talk = db.chatDao().getChatBetween(1, 2);
            assertEquals(2, talk.size());
            assertEquals("first", talk.get(0).content);
            assertEquals("second", talk.get(1).content);
        });
        Throwable[] failure = new Throwable[1];
        // The handler captures the thread's failure, and after join() it is rethrown so the test
        // fails.
        t.setUncaughtExceptionHandler((th, e) -> failure[0] = e);
        t.start();
        t.join();
        if (failure[0] != null) throw new AssertionError(failure[0]);
    }

    @Test
    public void credentialsHaveTheKeysAndAKeyTimeStartingNow() {
        // Seconds, the unit of the key time.
        long now = System.currentTimeMillis() / 1000;
        BasicQCloudCredentials c = (BasicQCloudCredentials)
                new MySessionCredentialProvider("id-1", "key-1").getCredentials();
        assertEquals("id-1", c.getSecretId());
        assertEquals("key-1", c.getSecretKey());
        // The key time holds start and end seconds separated by ";".
        String[] window = c.getKeyTime().split(";");
        // A two-second tolerance covers the time between reading now and creating the credentials.
        assertTrue(Math.abs(Long.parseLong(window[0]) - now) <= 2);
        // 31,536,000 seconds is 365 days, so the window spans thirty such years.
        assertEquals(31_536_000L * 30, Long.parseLong(window[1]) - Long.parseLong(window[0]));
    }

    @Test
    public void mockPagesWrapPostIdsWithinOneToFifty() {
        // Pages hold 10 posts: page 5 is ids 41 to 50, and page 6 wraps back to id 1, whose author
        // id is 1.
        List<PostShell> page5 = MockRepo.getPage(5), page6 = MockRepo.getPage(6);
        assertEquals(10, page5.size());
        assertEquals(41, page5.get(0).postId);
        assertEquals(50, page5.get(9).postId);
        assertEquals(1, page6.get(0).postId);
        assertEquals(1, page6.get(0).userId);
    }

    /** The ids that aapt gives the shipped resources are the ones of the given R. */
    @Test
    public void givenResourceIdsMatchTheCompiledOnes() throws Exception {
        int compared = 0;
        for (Class<?> given : R.class.getDeclaredClasses()) {
            Class<?> compiled;
            try {
                // R classes with no counterpart in the aapt-built R are skipped.
                compiled = Class.forName("com.test.demo1.aapt.R$" + given.getSimpleName());
            } catch (ClassNotFoundException e) {
                continue;
            }
            for (Field f : given.getDeclaredFields()) {
                Field c;
                try {
                    c = compiled.getField(f.getName());
                } catch (NoSuchFieldException e) {
                    continue;
                }
                // Only color, drawable, id and layout are compared; the check is a substring match
                // on that space-separated text.
                if (!"color drawable id layout".contains(given.getSimpleName())) continue;
                assertEquals(given.getSimpleName() + "." + f.getName(), f.getInt(null), c.getInt(null));
                compared++;
            }
        }
        // More than 300 compared fields shows the loop did not skip nearly everything.
        assertTrue(compared > 300);
    }
}
