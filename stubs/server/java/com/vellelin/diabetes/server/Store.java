// Part of the stand-in for the app's backend (stubs/server): the in-memory state and the work
// of every endpoint, each answer computed from the request and the content file.
package com.vellelin.diabetes.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/** The server's state (users, codes, read counts, steps, orders) and its endpoints. */
final class Store {
    private static final String NO_USER = "用户不存在";

    private static final class User {
        final String userId;
        final String phone;
        String targetStep = "8000";
        JsonObject userdata;
        JsonObject userrecipes;
        JsonObject userrecord;
        final TreeMap<LocalDate, Integer> steps = new TreeMap<LocalDate, Integer>();
        Integer number;
        /** Only a confirmed payment would set it, and nothing in the stand-in confirms one. */
        boolean paid;

        User(String userId, String phone) {
            this.userId = userId;
            this.phone = phone;
        }
    }

    private static final class Order {
        final String orderId;
        final String userId;
        final String nextid;

        Order(String orderId, String userId, String nextid) {
            this.orderId = orderId;
            this.userId = userId;
            this.nextid = nextid;
        }
    }

    private final Content content;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> smsCodes = new HashMap<String, String>();
    private final Map<String, User> usersById = new LinkedHashMap<String, User>();
    private final Map<String, User> usersByPhone = new HashMap<String, User>();
    private final Map<String, Integer> readCounts = new HashMap<String, Integer>();
    private final Map<String, Order> orders = new HashMap<String, Order>();
    private int nextUserId = 1;
    private int nextUserdataId = 1;
    private int nextRecipesId = 1;
    private int nextOrderSeq = 1;
    private int nextUserNumber;
    private int lastUserNumber;
    /** The address that the content's image names are served under, on the request's host. */
    private String imageBase;

    Store(Content content) {
        this.content = content;
        for (JsonObject a : content.articles) {
            String count = Content.text(a, "readCount", "0");
            readCounts.put(Content.text(a, "newsId", ""), Integer.valueOf(count.isEmpty() ? "0" : count));
        }
        nextUserNumber = content.firstUserNumber;
        lastUserNumber = 0;
    }

    /**
     * Answers the request to this path (without leading slash) with these parameters; image
     * addresses in the answer start with imageBase.
     */
    synchronized JsonObject handle(String path, JsonObject p, String imageBase) {
        this.imageBase = imageBase;
        if ("Login/sendsms".equals(path)) return sendSms(p);
        if ("Login/loginuser".equals(path)) return login(p);
        if ("news/list".equals(path)) return articles(p, false);
        if ("news/listforphone".equals(path)) return articles(p, true);
        if ("news/get".equals(path)) return article(p);
        if ("banner/list".equals(path)) return withImage(page(content.banners, p), "imageUrl");
        if ("doctor/list".equals(path)) return withImage(page(content.experts, p), "doctorImageurl");
        if ("user/usermessagenew".equals(path)) return userMessageNew(p);
        if ("user/usermessage".equals(path)) return userMessage(p);
        if ("user/userrecord".equals(path)) return userRecord(p);
        if ("user/userrecipes".equals(path)) return userRecipes(p);
        if ("cus/list".equals(path)) return service(p);
        if ("buy/Getstatu".equals(path)) return payStatus(p);
        if ("buy/InsertPayRecord".equals(path)) return payRecord(p);
        if ("buy/InsertPay".equals(path)) return insertPay(p);
        if ("step/getstep".equals(path)) return getStep(p);
        if ("step/insertsteprecord".equals(path)) return insertStep(p);
        if ("step/updatetargetstep".equals(path)) return updateTargetStep(p);
        if ("step/gettime".equals(path)) return StubServer.ok(String.valueOf(System.currentTimeMillis()));
        return StubServer.fail("404", "接口不存在");
    }

    // ---- sign-in ----

    private JsonObject sendSms(JsonObject p) {
        String phone = str(p, "phone");
        if (phone.isEmpty()) {
            return StubServer.fail("400", "请输入手机号");
        }
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return StubServer.ok(null);
    }

    private JsonObject login(JsonObject p) {
        String phone = str(p, "phone");
        if (phone.isEmpty()) {
            return StubServer.fail("400", "请输入手机号");
        }
        String issued = smsCodes.get(phone);
        if (issued == null || !issued.equals(str(p, "code"))) {
            return StubServer.fail("400", "验证码错误");
        }
        smsCodes.remove(phone);
        User user = usersByPhone.get(phone);
        if (user == null) {
            user = new User(String.valueOf(nextUserId++), phone);
            usersById.put(user.userId, user);
            usersByPhone.put(phone, user);
        }
        JsonObject bean = new JsonObject();
        bean.add("userinfo", userinfo(user));
        putCopy(bean, "userdata", user.userdata);
        putCopy(bean, "userrecipes", user.userrecipes);
        putCopy(bean, "userrecord", user.userrecord);
        return StubServer.ok(bean);
    }

