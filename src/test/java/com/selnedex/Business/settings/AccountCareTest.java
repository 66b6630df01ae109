/*
 * Drives the account screens (password change, account closing, phone binding) after AppTest's
 * signIn, and checks results both on screen and in server.store's accounts, captchas and smsCodes
 * tables. Each test types into fields with type, presses buttons with click, then polls with
 * waitFor because server replies arrive asynchronously. Codes the screens need are read back from
 * server.store once the screen has asked for them, so each captcha or SMS lookup first waits until
 * its row exists.
 */
package com.selnedex.Business.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;
import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.base.MyApplication;
import com.selnedex.Business.base.Storage;
import com.selnedex.Business.ui.activity.AccountLogOffActivity;
import com.selnedex.Business.ui.activity.BindPhoneActivity;
import com.selnedex.Business.ui.activity.ModifyPwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Password, closing the account, binding a new phone and logging out, against the stand-in server. */
public class AccountCareTest extends AppTest {

    /**
     * Casts the view to EditText, so id must name an EditText in a's layout or the test ends with
     * a ClassCastException.
     */
    private void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Idles the main looper after the click so work the click posts, such as toasts, has run
     * before the caller asserts; replies from the server still need waitFor.
     */
    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds the account row by loginName; a null result is how the tests see that an account was
     * deleted.
     */
    private JsonObject account(String loginName) {
        return server.store.find("accounts", "loginName", loginName);
    }

    @Test
    public void changePasswordRefusesMismatchAndWrongOldOne() throws Exception {
        signIn("13800000001", 0);
        ModifyPwdActivity screen = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        type(screen, R.id.etOldPwd, "123456");
        type(screen, R.id.etNewPwd, "654321");
        // The confirmation differs from the new password by one digit, so the screen refuses
        // without the server and the toast can be asserted at once.
        type(screen, R.id.etConfirmPwd, "654320");
        click(screen, R.id.tvConfirm);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        // Now the new passwords match but the old one is wrong, which only the server can judge:
        // hence waitFor on the toast, and the stored loginPwd must still be the original.
        type(screen, R.id.etOldPwd, "111111");
        type(screen, R.id.etConfirmPwd, "654321");
        click(screen, R.id.tvConfirm);
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", account("13800000001").get("loginPwd").getAsString());
    }

    @Test
    public void changePasswordAndLogInWithTheNewOne() throws Exception {
        signIn("13800000001", 0);
        ModifyPwdActivity screen = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        type(screen, R.id.etOldPwd, "123456");
        type(screen, R.id.etNewPwd, "654321");
        type(screen, R.id.etConfirmPwd, "654321");
        click(screen, R.id.tvConfirm);
        // The screen finishes only after the server's reply, so waiting for it ensures the new
        // password is stored before the login call.
        waitFor(screen::isFinishing);

        // Logs in through the API rather than the login screen; a non-null token shows the server
        // accepts the new password.
        JSONObject login = new JSONObject();
        login.put("loginName", "13800000001");
        login.put("loginPwd", "654321");
        login.put("userType", "2");
        assertNotNull(call("/account/login", null, login.toJSONString()).getString("token"));
    }

    @Test
    public void closeAccountWithCaptchaAndSmsCode() throws Exception {
        signIn("13800000002", 1);
        // Captchas are filed under the session token, so it is read here to find the image code
        // the screen requests.
        String token = Storage.getToken();
        AccountLogOffActivity screen = Robolectric.buildActivity(AccountLogOffActivity.class).setup().get();
        // The screen asks for an image code when it opens; the lookup must wait until the server
        // has stored it.
        waitFor(() -> server.store.find("captchas", "token", token) != null);
        type(screen, R.id.etPhone, "13800000002");
        type(screen, R.id.etNumberCode, server.store.find("captchas", "token", token).get("code").getAsString());
        // Asking for the SMS code needs the phone and the correct image code typed first.
        click(screen, R.id.tvGetCode);
        waitFor(() -> server.store.find("smsCodes", "phone", "13800000002") != null);
        type(screen, R.id.etPhoneCode, server.store.find("smsCodes", "phone", "13800000002").get("code").getAsString());
        click(screen, R.id.tvConfirm);

        waitFor(screen::isFinishing);
        // The account row is gone, and the stored token is empty and user info null, so the
        // session is cleared on the device as well as on the server.
        assertNull(account("13800000002"));
        assertEquals("", Storage.getToken());
        assertNull(MyApplication.getInstance().getUserInfo());
    }

    @Test
    public void closeAccountRefusesAWrongSmsCode() throws Exception {
        signIn("13800000002", 1);
        AccountLogOffActivity screen = Robolectric.buildActivity(AccountLogOffActivity.class).setup().get();
        type(screen, R.id.etPhone, "13800000002");
        // No image code or SMS request here: the server rejects the made-up code and the account
        // row stays.
        type(screen, R.id.etPhoneCode, "000000");
        click(screen, R.id.tvConfirm);
        waitFor(() -> "手机验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(account("13800000002"));
    }

    @Test
    public void bindANewPhoneInTwoSteps() throws Exception {
        signIn("13900000011", 2);
        String token = Storage.getToken();
        BindPhoneActivity screen = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        // A one-element array lets the lambda, which needs an effectively final variable, see the
        // captcha row used in the step before; rows are compared by reference.
        JsonObject[] used = {null};
        // The first pass verifies the current phone and the second binds the new one, through the
        // same fields.
        for (String phone : new String[]{"13900000011", "13700000099"}) {
            // each step asks for a new image code: wait for it, not the one of the step before
            waitFor(() -> server.store.find("captchas", "token", token) != null && server.store.find("captchas", "token", token) != used[0]);
            used[0] = server.store.find("captchas", "token", token);
            type(screen, R.id.etPhone, phone);
            type(screen, R.id.etNumberCode, used[0].get("code").getAsString());
            click(screen, R.id.tvGetCode);
            waitFor(() -> server.store.find("smsCodes", "phone", phone) != null);
            type(screen, R.id.etPhoneCode, server.store.find("smsCodes", "phone", phone).get("code").getAsString());
            click(screen, R.id.tvConfirm);
            // The title changing marks that the screen moved to the second step; without this wait
            // the new phone could be typed into the first step.
            if (phone.equals("13900000011")) {
                waitFor(() -> "绑定新手机号".equals(((android.widget.TextView) screen.findViewById(R.id.tvTitle)).getText().toString()));
            }
        }
        waitFor(screen::isFinishing);
        // The account is now found under the new number as loginName, and the cached user info
        // carries the new cellphone too.
        assertEquals("13700000099", account("13700000099").get("cellphone").getAsString());
        assertEquals("13700000099", MyApplication.getInstance().getUserInfo().getCellphone());
    }
}
