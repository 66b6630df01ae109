// Part of the backend stand-in (see StubServer): image and SMS codes, service-provider sign-up,
// real-name certification, the person/company registration forms, the areas tree, bank cards,
// income records and the labour-income tax calculator.
// Tables: "captchas" {token, code}, "smsCodes" {phone, code} (one per phone, the latest sent),
// "areas" {areaId, areaName, parentId}, "bankCards", "incomes"; provider data lives on "accounts".
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Registers handlers on the StubServer for image and SMS codes, provider sign-up and
 * certification, the registration forms, the areas tree, bank cards, income records and a tax
 * calculator, all reading and changing rows of the shared Store. Image codes are drawn into PNG
 * files kept in the Store and tied to the caller's token. smsCode checks that image code, then
 * keeps a new six-digit code per phone and replies that it was sent, though nothing here delivers
 * any message, so the code can only be read from the smsCodes table. checkSms removes a code once
 * it matches, so sign-up and adding a bank card each need a fresh smsCode call first.
 * Certification and the receiver-address form set auditState to "0", and nothing in this class
 * moves it on from there. Cards and incomes are scoped to the caller's serviceId, or to its userId
 * when the account has none.
 */
public class RegisterApi implements StubServer.Api {

    private final Random random = new Random();

    @Override
    public void register(StubServer s) {
        Store store = s.store;
        s.onOpen("/common/vcode/img", r -> imageCode(s, store, r));
        s.onOpen("/common/vcode/sms", r -> smsCode(store, r));
        s.onOpen("/account/servicer_register", r -> signUp(store, r));
        s.onOpen("/common/areas", r -> areas(store));
        s.on("/account/service_detail", r -> serviceInfo(r.me()));
        s.on("/service/cert/service_cert", r -> certify(r));
        s.on("/account/service_person_edit", r -> editForm(r, "1"));
        s.on("/account/service_firm_edit", r -> editForm(r, "2"));
        s.on("/service/cert/add_bank_account", r -> addCard(store, r));
        s.on("/service/cert/list_bank_account", r -> myCards(store, r));
        s.on("/service/cert/set_default", r -> setDefault(store, r));
        s.on("/service/cert/delete", r -> deleteCard(store, r));
        s.on("/service/market/taxMonth", r -> incomeMonths(store, r));
        s.on("/service/market/income_list", r -> Store.page(incomes(store, r, monthOf(r)), r));
        s.on("/service/market/income_detail", r -> {
            JsonObject income = store.get("incomes", "id", r.need("id", "缺少收入记录"), "收入记录不存在");
            if (!serviceId(r).equals(income.get("serviceId").getAsString())) {
                throw new StubServer.Fail("收入记录不存在");
            }
            JsonObject detail = income.deepCopy();
            // The year's totals up to and including this settlement.
            BigDecimal rec = BigDecimal.ZERO;
            BigDecimal tax = BigDecimal.ZERO;
            String time = text(income, "settleTime");
            for (JsonObject o : incomes(store, r, time.substring(0, 4))) {
                if (text(o, "settleTime").compareTo(time) <= 0) {
                    rec = rec.add(new BigDecimal(text(o, "thisRecAmount")));
                    tax = tax.add(new BigDecimal(text(o, "thisTaxAmount")));
                }
            }
            detail.addProperty("totalRecAmount", money(rec));
            detail.addProperty("totalTaxAmount", money(tax));
            return detail;
        });
        s.on("/common/taxCalculator", r -> calculate(r));
    }

    // ---- codes ----

