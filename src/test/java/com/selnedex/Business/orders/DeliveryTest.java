/*
 * Covers a carrier delivery of one order line. The delivery is made by a direct server call, then
 * DeliveryActivity is opened for that shipment and its goods, tracking and carrier line are
 * checked. A second test sends the same delivery without a waybill number and expects it to be
 * refused, with the order state unchanged.
 */
package com.selnedex.Business.orders;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.ui.activity.DeliveryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A shipment's logistics (DeliveryActivity), after a carrier delivery of one line. */
public class DeliveryTest extends AppTest {

    private static int rows(RecyclerView rv) {
        // Zero until the adapter is set, so the wait can poll before the reply arrives.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    @Test
    public void aShipmentShowsItsGoodsAndTracking() throws Exception {
        String token = signIn("13800000001", 0).getToken();
        call("/trade/order/manage/delivery", token, "{\"orderNo\":\"PF202506\",\"orderGoodsId\":\"OG3008\",\"isOwn\":\"0\","
                + "\"logisticeName\":\"顺丰速运\",\"logisticeCode\":\"SF\",\"logisticsNo\":\"SF100\"}");
        JsonObject order = server.store.find("orders", "orderNo", "PF202506");
        // After the delivery, the order's state moves to 6.
        assertEquals("6", order.get("orderState").getAsString());
        // The shipment id is read from the order's first deliverys entry, the one this delivery
        // created.
        String id = order.getAsJsonArray("deliverys").get(0).getAsJsonObject().get("logisticsId").getAsString();
        DeliveryActivity d = Robolectric.buildActivity(DeliveryActivity.class,
                new Intent().putExtra("OrderNumber", "PF202506").putExtra("LogisticsId", id)).setup().get();
        RecyclerView goods = d.findViewById(R.id.rv_goods);
        waitFor(() -> rows(goods) == 1);
        assertEquals(1, rows(d.findViewById(R.id.rv_express)));
        // The carrier name, two spaces, then the labelled waybill number.
        assertEquals("顺丰速运  物流单号：SF100", ((TextView) d.findViewById(R.id.tv_sendWay)).getText().toString());
    }

    @Test
    public void aDeliveryMissingItsWaybillIsRefused() throws Exception {
        String token = signIn("13800000001", 0).getToken();
        try {
            call("/trade/order/manage/delivery", token, "{\"orderNo\":\"PF202506\",\"orderGoodsId\":\"OG3008\",\"isOwn\":\"0\","
                    + "\"logisticeName\":\"顺丰速运\",\"logisticeCode\":\"SF\"}");
            // Thrown only if the call went through; an IllegalStateException isn't caught below,
            // so the test fails.
            throw new IllegalStateException("accepted");
        } catch (AssertionError refused) {
            // The refusal arrives here as an AssertionError, and its message must name the missing
            // waybill number.
            assertEquals(true, refused.getMessage().contains("请输入物流单号"));
        }
        // The order stays in state 5 after the refusal.
        assertEquals("5", server.store.find("orders", "orderNo", "PF202506").get("orderState").getAsString());
    }
}
