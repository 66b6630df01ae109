/*
 * Exercises the service provider's marketing-service screens end to end: the filtered list, the
 * detail view, delete, create, edit, linking activities to an order, the map picker, and direct
 * server calls. Screens are opened with Robolectric, and each next screen is built from the intent
 * the previous one started. List contents are read from RecyclerView adapters. Because the screens
 * load over the network and schedule delayed refreshes, every wait goes through settle, which
 * advances the main looper's clock while polling. Outcomes are checked both on screen and in
 * server.store, the server's record tables.
 */
package com.selnedex.Business.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.ui.activity.AddServiceManageActivity;
import com.selnedex.Business.ui.activity.LocationInformationActivity;
import com.selnedex.Business.ui.activity.ReadServiceManageActivity;
import com.selnedex.Business.ui.activity.SelectServicePurchaseActivity;
import com.selnedex.Business.ui.activity.ServiceManageActivity;
import com.selnedex.Business.ui.activity.ServiceManageDetailActivity;
import com.selnedex.Business.ui.activity.ServiceSelectGoodsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The service provider's marketing-service activities, against the stand-in server. */
public class ServiceManageTest extends AppTest {

    /** Like waitFor, but lets the screens' delayed refreshes (autoRefresh(300)) come due. */
    private void settle(Callable<Boolean> condition) throws Exception {
        // Ten-second deadline; the condition is checked before each pass, so one that already
        // holds returns at once without advancing the looper.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            // Moves the main looper's clock 100 ms forward, running the tasks posted for that
            // window, such as delayed refreshes and delivered replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // The short real sleep gives network threads time to post their replies before the
            // next pass.
            Thread.sleep(20);
        }
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its first
        // requests are already sent when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes and removes the oldest started intent not yet read, so successive calls see
        // screens in launch order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Opens the new screen with the very intent the old one built, so its extras arrive.
        return open(screen, intent);
    }

    private static int rows(Activity a, int list) {
        RecyclerView rv = a.findViewById(list);
        // Zero while no adapter is set, so a condition can poll before the first reply has
        // arrived.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The row's view (laid out on demand, as the list shows it). */
    private static View row(RecyclerView rv, int position) {
        // A fixed 1080 by 4000 layout makes the RecyclerView bind view holders; a position that
        // doesn't fit in 4000 px gets no holder, and the lookup returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Picks an entry of the drop-down the screen just opened. */
    private void pick(int position) throws Exception {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.rc_list);
        // The drop-down's entries may arrive by a reply, so this waits until the wanted position
        // exists.
        settle(() -> list.getAdapter().getItemCount() > position);
        // Each entry's clickable text is tv_del; positions count from 0 in the drop-down's order.
        click(row(popup.getContentView().findViewById(R.id.rc_list), position).findViewById(R.id.tv_del));
    }

    private JsonObject action(String actionId) {
        // Returns the stored record whose actionId matches.
        return server.store.find("manageActions", "actionId", actionId);
    }

    private ServiceManageActivity list() throws Exception {
        ServiceManageActivity screen = open(ServiceManageActivity.class, new Intent());
        // This account sees three activities; waiting for all three keeps the later row positions
        // stable.
        settle(() -> rows(screen, R.id.rc_list) == 3);
        return screen;
    }

    /** Runs the query; the list then holds just the row whose text has the given part. */
    private void query(ServiceManageActivity screen, String part) throws Exception {
        click(screen.findViewById(R.id.tv_sure));
        RecyclerView rv = screen.findViewById(R.id.rc_list);
        // Both parts matter: a count of one alone could still be a stale row from the previous
        // query.
        settle(() -> rows(screen, R.id.rc_list) == 1 && text(row(rv, 0), R.id.tv_content).contains(part));
    }

    @Test
    public void listIsFilteredByTypeSubjectFirmAndDates() throws Exception {
        signIn("13900000011", 2);
        ServiceManageActivity screen = list();
        click(screen.findViewById(R.id.llay_service_type_left));
        // Entry 0 of the left type drop-down; the text check after it shows the choice reached the
        // field.
        pick(0);
        assertEquals("客户拜访", ((TextView) screen.findViewById(R.id.tv_service_type)).getText().toString());
        query(screen, "仁和大药房");

        // Each filter is tried after a reset, so only one of them applies to each query.
        click(screen.findViewById(R.id.tv_reset));
        click(screen.findViewById(R.id.llay_service_type_right));
        pick(1);
        query(screen, "华康医药批发");

        click(screen.findViewById(R.id.tv_reset));
        ((EditText) screen.findViewById(R.id.et_search)).setText("百姓");
        query(screen, "百姓缘药店");

        click(screen.findViewById(R.id.tv_reset));
        ((TextView) screen.findViewById(R.id.tv_start_time)).setText("2025-06-15 00时");
        ((TextView) screen.findViewById(R.id.tv_end_time)).setText("2025-06-30 23时");
        // The date fields are set directly as text, skipping their pickers, in the form the screen
        // itself shows.
        query(screen, "培训会议");
    }

    @Test
    public void viewOneShowsItsRecordAndChoices() throws Exception {
        signIn("13900000011", 2);
        ServiceManageActivity list = list();
        // Row 1's detail button; the detail screen gets that row through the started intent.
        click(row(list.findViewById(R.id.rc_list), 1).findViewById(R.id.tv_detail));
        ServiceManageDetailActivity screen = next(list, ServiceManageDetailActivity.class);
        // Two service-content options are listed, and both rows are expected to show as selected.
        settle(() -> rows(screen, R.id.rc_service_content) == 2);

        assertEquals("培训会议", ((TextView) screen.findViewById(R.id.tv_service_type)).getText().toString());
        assertEquals("供应商", ((TextView) screen.findViewById(R.id.tv_service_object)).getText().toString());
        assertEquals("华康医药批发", ((TextView) screen.findViewById(R.id.tv_service_firm)).getText().toString());
        assertEquals("杭州市滨江区江南大道", ((TextView) screen.findViewById(R.id.tv_service_address)).getText().toString());
        RecyclerView options = screen.findViewById(R.id.rc_service_content);
        assertTrue(row(options, 0).findViewById(R.id.img_select).isSelected());
        assertTrue(row(options, 1).findViewById(R.id.img_select).isSelected());
    }

    @Test
    public void deleteOneAfterConfirming() throws Exception {
        signIn("13900000011", 2);
        ServiceManageActivity screen = list();
        click(row(screen.findViewById(R.id.rc_list), 0).findViewById(R.id.tv_delete));
        // The delete asks first; tv_sure on the latest dialog confirms it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        settle(() -> rows(screen, R.id.rc_list) == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // After the delete, two records with serviceId 3011 remain in the store.
        assertEquals(2, server.store.where("manageActions", a -> "3011".equals(a.get("serviceId").getAsString())).size());
    }

    @Test
    public void createOneWithFirmGoodsAndPhotosAfterRefusals() throws Exception {
        signIn("13900000011", 2);
        AddServiceManageActivity screen = open(AddServiceManageActivity.class, new Intent());
        // Saving the empty form is refused for the missing service item; each later save gets one
        // field further before it is refused.
        click(screen.findViewById(R.id.btn_save));
        assertEquals("请选择服务项目", ShadowToast.getTextOfLatestToast());

        settle(() -> true);
        click(screen.findViewById(R.id.tv_service_type));
        // Entry 3 of the type list; the saved record below stores it as actionType 5, and choosing
        // it reveals the goods section.
        pick(3);
        assertEquals("促销活动", ((TextView) screen.findViewById(R.id.tv_service_type)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_goods_detail).getVisibility());
        click(screen.findViewById(R.id.btn_save));
        assertEquals("请填写客户名称", ShadowToast.getTextOfLatestToast());

        click(screen.findViewById(R.id.tv_service_firm));
        SelectServicePurchaseActivity firms = next(screen, SelectServicePurchaseActivity.class);
        assertEquals("选择采购商", ((TextView) firms.findViewById(R.id.include_title_tv_title)).getText().toString());
        settle(() -> rows(firms, R.id.recyclerView) == 2);
        // Choosing the first firm returns to the form and fills in the client name.
        click(row(firms.findViewById(R.id.recyclerView), 0).findViewById(R.id.llContent));
        assertEquals("仁和大药房", ((EditText) screen.findViewById(R.id.et_client_name)).getText().toString());
        click(screen.findViewById(R.id.btn_save));
        assertEquals("请选择服务日期", ShadowToast.getTextOfLatestToast());

        ((TextView) screen.findViewById(R.id.tv_service_start_time)).setText("2025-08-01 10时");
        click(screen.findViewById(R.id.tv_goods_detail));
        ServiceSelectGoodsActivity goods = next(screen, ServiceSelectGoodsActivity.class);
        settle(() -> rows(goods, R.id.rc_list) == 3);
        click(row(goods.findViewById(R.id.rc_list), 0).findViewById(R.id.img_select));
        // tv_right confirms the selection and hands the one chosen goods back to the form's goods
        // list.
        click(goods.findViewById(R.id.tv_right));
        assertEquals(1, rows(screen, R.id.rc_service_goods));

        // A small temporary .png file; only its absolute path is passed on.
        File photo = File.createTempFile("shop", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // What the gallery picker hands back (BaseActivity.onActivityResult → initAlbum).
        java.lang.reflect.Method picked = AddServiceManageActivity.class.getDeclaredMethod("initAlbum", java.util.List.class);
        picked.setAccessible(true);
        // getDeclaredMethod with setAccessible reaches initAlbum even if it isn't public; it gets
        // a list holding one path.
        picked.invoke(screen, Collections.singletonList(photo.getAbsolutePath()));
        click(screen.findViewById(R.id.btn_save));
        // The screen finishing is taken as the sign that the save went through; the store is read
        // only after that.
        settle(screen::isFinishing);

        java.util.List<JsonObject> all = server.store.table("manageActions");
        // The new record is read as the last one in the table, which relies on the store
        // appending.
        JsonObject saved = all.get(all.size() - 1);
        assertEquals("5", saved.get("actionType").getAsString());
        assertEquals("3011", saved.get("serviceId").getAsString());
        assertEquals("仁和大药房", saved.get("firmName").getAsString());
        assertEquals("4001", saved.get("firmId").getAsString());
        assertEquals("李娜", saved.get("firmContact").getAsString());
        assertEquals("1", saved.get("serviceObjectType").getAsString());
        assertEquals("2025-08-01 10", saved.get("serviceDate").getAsString());
        assertEquals("5001", saved.get("goodsIds").getAsString());
        // The photo was uploaded, so the images field holds the server's /files/ path rather than
        // the local one.
        assertTrue(saved.get("actionImages").getAsString().contains("/files/"));
    }

    @Test
    public void editOneKeepsItsChoices() throws Exception {
        signIn("13900000011", 2);
        // The actionId extra opens the form in edit mode for the stored record 7002.
        AddServiceManageActivity screen = open(AddServiceManageActivity.class,
                new Intent().putExtra("actionId", "7002"));
        // The contents and the modes come by two replies, each marking its saved choices.
        settle(() -> rows(screen, R.id.rc_service_content) == 2 && rows(screen, R.id.rc_service_from) > 0);
        assertEquals("编辑服务", ((TextView) screen.findViewById(R.id.tv_titles)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_service_remark)).setText("会后回访");
        // Only the remark changes before this save.
        click(screen.findViewById(R.id.btn_save));
        settle(screen::isFinishing);

        assertEquals("会后回访", action("7002").get("remark").getAsString());
        // The saved choices come back unchanged: the two option ids joined by a comma, and mode 3.
        assertEquals("31,32", action("7002").get("actionOption").getAsString());
        assertEquals("3", action("7002").get("serviceMode").getAsString());
        // The firm and the place it was saved with stay as they were.
        assertEquals("华康医药批发", action("7002").get("firmName").getAsString());
        assertEquals("2001", action("7002").get("firmId").getAsString());
        assertEquals("30.21", action("7002").get("latitude").getAsString());
    }

    @Test
    public void linkActivitiesToAnOrderAndViewThem() throws Exception {
        signIn("13900000011", 2);
        // Type "1" together with an order number puts the list in selection mode for linking to
        // that order, which shows btn_save.
        ServiceManageActivity screen = open(ServiceManageActivity.class,
                new Intent().putExtra("type", "1").putExtra("orderNo", "PF202501"));
        settle(() -> rows(screen, R.id.rc_list) == 2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_save).getVisibility());
        click(screen.findViewById(R.id.btn_save));
        // Saving with nothing selected is refused with a toast and keeps the screen open.
        assertEquals("请选择相关服务", ShadowToast.getTextOfLatestToast());

        click(row(screen.findViewById(R.id.rc_list), 0).findViewById(R.id.img_select));
        click(screen.findViewById(R.id.btn_save));
        settle(screen::isFinishing);
        // After one row is saved, the store holds two links for this order.
        assertEquals(2, server.store.where("manageOrderActions", l -> "PF202501".equals(l.get("orderNo").getAsString())).size());

        ReadServiceManageActivity linked = open(ReadServiceManageActivity.class, new Intent().putExtra("orderNo", "PF202501"));
        settle(() -> rows(linked, R.id.rc_list) == 2);
        // The read-only list hides the selection marks.
        assertEquals(View.GONE, row(linked.findViewById(R.id.rc_list), 0).findViewById(R.id.img_select).getVisibility());
    }

    @Test
    public void mapPickPostsTheAddressThatFillsTheForm() throws Exception {
        signIn("13900000011", 2);
        AddServiceManageActivity form = open(AddServiceManageActivity.class, new Intent());
        // Request code 1101 with a grant result of 0 (PERMISSION_GRANTED) is what makes the form
        // start the map screen.
        form.onRequestPermissionsResult(1101, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, new int[]{0});
        LocationInformationActivity map = next(form, LocationInformationActivity.class);

        ((MapView) map.findViewById(R.id.mv_map)).getMap().performMapClick(new LatLng(30.25, 120.16));
        // The address line is built from the tapped point with six decimals, so 30.25 shows as
        // 30.250000.
        settle(() -> ((TextView) map.findViewById(R.id.tv_address)).getText().toString().startsWith("纬度30.250000"));
        click(map.findViewById(R.id.tv_sure));

        // Confirming closes the map, and the form's address field then holds the same text.
        assertTrue(map.isFinishing());
        assertEquals("纬度30.250000 经度120.160000",
                ((EditText) form.findViewById(R.id.tv_service_address)).getText().toString());
    }

    /** The reply's msg of a direct call, or null when it succeeds. */
    private String refusal(String path, String token, JSONObject body) throws Exception {
        // A direct call outside the app, with the token as a header and the JSON body posted as
        // application/json.
        Request request = new Request.Builder().url(server.url() + path).header("token", token)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toJSONString())).build();
        JSONObject reply = JSON.parseObject(new OkHttpClient().newCall(request).execute().body().string());
        // Code 200 means accepted; any other code returns the server's msg.
        return reply.getIntValue("code") == 200 ? null : reply.getString("msg");
    }

    @Test
    public void serverRefusesIncompleteActivitiesAndOthersActivities() throws Exception {
        // A second provider account, so record 7001 belongs to another account.
        String token = signIn("13900000012", 2).getToken();
        JSONObject add = new JSONObject();
        add.put("actionType", "1");
        add.put("serviceObjectType", "1");
        add.put("firmName", "仁和大药房");
        // With object type 1 and no service date, the add is refused for the date.
        assertEquals("请选择服务日期", refusal("/service/market/action/add", token, add));
        add.put("serviceObjectType", "3");
        // With object type 3, the same body is accepted without a date.
        assertNull(refusal("/service/market/action/add", token, add));
        add.remove("firmName");
        // Without firmName it is refused for the client name, even with type 3.
        assertEquals("请填写客户名称", refusal("/service/market/action/add", token, add));

        JSONObject remove = new JSONObject();
        remove.put("actionId", "7001");
        // Removing another account's record gets the not-found reply, and the record stays in the
        // store.
        assertEquals("该服务不存在", refusal("/service/market/action/remove", token, remove));
        assertTrue(action("7001") != null);
    }
}
