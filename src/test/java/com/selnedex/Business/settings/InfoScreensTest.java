/*
 * Checks that the help-center list and the system message list fill their adapters from the
 * server, and that tapping a guide opens its detail screen with the guide's id. Each check polls
 * the adapter size because the lists load asynchronously; the intent recorded from the tap is then
 * used to build a detail activity, whose title and time are checked once the server has answered.
 */
package com.selnedex.Business.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.adapter.MessageAdapter;
import com.selnedex.Business.adapter.NewGuideAdapter;
import com.selnedex.Business.ui.activity.MessageListActivity;
import com.selnedex.Business.ui.activity.NewGuideActivity;
import com.selnedex.Business.ui.activity.NewGuideDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The help center (list and a guide's detail) and the system message list. */
public class InfoScreensTest extends AppTest {

    @Test
    public void helpCenterListsGuidesAndOpensOne() throws Exception {
        signIn("13900000011", 2);
        NewGuideActivity list = Robolectric.buildActivity(NewGuideActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        NewGuideAdapter adapter = (NewGuideAdapter) rv.getAdapter();
        // Ten guides are expected from the seeded data, the first being the version notes.
        waitFor(() -> adapter.getData().size() == 10);
        assertEquals("版本更新说明", adapter.getData().get(0).getHelpTitle());

        // RecyclerView makes no view holders until measured and laid out; without this
        // findViewHolderForAdapterPosition returns null. The tall layout gives position 1 a
        // holder.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        // Row 1 carries id "410", so the click passes the guide's id, not its position.
        assertEquals("410", opened.getStringExtra("id"));

        NewGuideDetailsActivity detail = Robolectric.buildActivity(NewGuideDetailsActivity.class, opened).setup().get();
        waitFor(() -> "注销账号须知".equals(((TextView) detail.findViewById(R.id.tv_titleNew)).getText().toString()));
        assertEquals("2024-03-10 09:00:00", ((TextView) detail.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void systemMessagesShowThoseForEveryoneAndForMe() throws Exception {
        signIn("13800000001", 0);
        MessageListActivity screen = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        MessageAdapter adapter = (MessageAdapter) ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter();
        // Two messages are expected, the one addressed to this account first and the one for
        // everyone second.
        waitFor(() -> adapter.getData().size() == 2);
        assertEquals("您提交的企业资质已审核通过。", adapter.getData().get(0).getMsgContent());
        assertEquals("平台将于本周六凌晨 2:00-4:00 进行系统维护。", adapter.getData().get(1).getMsgContent());
    }
}