    /** A new 4-digit image code kept under the caller's token (a new one when it sends none). */
    private Object imageCode(StubServer s, Store store, Request r) throws Exception {
        String token = r.token() != null ? r.token() : UUID.randomUUID().toString().replace("-", "");
        String code = String.format("%04d", random.nextInt(10000));
        store.table("captchas").removeIf(c -> token.equals(c.get("token").getAsString()));
        JsonObject captcha = new JsonObject();
        captcha.addProperty("token", token);
        captcha.addProperty("code", code);
        store.table("captchas").add(captcha);

        BufferedImage image = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xEEF3FA));
        g.fillRect(0, 0, 120, 48);
        g.setColor(new Color(0x1F4E8C));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 30));
        g.drawString(code, 18, 36);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);

        JsonObject info = new JsonObject();
        info.addProperty("imgCode", s.url() + "/files/" + store.keepFile("vcode.png", png.toByteArray()));
        info.addProperty("token", token);
        JsonObject me = r.user();
        info.addProperty("userId", me == null ? "" : text(me, "userId"));
        return info;
    }

    /** Checks the image code of the sender's token and keeps a new 6-digit SMS code for the phone. */
    private Object smsCode(Store store, Request r) {
        String phone = r.need("phoneNumber", "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new StubServer.Fail("请输入正确的手机号");
        }
        String typed = r.need("captcha", "请输入图形验证码");
        String token = r.str("token") != null ? r.str("token") : r.token();
        JsonObject captcha = token == null ? null : store.find("captchas", "token", token);
        if (captcha == null) {
            throw new StubServer.Fail("图形验证码已失效，请刷新");
        }
        if (!captcha.get("code").getAsString().equalsIgnoreCase(typed.trim())) {
            throw new StubServer.Fail("图形验证码错误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        store.table("smsCodes").removeIf(c -> phone.equals(c.get("phone").getAsString()));
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", phone);
        sms.addProperty("code", code);
        store.table("smsCodes").add(sms);
        return new StubServer.Reply(null, "验证码已发送");
    }

    /** Fails unless code is the latest SMS code sent to phone; a matched code is used up. */
    static void checkSms(Store store, String phone, String code) {
        JsonObject sms = phone == null ? null : store.find("smsCodes", "phone", phone);
        if (sms == null || code == null || !sms.get("code").getAsString().equals(code.trim())) {
            throw new StubServer.Fail("短信验证码错误");
        }
        store.table("smsCodes").remove(sms);
    }

    // ---- sign-up and the provider's own data ----

    private Object signUp(Store store, Request r) {
        String name = r.need("loginName", "请输入用户名");
        if (!name.matches("[A-Za-z].{5,}")) {
            throw new StubServer.Fail("用户名须以字母开头，至少 6 位");
        }
        String pwd = r.need("loginPwd", "请输入登录密码");
        if (pwd.length() < 6) {
            throw new StubServer.Fail("密码至少 6 位");
        }
        String phone = r.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new StubServer.Fail("请输入正确的手机号");
        }
        if (store.find("accounts", "loginName", name) != null) {
            throw new StubServer.Fail("该用户名已被注册");
        }
        if (store.find("accounts", "cellphone", phone) != null) {
            throw new StubServer.Fail("该手机号已被注册");
        }
        checkSms(store, phone, r.need("captcha", "请输入短信验证码"));
        JsonObject account = new JsonObject();
        account.addProperty("userId", store.newId());
        account.addProperty("loginName", name);
        account.addProperty("loginPwd", pwd);
        account.addProperty("role", "service");
        account.addProperty("userName", name);
        account.addProperty("realName", "");
        account.addProperty("cellphone", phone);
        account.addProperty("phone", phone);
        account.addProperty("serviceId", store.newId());
        account.addProperty("serviceType", 1);
        account.addProperty("userType", "1");
        account.addProperty("auditState", "9");
        account.addProperty("isFristAudit", "1");
        store.table("accounts").add(account);
        return null;
    }

    /** ServiceInfo's fields; those the provider has not filled in yet are answered as "". */
    private static final String[] SERVICE_INFO = ("auditRemark auditState isFristAudit bankAccount bankName branchName"
            + " firmContact firmContactIdCardBackPic firmContactIdCardFrontPic firmContactIdCardNo firmPower idCardBackPic"
            + " idCardFrontPic idCardNo idCardAddr loginName phone realName receiveAddress receiveAreaId receiveAreaName"
            + " receivePhone receiveUser serviceFirmBankAccount serviceFirmBankName serviceFirmBranchName serviceFirmBusLic"
            + " serviceFirmName serviceFirmPhone userType").split(" ");

    /** 服务商详情: the provider's own record, in ServiceInfo's fields. */
    private static Object serviceInfo(JsonObject me) {
        JsonObject info = me.deepCopy();
        info.remove("loginPwd");
        if (!info.has("phone")) {
            info.addProperty("phone", text(me, "cellphone"));
        }
        if (!info.has("userType")) {
            info.addProperty("userType", "1");
        }
        for (String field : SERVICE_INFO) {
            if (!info.has(field) || info.get(field).isJsonNull()) {
                info.addProperty(field, "");
            }
        }
        return info;
    }

    /** Real-name certification: ID (18 digits, holder at least 18), photos and bank card; then audit. */
    private Object certify(Request r) {
        JsonObject me = r.me();
        String realName = r.need("realName", "请输入真实姓名");
        String idCardNo = r.need("idCardNo", "请输入您的身份证号");
        checkIdCard(idCardNo);
        String front = r.need("idCardFrontPic", "请上传身份证正反面照片");
        String back = r.need("idCardBackPic", "请上传身份证正反面照片");
        String addr = r.need("idCardAddr", "请输入您的身份证地址");
        String bankName = r.need("bankName", "请输入开户银行名");
        String card = r.need("bankCardNum", "请输入银行卡号");
        if (!card.matches("\\d{16,19}")) {
            throw new StubServer.Fail("请输入正确的银行卡号");
        }
        String branch = r.need("branchName", "请输入支行名称");
        me.addProperty("realName", realName);
        me.addProperty("idCardNo", idCardNo);
        me.addProperty("idCardFrontPic", front);
        me.addProperty("idCardBackPic", back);
        me.addProperty("idCardAddr", addr);
        me.addProperty("bankName", bankName);
        me.addProperty("bankAccount", card);
        me.addProperty("branchName", branch);
        me.addProperty("auditState", "0");
        return null;
    }

    static void checkIdCard(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) {
            throw new StubServer.Fail("请输入正确的身份证号");
        }
        LocalDate birth;
        try {
            birth = LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (Exception e) {
            throw new StubServer.Fail("请输入正确的身份证号");
        }
        if (birth.plusYears(18).isAfter(LocalDate.now())) {
            throw new StubServer.Fail("该身份证持有人未满18岁周岁，不能认证为平台用户。");
        }
    }

    private static final String[][] PERSON_FIELDS = {
            {"bankName", "请输入开户银行名"}, {"branchName", "请输入支行名称"}, {"bankAccount", "请输入银行卡号"}};
    private static final String[][] FIRM_FIELDS = {
            {"serviceFirmName", "请输入企业全称"}, {"serviceFirmPhone", null}, {"serviceFirmBusLic", "请上传企业营业执照"},
            {"serviceFirmBankName", "请完善银行信息"}, {"serviceFirmBranchName", "请完善银行信息"},
            {"serviceFirmBankAccount", "请完善银行信息"},
            {"firmContact", "请输入企业联系人的真实姓名"}, {"firmContactIdCardNo", "请输入企业联系人的身份证号码"},
            {"firmContactIdCardFrontPic", "请上传身份证正反面照片"}, {"firmContactIdCardBackPic", "请上传身份证正反面照片"},
            {"firmPower", "请上传法人委托书"}};
    private static final String[][] RECEIVER_FIELDS = {
            {"receiveAreaId", "请选择收货地址"}, {"receiveAreaName", "请选择收货地址"}, {"receiveAddress", "请输入详细的地址"},
            {"receiveUser", "请输入收件人姓名"}, {"receivePhone", "请输入收件人的联系电话"}};

    /**
     * The registration forms of a person (userType "1") or a company ("2"): opType "1" saves the
     * form fields sent (each one sent must be filled), opType "2" the receiver address, which
     * completes the application and puts it to audit.
     */
    private Object editForm(Request r, String userType) {
        JsonObject me = r.me();
        String op = r.need("opType", "缺少操作类型");
        String[][] fields = "2".equals(op) ? RECEIVER_FIELDS : "1".equals(userType) ? PERSON_FIELDS : FIRM_FIELDS;
        Map<String, String> values = new LinkedHashMap<>();
        for (String[] f : fields) {
            if (r.params.has(f[0]) || "2".equals(op)) {
                String v = f[1] == null ? r.str(f[0]) : r.need(f[0], f[1]);
                values.put(f[0], v == null ? "" : v);
            }
        }
        if (values.isEmpty()) {
            throw new StubServer.Fail("没有要保存的资料");
        }
        if (values.containsKey("firmContactIdCardNo")) {
            checkIdCard(values.get("firmContactIdCardNo"));
        }
        for (Map.Entry<String, String> e : values.entrySet()) {
            me.addProperty(e.getKey(), e.getValue());
        }
        me.addProperty("userType", userType);
        if ("2".equals(op)) {
            me.addProperty("auditState", "0");
        }
        return null;
    }

    /** The areas as one root whose son holds the provinces, each with its cities and districts. */
    private static Object areas(Store store) {
        JsonObject root = new JsonObject();
        root.addProperty("areaId", "0");
        root.addProperty("areaName", "全国");
        root.add("son", children(store, "0"));
        return root;
    }

    private static JsonArray children(Store store, String parentId) {
        JsonArray son = new JsonArray();
        for (JsonObject a : store.where("areas", a -> parentId.equals(text(a, "parentId")))) {
            JsonObject area = new JsonObject();
            area.addProperty("areaId", text(a, "areaId"));
            area.addProperty("areaName", text(a, "areaName"));
            area.add("son", children(store, text(a, "areaId")));
            son.add(area);
        }
        return son;
    }

    // ---- bank cards ----

    private static String serviceId(Request r) {
        JsonObject me = r.me();
        return me.has("serviceId") ? me.get("serviceId").getAsString() : me.get("userId").getAsString();
    }

    private static List<JsonObject> cards(Store store, String serviceId) {
        return store.where("bankCards", c -> serviceId.equals(text(c, "serviceId")));
    }

    private Object addCard(Store store, Request r) {
        String serviceId = serviceId(r);
        String bankName = r.need("bankName", "请输入开户银行名");
        String card = r.need("bankCardNum", "请输入银行卡号");
        if (!card.matches("\\d{16,19}")) {
            throw new StubServer.Fail("请输入正确的银行卡号");
        }
        String phone = r.need("cellphone", "请输入手机号");
        String sms = r.need("smsCode", "请输入短信验证码");
        List<JsonObject> mine = cards(store, serviceId);
        for (JsonObject c : mine) {
            if (card.equals(text(c, "bankCardNum"))) {
                throw new StubServer.Fail("该银行卡已添加");
            }
        }
        checkSms(store, phone, sms);
        boolean isDefault = mine.isEmpty() || "1".equals(r.str("isDefault"));
        if (isDefault) {
            mine.forEach(c -> c.addProperty("isDefault", "0"));
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", store.newId());
        row.addProperty("serviceId", serviceId);
        row.addProperty("bankName", bankName);
        row.addProperty("bankCardNum", card);
        row.addProperty("cellphone", phone);
        row.addProperty("isDefault", isDefault ? "1" : "0");
        store.table("bankCards").add(row);
        return null;
    }

    private static Object myCards(Store store, Request r) {
        List<JsonObject> mine = cards(store, serviceId(r));
        mine.sort(Comparator.comparing((JsonObject c) -> text(c, "isDefault")).reversed());
        return mine;
    }

    private static JsonObject myCard(Store store, Request r) {
        JsonObject card = store.get("bankCards", "id", r.need("id", "请选择银行卡"), "银行卡不存在");
        if (!serviceId(r).equals(text(card, "serviceId"))) {
            throw new StubServer.Fail("银行卡不存在");
        }
        return card;
    }

    private static Object setDefault(Store store, Request r) {
        JsonObject card = myCard(store, r);
        for (JsonObject c : cards(store, text(card, "serviceId"))) {
            c.addProperty("isDefault", c == card ? "1" : "0");
        }
        return null;
    }

    /** Deletes a card; when it was the default, the first card left becomes the default. */
    private static Object deleteCard(Store store, Request r) {
        JsonObject card = myCard(store, r);
        store.table("bankCards").remove(card);
        List<JsonObject> left = cards(store, text(card, "serviceId"));
        if ("1".equals(text(card, "isDefault")) && !left.isEmpty()) {
            left.get(0).addProperty("isDefault", "1");
        }
        return null;
    }

    // ---- income ----

    /** "yyyy-MM" from month ("yyyy-MM", or 1..12 with year). */
    private static String monthOf(Request r) {
        String month = r.need("month", "请选择月份");
        if (month.matches("\\d{1,2}")) {
            return r.need("year", "请选择年份") + "-" + String.format("%02d", Integer.parseInt(month));
        }
        return month;
    }

    /** My settlements whose time starts with prefix ("yyyy" or "yyyy-MM"), newest first. */
    private static List<JsonObject> incomes(Store store, Request r, String prefix) {
        String serviceId = serviceId(r);
        return store.where("incomes", o -> serviceId.equals(text(o, "serviceId")) && text(o, "settleTime").startsWith(prefix))
                .stream().sorted(Comparator.comparing((JsonObject o) -> text(o, "settleTime")).reversed())
                .collect(Collectors.toList());
    }

    /** The year's months that have settlements, newest first, with their sums (entries come by month). */
    private static Object incomeMonths(Store store, Request r) {
        String year = r.need("year", "请选择年份");
        Map<String, BigDecimal[]> months = new LinkedHashMap<>();
        for (JsonObject o : incomes(store, r, year)) {
            BigDecimal[] sum = months.computeIfAbsent(text(o, "settleTime").substring(0, 7),
                    k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO});
            sum[0] = sum[0].add(new BigDecimal(text(o, "thisRecAmount")));
            sum[1] = sum[1].add(new BigDecimal(text(o, "thisTaxAmount")));
            sum[2] = sum[2].add(new BigDecimal(text(o, "incomeAmount")));
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, BigDecimal[]> e : months.entrySet()) {
            JsonObject m = new JsonObject();
            m.addProperty("month", e.getKey());
            m.addProperty("recAmount", money(e.getValue()[0]));
            m.addProperty("taxAmount", money(e.getValue()[1]));
            m.addProperty("incomeAmount", money(e.getValue()[2]));
            m.add("beanSecondItem", new JsonArray());
            list.add(m);
        }
        return list;
    }

    // ---- tax calculator ----

    /**
     * Withholding tax on each month's labour income (劳务报酬): up to 4000 less 800 is taxable, above
     * it 80%; 20% up to 20000 taxable, 30% less 2000 up to 50000, 40% less 7000 above.
     */
    private static Object calculate(Request r) {
        if (r.body == null || !r.body.isJsonArray()) {
            throw new StubServer.Fail("请填写每月收入");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : r.body.getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            String month = text(in, "month");
            String raw = text(in, "beforeTaxIncome").trim();
            BigDecimal income;
            try {
                income = raw.isEmpty() ? BigDecimal.ZERO : new BigDecimal(raw);
            } catch (NumberFormatException ex) {
                throw new StubServer.Fail(month + "月收入不是数字");
            }
            if (income.signum() < 0) {
                throw new StubServer.Fail(month + "月收入不能为负数");
            }
            BigDecimal taxable = income.compareTo(new BigDecimal("4000")) <= 0
                    ? income.subtract(new BigDecimal("800")).max(BigDecimal.ZERO)
                    : income.multiply(new BigDecimal("0.8"));
            int rate;
            BigDecimal deduction;
            if (taxable.compareTo(new BigDecimal("20000")) <= 0) {
                rate = 20;
                deduction = BigDecimal.ZERO;
            } else if (taxable.compareTo(new BigDecimal("50000")) <= 0) {
                rate = 30;
                deduction = new BigDecimal("2000");
            } else {
                rate = 40;
                deduction = new BigDecimal("7000");
            }
            BigDecimal tax = taxable.multiply(BigDecimal.valueOf(rate)).divide(BigDecimal.valueOf(100)).subtract(deduction);
            JsonObject vo = new JsonObject();
            vo.addProperty("month", month);
            vo.addProperty("beforeTaxIncome", money(income));
            vo.addProperty("taxIncome", money(taxable));
            vo.addProperty("taxRate", rate + "%");
            vo.addProperty("quickDeduction", money(deduction));
            vo.addProperty("tax", money(tax));
            out.add(vo);
        }
        return out;
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
