/*
 * Tests the personal real-name certification form (实名认证). It covers the ID photos, the ID number's
 * length, check digit and age, and the bank card, and follows a good submission into the account's
 * pending state on the home screen. `open` and `fill` prepare the screen. Each test then reads the
 * server store's account row to check what the submission changed.
 */
package com.selnedex.Business.sreg;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.selnedex.Business.R;
import com.selnedex.Business.serviceprovider.activity.ServiceIDNotificationActivity;
import com.selnedex.Business.serviceprovider.activity.ServiceMainActivity;
import com.selnedex.Business.ui.activity.ServiceRegisterPersonIDActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** 实名认证: ID photos, ID number (18 digits, holder of age), bank card; then the audit state. */
public class CertificationTest extends SregTest {

    /**
     * Signs in the account that lands on the ID notice screen and taps its next button. It checks
     * that this starts the person-ID screen, then builds that screen and waits for the provider
     * info it fills its fields from.
     */
    private ServiceRegisterPersonIDActivity open() throws Exception {
        signIn("13900000014", 2);
        ServiceIDNotificationActivity notice = Robolectric.buildActivity(ServiceIDNotificationActivity.class).setup().get();
        click(notice, R.id.btn_next);
        assertEquals(ServiceRegisterPersonIDActivity.class.getName(), started(notice));
        ServiceRegisterPersonIDActivity screen = Robolectric.buildActivity(ServiceRegisterPersonIDActivity.class).setup().get();
        infoLoaded(screen);
        return screen;
    }

    /**
     * Fills every text field but leaves the photos alone. Each call overwrites the previous
     * values, so one screen can be refilled between attempts.
     */
    private static void fill(ServiceRegisterPersonIDActivity screen, String id) {
        type(screen, R.id.ed_name, "赵磊");
        type(screen, R.id.ed_ID, id);
        type(screen, R.id.ed_IDAddr, "广东省广州市天河区示例路 1 号");
        type(screen, R.id.ed_nameBank, "中国银行");
        type(screen, R.id.ed_number, "6216610200016587010");
        type(screen, R.id.ed_nameBankBrand, "天河支行");
    }

    @Test
    public void certificationGoesToAudit() throws Exception {
        ServiceRegisterPersonIDActivity screen = open();
        set(screen, "selectedPic", 0);
        // The private `selectedPic` field picks the photo slot (0, then 1). `settle` waits out
        // each upload before the next slot is chosen, so the second pick never lands while the
        // first is still in flight.
        pickPhoto(screen);
        settle(screen);
        set(screen, "selectedPic", 1);
        pickPhoto(screen);
        settle(screen);
        // `idCard` appends the check digit to the 17 digits. For these digits the weighted sum is
        // 224, and 224 mod 11 = 4 gives '8'.
        fill(screen, idCard("44010619900307002"));
        click(screen, R.id.btn_bottom);
        // Submission is asynchronous, so the test polls until the account's `auditState` becomes
        // "0" before it reads the row.
        waitFor(() -> "0".equals(server.store.find("accounts", "loginName", "13900000014").get("auditState").getAsString()));
        JsonObject account = server.store.find("accounts", "loginName", "13900000014");
        assertEquals(idCard("44010619900307002"), account.get("idCardNo").getAsString());
        assertEquals("6216610200016587010", account.get("bankAccount").getAsString());
        // The stored front-photo value holds the server's /files/ path rather than the local temp
        // file's path.
        assertEquals(true, account.get("idCardFrontPic").getAsString().contains("/files/"));

        // The home then shows the account as pending.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null);
        // The confirm button in the dialog shown after submission leads to the service home.
        clickInDialog(R.id.tv_sure);
        assertEquals(ServiceMainActivity.class.getName(), started(screen));
        ServiceMainActivity home = Robolectric.buildActivity(ServiceMainActivity.class).setup().get();
        // The home loads the account after it starts, so the test waits for the pending label "待审核
        // >" and then checks that the not-passed icon is visible.
        waitFor(() -> "待审核 >".equals(text(home, R.id.tvName)));
        assertEquals(true, visible(home, R.id.ivUnpass));
    }

    @Test
    public void idNumberAgeAndPhotosAreChecked() throws Exception {
        ServiceRegisterPersonIDActivity screen = open();
        // Only 16 digits, so the number is refused before any other check runs.
        fill(screen, "4401061990030700");
        click(screen, R.id.btn_bottom);
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());

        // Sets the birth date exactly 17 years before today. That holder is under 18, so the age
        // check refuses the number even though its check digit is valid.
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -17);
        fill(screen, idCard("440106" + new SimpleDateFormat("yyyyMMdd").format(birth.getTime()) + "002"));
        click(screen, R.id.btn_bottom);
        assertEquals("该身份证持有人未满18岁周岁，不能认证为平台用户。", ShadowToast.getTextOfLatestToast());

        // A valid adult number gets past the ID checks, and only then is the missing photo pair
        // reported. The ID checks therefore come before the photo check.
        fill(screen, idCard("44010619900307002"));
        click(screen, R.id.btn_bottom);
        assertEquals("请上传身份证正反面照片", ShadowToast.getTextOfLatestToast());
        // The state is still "3", so none of the three refused attempts reached the account.
        assertEquals("3", server.store.find("accounts", "loginName", "13900000014").get("auditState").getAsString());
    }
}
