/*
 * Covers the message tab and chats with the EMClient chat SDK in use from the login onward. setUp
 * logs in through the gate that the tab opens and keeps the MainActivity the login starts, because
 * it replaces the first one. The tab shows two fixed rows (notices and building news) followed by
 * one row per chat. send() creates chats through the SDK, and the tab fetches each peer's name and
 * avatar from the server. awaitRows polls until the adapter and the laid-out children both match
 * the count and the first chat row has its name.
 */
package com.jalvedor.message.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.anderson.AndroidUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.ChatMessageActivity;
import com.jalvedor.MainActivity;
import com.jalvedor.R;
import com.jalvedor.StandIn;
import com.jalvedor.home.activity.Details;
import com.jalvedor.home.activity.HouseDetailsActivity;
import com.jalvedor.message.SystemMessageActivity;
import com.jalvedor.message.adapter.MessageAdapter;
import com.jalvedor.mine.activity.LoginActivity;
import com.jalvedor.mine.activity.Steps;
import com.jalvedor.util.MyUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message tab (J29) and a chat with a broker (J30). */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
    private MainActivity main;
    private RecyclerView rows;

    /** A user logs in from the message tab's gate (the chat session starts empty) and is on a new main screen. */
    @Before
    public void setUp() {
        StandIn.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Steps.click(main, R.id.activity_message);
        LoginActivity login = Steps.next(main, LoginActivity.class);
        Steps.click(login, R.id.login_number_password);
        Steps.type(login, R.id.login_np_number, "13800000001");
        Steps.type(login, R.id.login_np_password, "123456");
        Steps.click(login, R.id.login_np_login);
        Steps.awaitAnswer();
        assertTrue(login.isFinishing());
        // The login also signs the phone into chat, which send() and the chat screens depend on.
        assertEquals("13800000001", EMClient.getInstance().getCurrentUser());
        // The login starts a new MainActivity, and later taps must go to it rather than to the
        // first one.
        main = Steps.next(login, MainActivity.class);
    }

    /** Taps the message tab; returns once it shows that many rows with the server's names. */
    private void openTab(int count) {
        // Going home and then back to the tab makes it load its rows again.
        Steps.click(main, R.id.activity_home);
        Steps.click(main, R.id.activity_message);
        awaitRows(count);
    }

    private void awaitRows(int count) {
        // rows is looked up again on every poll because the list may not exist until the tab's
        // view is built. A count of 2 means there are no chat rows, so there is no name to wait
        // for.
        StandIn.await(() -> (rows = main.findViewById(R.id.message_recy)) != null
                && rows.getAdapter().getItemCount() == count && rows.getChildCount() == count
                && (count == 2 || ((MessageAdapter) rows.getAdapter()).getData().get(2).nickName != null));
    }

    /** A row as the user reads it: name, last message. */
    private String row(int position) {
        View row = Details.row(rows, position);
        return text(row, R.id.tv_userName_MessageListItem) + ": " + text(row, R.id.adapter_message_message_text);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void pull() {
        Details.pull(main.findViewById(R.id.message_refresh));
    }

    private static void send(String text, String to) {
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, to));
    }

    @Test
    public void theTabListsItsTwoRowsThenOneRowPerChatWithThePeersNameAndLastMessage() throws Exception {
        // Two messages to one peer make a single row whose last message is the second one; the id
        // the server does not know checks the fallback of showing the id.
        send("您好", "13600000002");
        send("周末能看房吗", "13600000002");
        send("一起去看房吧", "13800000003");
        send("在吗", "13999999999");
        openTab(5);
        assertEquals("系统消息: 您有新的系统消息", row(0));
        // The notice row shows no time; INVISIBLE keeps the view's space in the layout.
        assertEquals(View.INVISIBLE, Details.row(rows, 0).findViewById(R.id.adapter_message_time_text).getVisibility());
        assertEquals("楼盘动态: 楼盘动态", row(1));
        // a broker, a user, and an id that the server does not know (shown by the id)
        assertEquals("李晓梅: 周末能看房吗", row(2));
        assertEquals("王女士: 一起去看房吧", row(3));
        assertEquals("13999999999: 在吗", row(4));
        // The avatar is the server's api url followed by the file path.
        assertEquals(StandIn.server().apiUrl() + "files/broker-b.png",
                ((MessageAdapter) rows.getAdapter()).getData().get(2).avatarUrl);
        // A chat row's time shows hours and minutes only.
        assertTrue(text(Details.row(rows, 2), R.id.adapter_message_time_text).matches("\\d\\d:\\d\\d"));

        // a pull finds a new chat
        send("价格能优惠吗", "13600000003");
        pull();
        awaitRows(6);
        assertEquals("刘洋: 价格能优惠吗", row(5));

        // the building news row does nothing; the first opens the notices, a chat row its chat
        Details.click(Details.row(rows, 1).findViewById(R.id.adapter_message_layout));
        // peek leaves the queue untouched, so this only checks that the building row started
        // nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        Details.click(Details.row(rows, 0).findViewById(R.id.adapter_message_layout));
        Intent notices = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SystemMessageActivity.class.getName(), notices.getComponent().getClassName());
        // Equality with NEW_TASK alone means no other flag was set on the intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, notices.getFlags());
        Details.click(Details.row(rows, 2).findViewById(R.id.adapter_message_layout));
        ChatMessageActivity chat = Steps.next(main, ChatMessageActivity.class);
        assertEquals("13600000002 李晓梅", chat.getIntent().getStringExtra("userId") + " "
                + chat.getIntent().getStringExtra("nickName"));
        // Opening an existing chat shows its two lines and adds nothing of its own.
        assertEquals(2, chatLines(chat).getCount()); // reopened, it sends nothing

        // with the stored user gone, a pull opens the login
        AndroidUtils.prefs.save(MyUtils.USER_INFO, "");
        pull();
        Steps.next(main, LoginActivity.class);
    }

    /** The messages that the chat screen shows. */
    private static ListView chatLines(ChatMessageActivity chat) {
        // The chat fragment is the first fragment, and the message list is the second child of its
        // root view; this relies on that layout order.
        return (ListView) ((ViewGroup) chat.getSupportFragmentManager().getFragments().get(0).getView()).getChildAt(1);
    }

    @Test
    public void aChatWithABrokerStartsWithTheHouseAndWhatIsTypedBecomesItsLastMessageInTheTab() {
        openTab(2);
        HouseDetailsActivity details = Details.fromHomeFeed();
        // Tapping the chat icon of the first consultant opens a chat that begins with the house
        // card.
        Details.tap(details.findViewById(R.id.details_consultant_recy), 0, R.id.iv_goto_chat);
        ChatMessageActivity chat = Steps.next(details, ChatMessageActivity.class);
        ListView lines = chatLines(chat);
        assertEquals(1, lines.getCount());
        assertEquals(Details.HOUSE_INFO, lines.getItemAtPosition(0));
        // made anew, as on a rotation, it neither sends the house again nor opens a second chat
        chat = Steps.recreate(chat);
        assertEquals(1, chat.getSupportFragmentManager().getFragments().size());
        lines = chatLines(chat);
        assertEquals(1, lines.getCount());

        // The input bar is the third child of the list's parent; its first child is the text field
        // and its second is the send button.
        ViewGroup bar = (ViewGroup) ((ViewGroup) lines.getParent()).getChildAt(2);
        ((TextView) bar.getChildAt(0)).setText("这套还有三居吗");
        Details.click(bar.getChildAt(1));
        assertEquals(2, lines.getCount());
        assertEquals("这套还有三居吗", lines.getItemAtPosition(1));

        // Three rows: the two fixed ones plus this chat, whose last message is the text just
        // typed.
        openTab(3);
        assertEquals("王建国: 这套还有三居吗", row(2));
    }
}