    // ---- articles ----

    private JsonObject articles(JsonObject p, boolean recommendedOnly) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject a : content.articles(str(p, "typeName"), recommendedOnly)) {
            out.add(articleBean(a));
        }
        return page(out, p);
    }

    private JsonObject article(JsonObject p) {
        String newsId = str(p, "newsId");
        JsonObject a = content.article(newsId);
        if (newsId.isEmpty() || a == null) {
            return StubServer.fail("404", "文章不存在");
        }
        readCounts.put(newsId, readCounts.get(newsId) + 1);
        return StubServer.ok(articleBean(a));
    }

    private JsonObject articleBean(JsonObject a) {
        String newsId = Content.text(a, "newsId", "");
        JsonObject bean = new JsonObject();
        bean.addProperty("newsId", newsId);
        bean.addProperty("title", Content.text(a, "title", ""));
        bean.addProperty("imageUrl", image(a, "imageUrl"));
        bean.addProperty("readCount", String.valueOf(readCounts.get(newsId)));
        bean.addProperty("contents", Content.text(a, "contents", ""));
        bean.addProperty("createdDate", Content.text(a, "createdDate", ""));
        return bean;
    }

    // ---- profile, risk score, survey, menu ----

    private JsonObject userMessageNew(JsonObject p) {
        User user = usersById.get(str(p, "userId"));
        if (user == null) {
            return StubServer.fail("400", NO_USER);
        }
        JsonObject data = userdataOf(user);
        for (String name : new String[] {"height", "age", "weight", "sex"}) {
            data.addProperty(name, str(p, name));
        }
        return StubServer.ok(data.deepCopy());
    }

    private JsonObject userMessage(JsonObject p) {
        User user = usersById.get(str(p, "userId"));
        if (user == null) {
            return StubServer.fail("400", NO_USER);
        }
        Double age = number(p, "age");
        Double weight = number(p, "weight");
        Double height = number(p, "height");
        Double systolic = number(p, "systolicPressure");
        Double waist = number(p, "theWaist");
        if (age == null || weight == null || height == null || height <= 0 || systolic == null || waist == null) {
            return StubServer.fail("400", "请输入正确的评估信息");
        }
        String sex = str(p, "sex");
        String history = str(p, "diabetesHistory");
        int score = riskScore(age, systolic, weight, height, waist, sex, history);
        JsonObject data = userdataOf(user);
        for (String name : new String[] {"age", "sex", "weight", "height", "systolicPressure",
                "diastolicPressure", "theWaist", "diabetesHistory"}) {
            data.addProperty(name, str(p, name));
        }
        data.addProperty("lastScore", String.valueOf(score));
        return StubServer.ok(data.deepCopy());
    }

    /** The diabetes risk score, by the table that the app's SwitchActivity shows. */
    static int riskScore(double age, double systolic, double weight, double height, double waist,
                         String sex, String history) {
        int score = 0;
        if (age >= 20 && age < 25) score += 0;
        else if (age >= 25 && age < 35) score += 4;
        else if (age >= 35 && age < 40) score += 8;
        else if (age >= 40 && age < 45) score += 11;
        else if (age >= 45 && age < 50) score += 12;
        else if (age >= 50 && age < 55) score += 13;
        else if (age >= 55 && age < 60) score += 15;
        else if (age >= 60 && age < 65) score += 16;
        else if (age >= 65 && age < 75) score += 18;

        if (systolic < 110) score += 0;
        else if (systolic < 120) score += 1;
        else if (systolic < 130) score += 3;
        else if (systolic < 140) score += 6;
        else if (systolic < 150) score += 7;
        else if (systolic < 160) score += 8;
        else score += 10;

        double meters = height / 100.0;
        BigDecimal bmi = BigDecimal.valueOf(weight / (meters * meters)).setScale(1, RoundingMode.HALF_UP);
        if (bmi.compareTo(new BigDecimal("22.0")) < 0) score += 0;
        else if (bmi.compareTo(new BigDecimal("24.0")) < 0) score += 1;
        else if (bmi.compareTo(new BigDecimal("30.0")) < 0) score += 3;
        else score += 5;

        double base = "男".equals(sex) ? 75.0 : 70.0;
        if (waist < base) score += 0;
        else if (waist < base + 5) score += 3;
        else if (waist < base + 10) score += 5;
        else if (waist < base + 15) score += 7;
        else if (waist < base + 20) score += 8;
        else score += 10;

        score += "无".equals(history) ? 0 : 6;
        score += "女".equals(sex) ? 0 : 2;
        return score;
    }

    private JsonObject userRecord(JsonObject p) {
        User user = usersById.get(str(p, "userId"));
        if (user == null) {
            return StubServer.fail("400", NO_USER);
        }
        JsonObject record = new JsonObject();
        record.add("contents", array(p, "contents"));
        user.userrecord = record;
        return StubServer.ok(record.deepCopy());
    }

    private JsonObject userRecipes(JsonObject p) {
        User user = usersById.get(str(p, "userId"));
        if (user == null) {
            return StubServer.fail("400", NO_USER);
        }
        JsonObject menu = new JsonObject();
        menu.addProperty("allHots", str(p, "allHots"));
        menu.addProperty("userrecipesId", String.valueOf(nextRecipesId++));
        menu.add("contents", array(p, "contents"));
        user.userrecipes = menu;
        return StubServer.ok(menu.deepCopy());
    }

    // ---- service and payment ----

    private JsonObject service(JsonObject p) {
        int size = size(p);
        int page = pageIndex(p);
        JsonArray contacts = new JsonArray();
        for (JsonObject s : slice(content.services, page, size)) {
            JsonObject c = new JsonObject();
            c.addProperty("phone", Content.text(s, "phone", ""));
            c.addProperty("wechat", Content.text(s, "wechat", ""));
            c.addProperty("imageUrl", image(s, "imageUrl"));
            contacts.add(c);
        }
        JsonObject list = new JsonObject();
        list.add("content", contacts);
        JsonObject money = new JsonObject();
        money.addProperty("moneydetail", content.price);
        JsonObject bean = new JsonObject();
        bean.add("list", list);
        bean.add("moneydata", money);
        return StubServer.ok(bean);
    }

    private JsonObject payStatus(JsonObject p) {
        User user = usersById.get(str(p, "userId"));
        if (user == null) {
            return StubServer.fail("400", NO_USER);
        }
        if (user.number == null) {
            user.number = nextUserNumber++;
            lastUserNumber = user.number;
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("count", String.valueOf(Math.max(0, content.earlyPlaces - lastUserNumber)));
        bean.addProperty("nextid", String.valueOf(user.number));
        bean.addProperty("showstatu", user.paid ? "1" : "0");
        return StubServer.ok(bean);
    }

    private JsonObject payRecord(JsonObject p) {
        User user = usersById.get(str(p, "userId"));
        if (user == null) {
            return StubServer.fail("400", NO_USER);
        }
        JsonObject bean = new JsonObject();
        if (user.paid) {
            bean.addProperty("showstatu", "1");
            return StubServer.ok(bean);
        }
        String orderId = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date())
                + String.format(Locale.US, "%04d", nextOrderSeq++);
        String nextid = user.number != null ? String.valueOf(user.number) : str(p, "nextid");
        orders.put(orderId, new Order(orderId, user.userId, nextid));
        bean.addProperty("showstatu", "0");
        bean.addProperty("orderId", orderId);
        return StubServer.ok(bean);
    }

    private JsonObject insertPay(JsonObject p) {
        User user = usersById.get(str(p, "userId"));
        if (user == null) {
            return StubServer.fail("400", NO_USER);
        }
        Order order = orders.get(str(p, "orderId"));
        if (order == null || !order.userId.equals(user.userId)) {
            return StubServer.fail("400", "订单不存在");
        }
        String orderString = "out_trade_no=" + enc(order.orderId)
                + "&total_amount=" + enc(content.price)
                + "&subject=" + enc(content.paySubject)
                + "&user_id=" + enc(order.userId)
                + "&user_number=" + enc(order.nextid);
        JsonObject bean = new JsonObject();
        bean.addProperty("orderString", orderString);
        return StubServer.ok(bean);
    }

    // ---- steps ----

    private JsonObject getStep(JsonObject p) {
        User user = usersById.get(str(p, "userId"));
        if (user == null) {
            return StubServer.fail("400", NO_USER);
        }
        LocalDate today = LocalDate.now();
        JsonArray list = new JsonArray();
        for (int back = 0; back < 30; back++) {
            LocalDate day = today.minusDays(back);
            Integer step = user.steps.get(day);
            if (step == null && back > 0) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("createdDate", day + " 00:00:00");
            item.addProperty("step", step == null ? 0 : step);
            list.add(item);
        }
        JsonObject bean = new JsonObject();
        bean.add("list", list);
        return StubServer.ok(bean);
    }

    private JsonObject insertStep(JsonObject p) {
        User user = usersById.get(str(p, "userId"));
        if (user == null) {
            return StubServer.fail("400", NO_USER);
        }
        String step = str(p, "step");
        if (!step.matches("\\d{1,9}")) {
            return StubServer.fail("400", "请输入正确的步数");
        }
        LocalDate today = LocalDate.now();
        int mine = Integer.parseInt(step);
        user.steps.put(today, mine);
        int withRecord = 0;
        int fewer = 0;
        for (User other : usersById.values()) {
            Integer theirs = other.steps.get(today);
            if (theirs != null) {
                withRecord++;
                if (theirs < mine) {
                    fewer++;
                }
            }
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("percentage", String.format(Locale.US, "%.1f%%", 100.0 * fewer / withRecord));
        return StubServer.ok(bean);
    }

    private JsonObject updateTargetStep(JsonObject p) {
        User user = usersById.get(str(p, "userId"));
        if (user == null) {
            return StubServer.fail("400", NO_USER);
        }
        String target = str(p, "targetStep");
        if (!target.matches("\\d{1,9}") || Integer.parseInt(target) == 0) {
            return StubServer.fail("400", "请输入正确的目标步数");
        }
        user.targetStep = String.valueOf(Integer.parseInt(target));
        return StubServer.ok(userinfo(user));
    }

    // ---- helpers ----

    private static JsonObject userinfo(User user) {
        JsonObject info = new JsonObject();
        info.addProperty("userId", user.userId);
        info.addProperty("targetStep", user.targetStep);
        return info;
    }

    private JsonObject userdataOf(User user) {
        if (user.userdata == null) {
            user.userdata = new JsonObject();
            user.userdata.addProperty("userdataId", String.valueOf(nextUserdataId++));
        }
        return user.userdata;
    }

    private static void putCopy(JsonObject target, String name, JsonObject value) {
        if (value != null) {
            target.add(name, value.deepCopy());
        }
    }

    /** The full address of the image that this content item names, or "" when it names none. */
    private String image(JsonObject item, String name) {
        String file = Content.text(item, name, "");
        return file.isEmpty() ? "" : imageBase + file;
    }

    /** Gives each item of a paged list envelope (copies of the content) its image's full address. */
    private JsonObject withImage(JsonObject envelope, String name) {
        for (JsonElement item : envelope.getAsJsonArray("data")) {
            item.getAsJsonObject().addProperty(name, image(item.getAsJsonObject(), name));
        }
        return envelope;
    }

    /** A paged list envelope: page p holds items p*size .. p*size+size-1; total is the last page index. */
    private static JsonObject page(List<JsonObject> items, JsonObject p) {
        int size = size(p);
        JsonArray data = new JsonArray();
        for (JsonObject item : slice(items, pageIndex(p), size)) {
            data.add(item.deepCopy());
        }
        int pages = (items.size() + size - 1) / size;
        return StubServer.okList(data, Math.max(0, pages - 1));
    }

    private static List<JsonObject> slice(List<JsonObject> items, int page, int size) {
        long from = (long) page * size;
        if (from >= items.size()) {
            return new ArrayList<JsonObject>();
        }
        return items.subList((int) from, (int) Math.min(items.size(), from + size));
    }

    private static int pageIndex(JsonObject p) {
        String page = str(p, "page");
        return page.matches("\\d{1,9}") ? Integer.parseInt(page) : 0;
    }

    private static int size(JsonObject p) {
        String size = str(p, "size");
        int n = size.matches("\\d{1,9}") ? Integer.parseInt(size) : 0;
        return n > 0 ? n : 10;
    }

    /** A request value as trimmed text; "" when absent or null. */
    static String str(JsonObject p, String name) {
        JsonElement e = p.get(name);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return (e.isJsonPrimitive() ? e.getAsString() : e.toString()).trim();
    }

    private static Double number(JsonObject p, String name) {
        try {
            double d = Double.parseDouble(str(p, name));
            return Double.isNaN(d) || Double.isInfinite(d) ? null : d;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonArray array(JsonObject p, String name) {
        JsonElement e = p.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
