/*
 * Tests the login screen for each role: titles and the remembered name, a login into each
 * account's home with the stored session, local and server refusals, agreement pages, the
 * forgot-password call and version and permission handling. `open` saves the role in preferences
 * before building the screen, and `logIn` fills the form and taps the login button. Started
 * screens are read from the application's shadow, where several tests wait for them because they
 * follow server answers.
 */
package com.selnedex.Business.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.base.MyApplication;
import com.selnedex.Business.base.Storage;
import com.selnedex.Business.serviceprovider.activity.ServiceIDNotificationActivity;
import com.selnedex.Business.serviceprovider.activity.ServiceMainActivity;
import com.selnedex.Business.serviceprovider.activity.ServiceNetMainActivity;
import com.selnedex.Business.serviceprovider.activity.ServiceProductMainActivity;
import com.selnedex.Business.ui.activity.AgreementWebViewActivity;
import com.selnedex.Business.ui.activity.LoginActivity;
import com.selnedex.Business.ui.activity.MainActivity;
import com.selnedex.Business.ui.activity.TypeActivity;
import com.selnedex.Business.ui.dialog.ForgetPwdDialog;
import com.zds.base.util.Preference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Logging in as each role, its refusals, the agreements and the forgotten-password phone. */
public class LoginActivityTest extends AppTest {
    /**
     * The application shared by preferences, started-activity checks and permission grants in
     * every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsTheRolesTitleRegisterLinkAndLastNameAndGoesBackToRoleChoice() {
        // Names are remembered per role under "username" plus the role, so role 2 is prefilled and
        // role 0 starts empty.
        Preference.saveStringPreferences(app, "username2", "13900000011");
        LoginActivity service = open(2);
        assertEquals("服务商登录", text(service, R.id.tvTitle));
        // Only the service role shows the register link.
        assertEquals(View.VISIBLE, service.findViewById(R.id.tvRight).getVisibility());
        assertEquals("13900000011", text(service, R.id.etPhone));

        LoginActivity wholesale = open(0);
        assertEquals("批发商登录", text(wholesale, R.id.tvTitle));
        assertEquals(View.GONE, wholesale.findViewById(R.id.tvRight).getVisibility());
        assertEquals("", text(wholesale, R.id.etPhone));

        // The role icon returns to role choice and finishes the login screen.
        click(wholesale.findViewById(R.id.img_chooseRole));
        assertEquals(TypeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(wholesale.isFinishing());
    }

    @Test
    public void loggingInAsEachRoleStoresTheSessionAndOpensItsHome() throws Exception {
        // Each row gives an account, its role and its expected home. The four role-2 accounts land
        // on four different screens, so the home depends on the account, not only the role.
        Object[][] cases = {
                {"13800000001", 0, MainActivity.class},
                {"13800000002", 1, MainActivity.class},
                {"13900000011", 2, ServiceMainActivity.class},
                {"13900000012", 2, ServiceNetMainActivity.class},
                {"13900000013", 2, ServiceProductMainActivity.class},
                {"13900000014", 2, ServiceIDNotificationActivity.class}};
        for (Object[] c : cases) {
            String name = (String) c[0];
            int selPos = (Integer) c[1];
            // Each pass builds a fresh login screen in the same test, so the session is
            // overwritten one account after another.
            logIn(open(selPos), name, "123456", true);

            Intent home = nextStarted();
            assertEquals(name, ((Class<?>) c[2]).getName(), home.getComponent().getClassName());
            assertEquals(name, MyApplication.getInstance().getUserInfo().getCellphone());
            assertTrue(name, !Storage.getToken().isEmpty());
            // A successful login remembers the name under this role's key, and that key is what
            // prefills the field next time.
            assertEquals(name, Preference.getStringPreferences(app, "username" + selPos, ""));
            if (selPos == 1) {
                // Only the role-1 account's user info is expected to carry "FIRM_B2C_SUP".
                assertEquals("FIRM_B2C_SUP", MyApplication.getInstance().getUserInfo().getModifyTimeParam());
            }
        }
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStoresNoSession() throws Exception {
        // The password is wrong, so the server's message is shown, no token or user is kept, and
        // nothing starts.
        logIn(open(0), "13800000001", "654321", true);

        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", Storage.getToken());
        assertNull(MyApplication.getInstance().getUserInfo());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void anEmptyNameOrPasswordOrAnUntickedAgreementIsRefusedBeforeAnyRequest() throws Exception {
        // Empty name, empty password and an unticked agreement are refused in that order, each
        // with its own message.
        LoginActivity login = open(0);
        logIn(login, "", "123456", true);
        assertEquals("请输入登录名", ShadowToast.getTextOfLatestToast());
        logIn(login, "13800000001", "", true);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        logIn(login, "13800000001", "123456", false);
        assertEquals("请先勾选同意相关协议!", ShadowToast.getTextOfLatestToast());

        // Gives any request that had gone out time to answer before the test checks that nothing
        // started and no token was stored.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("", Storage.getToken());
    }

    @Test
    public void anAgreementLinkShowsTheServersText() throws Exception {
        LoginActivity login = open(2);
        // The agreement titles come from the server, so the test waits for the first one.
        waitFor(() -> "《星帆服务商协议》".equals(text(login, R.id.tv_agreement0)));
        assertEquals("《星帆隐私政策》", text(login, R.id.tv_agreement1));

        click(login.findViewById(R.id.tv_agreement0));
        Intent intent = shadowOf(app).getNextStartedActivity();
        AgreementWebViewActivity page = Robolectric.buildActivity(AgreementWebViewActivity.class, intent).setup().get();

        WebView web = page.findViewById(R.id.webView);
        // The page loads the agreement text as data, so the test waits for the load before reading
        // it.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("服务商为平台企业提供营销推广"));
        assertEquals("《星帆服务商协议》", text(page, R.id.toolbar_title));

        // a link in the text opens in the browser, not in the page that holds the app bridge
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/"));
        // `shouldOverrideUrlLoading` returned true for the link. The page hands it to an
        // `ACTION_VIEW` intent instead of loading it itself.
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/", link.getDataString());
    }

    @Test
    public void forgotPasswordShowsTheServicePhoneAndDialsIt() throws Exception {
        LoginActivity login = open(0);
        click(login.findViewById(R.id.tvForgetPwd));

        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ForgetPwdDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the service phone number that the call then dials.
        assertEquals("400-860-5517", ((TextView) dialog.findViewById(R.id.tvPhone)).getText().toString());

        // `CALL_PHONE` is granted before the tap, and the tap is expected to start an
        // `ACTION_CALL` intent for that number.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(dialog.findViewById(R.id.llPhone));
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-860-5517", call.getDataString());
    }

    @Test
    public void resumingWithStoragePermissionOffersANewerVersion() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Raises the stored latest version so the check on resume finds a newer one and shows the
        // update dialog, with a cancel option.
        server.store.table("appVersions").get(0).addProperty("versionNo", "1.1.0");
        open(0);

        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_upated_content) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本,是否更新?", ((TextView) update.findViewById(R.id.tv_upated_content)).getText().toString());
        assertEquals(View.VISIBLE, update.findViewById(R.id.tv_cancel).getVisibility());
    }

    @Test
    public void aRefusedStoragePermissionIsAskedAgainOnlyWhileTheSystemStillPrompts() throws Exception {
        LoginActivity login = open(0);
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int[] refused = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(storage[0], true);
        // While the system would still show a rationale, a refusal of request code 111 makes the
        // screen ask again with the same code.
        login.onRequestPermissionsResult(111, storage, refused);
        ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        assertEquals(111, asked.requestCode);

        // "don't ask again": the system refuses at once, so asking again would loop
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(storage[0], false);
        // With no rationale, the screen makes no new request, so the last request is still the
        // same object.
        login.onRequestPermissionsResult(111, storage, refused);
        assertSame(asked, shadowOf(login).getLastRequestedPermission());
    }

    /**
     * The screen reads its role from preferences at creation, so the role must be saved first.
     */
    private LoginActivity open(int selPos) {
        Preference.saveIntPreferences(app, "selPos", selPos);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Fills in the form and taps log in. */
    private void logIn(LoginActivity login, String name, String pwd, boolean agree) {
        ((EditText) login.findViewById(R.id.etPhone)).setText(name);
        ((EditText) login.findViewById(R.id.etPwd)).setText(pwd);
        ((CheckBox) login.findViewById(R.id.cb_remind)).setChecked(agree);
        click(login.findViewById(R.id.tvLogin));
    }

    /** A tap, then the main looper idled so ButterKnife's debouncing lets the next tap through. */
    private Intent nextStarted() throws Exception {
        // The one-element array lets the lambda keep the intent it took. `getNextStartedActivity`
        // removes the intent, so reading it again after the wait would return something else.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Reads a text view's current text as a plain string.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
