package com.selnedex.Business.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.chat.activity.ChatActivity;
import com.selnedex.Business.chat.activity.OpinionActivity;
import com.selnedex.Business.chat.adapter.ChatAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Chat with a receiver (started with its extras) and the report it opens. */
public class ChatTest extends AppTest {

    @Test
    public void chatLoadsHistorySendsTextAndOpensReport() throws Exception {
        signIn("13800000001", 0);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("receiverId", "5001").putExtra("receiverName", "康宁诊所");
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, start).setup().get();
        ChatAdapter adapter = (ChatAdapter) ((RecyclerView) screen.findViewById(R.id.rv_message)).getAdapter();
        waitFor(() -> adapter.getData().size() == 3);
        assertEquals("你好，请问阿莫西林胶囊还有货吗？", adapter.getData().get(0).getMsgContent());
        waitFor(() -> "1".equals(server.store.find("chatMsgs", "id", "601").get("readed").getAsString()));

        ((EditText) screen.findViewById(R.id.et_sendMessage)).setText("明天上午发货");
        screen.findViewById(R.id.btn_send).performClick();
        waitFor(() -> adapter.getData().size() == 4);
        assertEquals("明天上午发货", adapter.getData().get(3).getMsgContent());
        List<JsonObject> sent = server.store.where("chatMsgs", m -> "明天上午发货".equals(m.get("msgContent").getAsString()));
        assertEquals("5001", sent.get(0).get("recUserId").getAsString());

        screen.findViewById(R.id.tv_inform).performClick();
        Intent report = shadowOf(screen).getNextStartedActivity();
        assertEquals(OpinionActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("1", report.getStringExtra("type"));
    }

    @Test
    public void reportChecksPhoneAndLengthThenSends() throws Exception {
        signIn("13800000001", 0);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OpinionActivity.class).putExtra("type", "1");
        OpinionActivity screen = Robolectric.buildActivity(OpinionActivity.class, start).setup().get();
        EditText phone = screen.findViewById(R.id.et_loginName);
        EditText content = screen.findViewById(R.id.et_opinion_content);

        phone.setText("1380000");
        content.setText("该用户发布虚假药品信息，请核实");
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        phone.setText("13800000001");
        content.setText("虚假信息");
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入意见数字不少于10个", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.table("reports").isEmpty());

        content.setText("该用户发布虚假药品信息，请核实");
        screen.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> server.store.table("reports").size() == 1);
        assertEquals("13800000001", server.store.table("reports").get(0).get("phone").getAsString());
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog alert = ShadowDialog.getLatestDialog();
        alert.findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
