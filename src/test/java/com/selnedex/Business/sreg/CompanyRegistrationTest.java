/*
 * Walks the institutional provider (机构服务商) registration chain from company, through bank and
 * contact person, to receiver address and the apply result. Each step's button starts the next
 * screen, and `next` takes that screen's intent so the next activity can be built from it with the
 * same extras. After the receiver step, the store's account row must hold the company fields and
 * audit state "0". Separate tests drive the result screen directly from hand-built intents, and
 * check the refusals for a missing licence photo and a missing address.
 */
package com.selnedex.Business.sreg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.selnedex.Business.R;
import com.selnedex.Business.ui.activity.ServiceRegisterApplyResultActivity;
import com.selnedex.Business.ui.activity.ServiceRegisterBankActivity;
import com.selnedex.Business.ui.activity.ServiceRegisterCompanyActivity;
import com.selnedex.Business.ui.activity.ServiceRegisterCompanyLinkManMainActivity;
import com.selnedex.Business.ui.activity.ServiceRegisterPersonIDActivity;
import com.selnedex.Business.ui.activity.ServiceRegisterReceiverActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 机构服务商: company → bank → contact person → receiver address → apply result, and the result's retry. */
public class CompanyRegistrationTest extends SregTest {

    /**
     * Polls with peek, which leaves the intent in place, because the start follows an asynchronous
     * request. Then it takes the intent with `getNextStartedActivity`, which removes it, so each
     * started screen is read exactly once.
     */
    private Intent next(android.app.Activity screen, Class<?> expected) throws Exception {
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theChainSubmitsTheApplication() throws Exception {
        signIn("13900000014", 2);
        // Marks the account as a company in the store before the company screen loads its info, so
        // that `userType` "2" travels along the chain.
        server.store.find("accounts", "loginName", "13900000014").addProperty("userType", "2");

        ServiceRegisterCompanyActivity company = Robolectric.buildActivity(ServiceRegisterCompanyActivity.class).setup().get();
        infoLoaded(company);
        type(company, R.id.ed_name, "示例医药咨询有限公司");
        type(company, R.id.ed_phone, "020-88886666");
        pickPhoto(company);
        settle(company);
        click(company, R.id.btn_bottom);

        Intent toBank = next(company, ServiceRegisterBankActivity.class);
        // The company screen forwards the account's `userType` in the bank intent.
        assertEquals("2", toBank.getStringExtra("userType"));
        ServiceRegisterBankActivity bank = Robolectric.buildActivity(ServiceRegisterBankActivity.class, toBank).setup().get();
        type(bank, R.id.ed_name, "中国建设银行");
        type(bank, R.id.ed_nameBrand, "天河支行");
        type(bank, R.id.ed_number, "44050110000000000123");
        click(bank, R.id.btn_bottom);

        ServiceRegisterCompanyLinkManMainActivity linkMan = Robolectric.buildActivity(ServiceRegisterCompanyLinkManMainActivity.class,
                next(bank, ServiceRegisterCompanyLinkManMainActivity.class)).setup().get();
        type(linkMan, R.id.ed_name, "孙丽");
        type(linkMan, R.id.ed_ID, idCard("44010619880506002"));
        // The contact screen has three photo slots, 0 to 2. Each pick is settled before the next
        // slot is set.
        for (int slot = 0; slot < 3; slot++) {
            set(linkMan, "selectedPic", slot);
            pickPhoto(linkMan);
            settle(linkMan);
        }
        click(linkMan, R.id.btn_next);

        ServiceRegisterReceiverActivity receiver = Robolectric.buildActivity(ServiceRegisterReceiverActivity.class,
                next(linkMan, ServiceRegisterReceiverActivity.class)).setup().get();
        // The province list loads asynchronously, and the address picker would open empty before
        // it arrives.
        waitFor(() -> !receiver.options1Items.isEmpty());
        click(receiver, R.id.tv_address);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Clicks the third child of the first row in the picker's content view. As the next line
        // checks, this fills `tv_address` with 广东省-广州市-天河区.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        assertEquals("广东省-广州市-天河区", text(receiver, R.id.tv_address));
        type(receiver, R.id.ed_address, "示例路 8 号");
        type(receiver, R.id.ed_name, "孙丽");
        type(receiver, R.id.ed_phone, "13700000002");
        click(receiver, R.id.btn_commit);

        Intent toResult = next(receiver, ServiceRegisterApplyResultActivity.class);
        JsonObject account = server.store.find("accounts", "loginName", "13900000014");
        // Committing the receiver step submits everything. The row now holds the company name,
        // bank account, area id and uploaded licence path, with audit state "0".
        assertEquals("0", account.get("auditState").getAsString());
        assertEquals("示例医药咨询有限公司", account.get("serviceFirmName").getAsString());
        assertEquals("44050110000000000123", account.get("serviceFirmBankAccount").getAsString());
        assertEquals("440106", account.get("receiveAreaId").getAsString());
        assertTrue(account.get("firmPower").getAsString().contains("/files/"));

        ServiceRegisterApplyResultActivity result = Robolectric.buildActivity(ServiceRegisterApplyResultActivity.class, toResult).setup().get();
        // A freshly submitted application shows the success tip and hides the bottom button,
        // leaving nothing to retry.
        assertTrue(text(result, R.id.tv_tips).startsWith("您已成功提交申请"));
        assertEquals(View.GONE, result.findViewById(R.id.btn_bottom).getVisibility());
    }

    @Test
    public void aRejectedApplicationReopensTheRightForm() throws Exception {
        signIn("13900000014", 2);
        // A rejected company application (`auditState` "2") shows "修改信息", ends its tip with the
        // audit remark, and sends the user back to the company form.
        Intent rejected = new Intent().putExtra("userType", "2").putExtra("auditState", "2").putExtra("auditRemark", "营业执照不清晰");
        ServiceRegisterApplyResultActivity firm = Robolectric.buildActivity(ServiceRegisterApplyResultActivity.class, rejected).setup().get();
        assertEquals("修改信息", text(firm, R.id.btn_bottom));
        assertTrue(text(firm, R.id.tv_tips).endsWith("营业执照不清晰"));
        click(firm, R.id.btn_bottom);
        assertEquals(ServiceRegisterCompanyActivity.class.getName(), started(firm));

        // A personal account with `auditState` "9" (the state a new sign-up gets) is offered
        // "提交资料" and sent to the person-ID form instead.
        Intent person = new Intent().putExtra("userType", "1").putExtra("auditState", "9");
        ServiceRegisterApplyResultActivity personal = Robolectric.buildActivity(ServiceRegisterApplyResultActivity.class, person).setup().get();
        assertEquals("提交资料", text(personal, R.id.btn_bottom));
        click(personal, R.id.btn_bottom);
        assertEquals(ServiceRegisterPersonIDActivity.class.getName(), started(personal));
    }

    @Test
    public void missingPartsAreRefused() throws Exception {
        signIn("13900000014", 2);
        // A company name alone, without the licence photo, is refused before anything is sent.
        ServiceRegisterCompanyActivity company = Robolectric.buildActivity(ServiceRegisterCompanyActivity.class).setup().get();
        infoLoaded(company);
        type(company, R.id.ed_name, "示例医药咨询有限公司");
        click(company, R.id.btn_bottom);
        assertEquals("请上传企业营业执照", ShadowToast.getTextOfLatestToast());

        // An empty `serviceInfoJSON` extra starts the receiver screen with no prior data. A street
        // address without a chosen area is refused.
        Intent toReceiver = new Intent().putExtra("serviceInfoJSON", "");
        ServiceRegisterReceiverActivity receiver = Robolectric.buildActivity(ServiceRegisterReceiverActivity.class, toReceiver).setup().get();
        settle(receiver);
        type(receiver, R.id.ed_address, "示例路 8 号");
        click(receiver, R.id.btn_commit);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
    }
}
