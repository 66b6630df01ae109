/*
 * Drives the bank card list and add-card screens for account 13900000011 and checks the bankCards
 * table in server.store after each action. The list test makes card 5002 the default and deletes
 * card 5001 through the dialog that each row's more button opens. The add tests fill name, number
 * and phone, take the image and SMS codes the server issued through SregTest's helpers, and check
 * refusals by toast and by the table staying unchanged.
 */
package com.selnedex.Business.sreg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selnedex.Business.R;
import com.selnedex.Business.serviceprovider.activity.ServiceBankListActivity;
import com.selnedex.Business.serviceprovider.activity.ServiceBindBankActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** 银行卡管理: list, set default, delete; 添加银行卡 with image and SMS codes. */
public class BankCardsTest extends SregTest {

    @Test
    public void listSetDefaultAndDelete() throws Exception {
        signIn("13900000011", 2);
        ServiceBankListActivity screen = Robolectric.buildActivity(ServiceBankListActivity.class).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        // Two cards are seeded for this account.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // RecyclerView makes no view holders until measured and laid out, so this is needed before
        // rows can be read or clicked.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        // The first row shows the masked number and the bank name on two lines.
        assertEquals("6222****3445\n中国工商银行", ((android.widget.TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_show0)).getText().toString());

        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_more).performClick();
        clickInDialog(R.id.tv_setDefault);
        // Making 5002 the default clears 5001's flag, so only one card is default.
        waitFor(() -> "1".equals(server.store.find("bankCards", "id", "5002").get("isDefault").getAsString()));
        assertEquals("0", server.store.find("bankCards", "id", "5001").get("isDefault").getAsString());

        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_more).performClick();
        // tv_bind here leads to the delete confirmation, which tv_sure accepts.
        clickInDialog(R.id.tv_bind);
        clickInDialog(R.id.tv_sure);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertNull(server.store.find("bankCards", "id", "5001"));
    }

    @Test
    public void addACardWithTheSmsCode() throws Exception {
        signIn("13900000011", 2);
        ServiceBindBankActivity screen = Robolectric.buildActivity(ServiceBindBankActivity.class).setup().get();
        type(screen, R.id.ed_name, "招商银行");
        type(screen, R.id.ed_number, "6214830100223344");
        type(screen, R.id.ed_phone, "13900000011");
        // The image code must be typed before asking for the SMS code.
        type(screen, R.id.ed_imgCode, lastCaptcha(screen));
        click(screen, R.id.tv_getSmsCode);
        type(screen, R.id.ed_smsCode, smsCode("13900000011"));
        click(screen, R.id.tv_bottom_btn);
        waitFor(() -> server.store.find("bankCards", "bankCardNum", "6214830100223344") != null);
        JsonObject card = server.store.find("bankCards", "bankCardNum", "6214830100223344");
        // The card is filed under service 3011 although the form typed here has no such field.
        assertEquals("3011", card.get("serviceId").getAsString());
        // A newly added card is not made the default.
        assertEquals("0", card.get("isDefault").getAsString());
    }

    @Test
    public void aWrongImageOrSmsCodeOrCardNumberIsRefused() throws Exception {
        signIn("13900000011", 2);
        ServiceBindBankActivity screen = Robolectric.buildActivity(ServiceBindBankActivity.class).setup().get();
        type(screen, R.id.ed_name, "招商银行");
        // A five-digit number fails the screen's own card-number check before any request.
        type(screen, R.id.ed_number, "12345");
        type(screen, R.id.ed_phone, "13900000011");
        click(screen, R.id.tv_bottom_btn);
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.ed_number, "6214830100223344");
        String captcha = lastCaptcha(screen);
        // Picks a code that differs from the real one, whatever the real one is.
        type(screen, R.id.ed_imgCode, captcha.equals("0000") ? "1111" : "0000");
        click(screen, R.id.tv_getSmsCode);
        waitFor(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The image code is read again so it matches the latest one the server issued.
        type(screen, R.id.ed_imgCode, lastCaptcha(screen));
        click(screen, R.id.tv_getSmsCode);
        // Waits for the SMS code to be issued, but then types a different one.
        smsCode("13900000011");
        type(screen, R.id.ed_smsCode, "000000x");
        click(screen, R.id.tv_bottom_btn);
        waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.store.find("bankCards", "bankCardNum", "6214830100223344"));
        // Seeded card 5001 is still there, so neither refusal touched existing rows.
        assertNotNull(server.store.find("bankCards", "id", "5001"));
    }
}
