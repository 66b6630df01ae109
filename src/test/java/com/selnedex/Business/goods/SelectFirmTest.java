/*
 * Opens the firm picker for a signed-in product manager, waits for two firms, and clicks firm
 * 2102. The pick comes back only through the activity result: a result code, plus a serialized
 * PageDataBean under firmInfo whose name is checked.
 */
package com.selnedex.Business.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.serviceprovider.activity.SelectFirmActivity;
import com.selnedex.Business.serviceprovider.entity.FirmListInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A product manager (service type 3) picks the firm whose goods to manage. */
public class SelectFirmTest extends AppTest {

    @Test
    public void picksAFirm() throws Exception {
        signIn("13900000013", 2);
        // The firmId extra is 2101, yet firm 2102 is the one picked from the list.
        SelectFirmActivity screen = Robolectric.buildActivity(SelectFirmActivity.class,
                new Intent().putExtra("firmId", "2101")).setup().get();
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        // Checks getAdapter for null first, because dataSize casts and reads the adapter.
        waitFor(() -> list.getAdapter() != null && GoodsTests.dataSize(list) == 2);
        GoodsTests.row(list, GoodsTests.indexOf(list, "getFirmId", "2102")).performClick();
        // The screen is expected to set result code 10001 on a pick.
        assertEquals(10001, shadowOf(screen).getResultCode());
        FirmListInfo.PageDataBean firm = (FirmListInfo.PageDataBean) shadowOf(screen).getResultIntent().getSerializableExtra("firmInfo");
        assertEquals("瑞祥药业有限公司", firm.getFirmName());
    }
}
