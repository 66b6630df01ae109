/*
 * Tests provider sign-up. The form takes an image code read from the store's latest captcha and an
 * SMS code read after requesting one, and a complete form creates a service account in audit state
 * "9", stores a token and moves on to login. The refusal test runs the checks in the order the
 * screen applies them: name and password rules, then the agreement, then the server's SMS and
 * duplicate-name answers.
 */
package com.selnedex.Business.sreg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.selnedex.Business.R;
import com.selnedex.Business.ui.activity.LoginActivity;
import com.selnedex.Business.ui.activity.ServiceRegisterActivity;
import com.zds.base.util.Preference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 服务商注册: image code, SMS code, name and password rules, agreement; the new account logs in. */
public class SignUpTest extends SregTest {

    /**
     * The role is read from preferences when the screen is created, so role 2 must be saved before
     * building it.
     */
    private ServiceRegisterActivity open() {
        Preference.saveIntPreferences(RuntimeEnvironment.getApplication(), "selPos", 2);
        return Robolectric.buildActivity(ServiceRegisterActivity.class).setup().get();
    }

    private static void fill(ServiceRegisterActivity screen, String name, String psw, String again, String phone) {
        type(screen, R.id.ed_name, name);
        type(screen, R.id.ed_psw, psw);
        type(screen, R.id.ed_pswAgain, again);
        type(screen, R.id.ed_phone, phone);
    }

    @Test
    public void signUpCreatesAProviderThatLogsIn() throws Exception {
        ServiceRegisterActivity screen = open();
        fill(screen, "wangfu88", "abc123", "abc123", "13700000001");
        // The image code is the newest captcha row, read once the screen's image request has
        // settled.
        type(screen, R.id.ed_imgCode, lastCaptcha(screen));
        // The SMS code only exists after it is requested, and `smsCode` waits for the store to
        // hold it.
        click(screen, R.id.tv_getSmsCode);
        type(screen, R.id.ed_smsCode, smsCode("13700000001"));
        ((CheckBox) screen.findViewById(R.id.cb_agree_service)).setChecked(true);
        click(screen, R.id.btn_bottom);

        // A successful registration finishes the screen and starts login. The new row's role is
        // "service" and its state is "9", and a token is already stored.
        waitFor(screen::isFinishing);
        assertEquals(LoginActivity.class.getName(), started(screen));
        JsonObject account = server.store.find("accounts", "loginName", "wangfu88");
        assertEquals("service", account.get("role").getAsString());
        assertEquals("9", account.get("auditState").getAsString());
        assertEquals(false, Preference.getStringPreferences(RuntimeEnvironment.getApplication(), "token", "").isEmpty());
    }

    @Test
    public void badInputIsRefused() throws Exception {
        ServiceRegisterActivity screen = open();
        // A name starting with a digit never reaches the field, which stays empty.
        type(screen, R.id.ed_name, "8wangfu");
        assertEquals("", text(screen, R.id.ed_name));

        // Each attempt fixes the previous fault so the next check is reached: a 5-letter name,
        // then a 5-character password, then passwords that differ.
        fill(screen, "wangf", "abc123", "abc123", "13700000001");
        click(screen, R.id.btn_bottom);
        assertEquals("用户名至少 6 位", ShadowToast.getTextOfLatestToast());
        fill(screen, "wangfu88", "abc12", "abc12", "13700000001");
        click(screen, R.id.btn_bottom);
        assertEquals("密码至少 6 位", ShadowToast.getTextOfLatestToast());
        fill(screen, "wangfu88", "abc123", "abc124", "13700000001");
        click(screen, R.id.btn_bottom);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        // With valid fields and codes, the unticked agreement is the only thing left to refuse,
        // and it is refused before any request.
        fill(screen, "wangfu88", "abc123", "abc123", "13700000001");
        type(screen, R.id.ed_imgCode, lastCaptcha(screen));
        type(screen, R.id.ed_smsCode, "123456");
        click(screen, R.id.btn_bottom);
        assertEquals("请先勾选同意先关协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) screen.findViewById(R.id.cb_agree_service)).setChecked(true);
        click(screen, R.id.btn_bottom);
        // The made-up SMS code "123456" gets past the local checks but is refused by the server.
        waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // A name already taken.
        fill(screen, "13900000011", "abc123", "abc123", "13700000001");
        type(screen, R.id.ed_name, "a13900000011");
        // Renames the existing account to the very name typed, so the server reports it taken. No
        // account is created for the new phone number.
        server.store.find("accounts", "loginName", "13900000011").addProperty("loginName", "a13900000011");
        click(screen, R.id.btn_bottom);
        waitFor(() -> "该用户名已被注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.store.find("accounts", "cellphone", "13700000001"));
    }
}
