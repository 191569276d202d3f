package com.evritro.kzhifu.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server (Constant.Base_Url), which is not to be had: a small working
 * replacement on this machine. It keeps users, tokens, WeChat codes, invite codes, regions,
 * feedback, config and the newest version in memory, seeded from stubs/data/seed.json, and computes
 * every answer from the request. Run alone: StubServer [port] (default 8090, the app's base_url).
 */
public class StubServer {

    static final int OK = 200;

    public final JSONObject seed;
    public final JSONArray users;
    public final List<JSONObject> feedback = new ArrayList<>();
    public final Map<String, JSONObject> tokens = new HashMap<>();
    private final HttpServer http;

    public StubServer(int port) throws Exception {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        users = seed.getJSONArray("users");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090).start();
        System.out.println("stub server at " + server.url());
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public JSONObject user(String key, Object value) {
        for (int i = 0; i < users.size(); i++) {
            if (value != null && value.toString().equals(users.getJSONObject(i).getString(key))) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    private String issueToken(JSONObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    private void handle(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            byte[] body;
            String type = "application/json; charset=utf-8";
            if (path.startsWith("page/")) {
                body = ("<html><body><h1>" + path.substring(5) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else if (path.startsWith("img/")) {
                body = png(path.hashCode());
                type = "image/png";
            } else if (path.startsWith("apk/")) {
                body = apk();
                type = "application/vnd.android.package-archive";
            } else {
                Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                JSONObject answer;
                synchronized (this) {
                    answer = answer(path, form, host);
                }
                body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            exchange.close();
        }
    }

    private static Map<String, String> form(String body) throws Exception {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    static JSONObject result(int code, String msg, Object data) {
        JSONObject result = new JSONObject();
        result.put("code", code);
        result.put("msg", msg);
        result.put("data", data);
        return result;
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private JSONObject answer(String path, Map<String, String> form, String host) {
        switch (path) {
            case "api/login": {
                if (empty(form.get("phone")) || empty(form.get("password"))) return result(101, "手机号和密码不能为空", null);
                JSONObject user = user("phone", form.get("phone"));
                if (user == null || !form.get("password").equals(user.getString("password"))) {
                    return result(102, "手机号或密码错误", null);
                }
                return result(OK, "登录成功", issueToken(user));
            }
            case "api/loginByWechat": {
                if (empty(form.get("code"))) return result(101, "授权码不能为空", null);
                String openId = seed.getJSONObject("wechatCodes").getString(form.get("code"));
                if (openId == null) return result(103, "微信授权已失效，请重试", null);
                JSONObject user = user("openId", openId);
                return user == null ? result(112, "请绑定手机号", openId) : result(OK, "登录成功", issueToken(user));
            }
            case "api/bindPhone":
                return bindPhone(form);
            case "api/config": {
                JSONObject config = (JSONObject) seed.getJSONObject("config").clone();
                config.put("floatIcon", host + "img/float.png");
                return result(OK, "", config);
            }
            case "other/version": {
                JSONObject version = (JSONObject) seed.getJSONObject("version").clone();
                version.put("url", host + "apk/kzhifu_" + version.getIntValue("versionCode") + ".apk");
                return result(OK, "", version);
            }
            default:
        }
        JSONObject user = tokens.get(form.get("token"));
        if (user == null) return result(401, "登录已过期，请重新登录", null);
        switch (path) {
            case "api/userInfo":
                return result(OK, "", userInfo(user, host));
            case "api/notification": {
                JSONObject notification = (JSONObject) seed.getJSONObject("notification").clone();
                notification.put("bannerImage", host + "img/banner.png");
                notification.put("bannerUrl", host + "page/banner");
                return result(OK, "", notification);
            }
            case "api/floatIcon": {
                JSONObject icon = new JSONObject();
                icon.put("icon", host + "img/shareActivity.png");
                icon.put("url", host + "page/shareActivity");
                return result(OK, "", icon);
            }
            case "api/inviteCode": {
                if (empty(form.get("code"))) return result(101, "请输入邀请码", null);
                JSONObject master = user("inviteCode", form.get("code").trim());
                if (master == null) return result(106, "邀请码不存在", null);
                if (master == user) return result(107, "不能填写自己的邀请码", null);
                if (user.containsKey("inviterId")) return result(108, "已填写过邀请码", null);
                user.put("inviterId", master.getIntValue("id"));
                user.put("invitedOn", LocalDate.now().toString());
                return result(OK, "填写成功", null);
            }
            case "api/descInfo": {
                JSONArray items = new JSONArray();
                for (JSONObject apprentice : apprentices(user)) {
                    JSONObject item = new JSONObject();
                    item.put("nick", apprentice.getString("nick"));
                    item.put("phone", apprentice.getString("phone"));
                    item.put("time", apprentice.getString("invitedOn"));
                    item.put("valid", valid(apprentice));
                    items.add(item);
                }
                JSONObject data = new JSONObject();
                data.put("items", items);
                data.put("totalDesc", items.size());
                data.put("validDesc", validCount(user));
                return result(OK, "", data);
            }
            case "api/allCity": {
                JSONObject data = new JSONObject();
                data.put("current", region(seed.getJSONArray("regions"), user.getString("regionUri")));
                data.put("all", seed.getJSONArray("regions"));
                return result(OK, "", data);
            }
            case "api/updateCity": {
                JSONObject region = region(seed.getJSONArray("regions"), form.get("uri"));
                if (region == null || region.containsKey("subs")) return result(109, "请选择城市", null);
                user.put("regionUri", region.getString("uri"));
                return result(OK, "更新成功", null);
            }
            case "other/feedback": {
                if (empty(form.get("content")) && empty(form.get("pic1")) && empty(form.get("pic2")) && empty(form.get("pic3"))) {
                    return result(101, "反馈内容不能为空", null);
                }
                JSONObject kept = new JSONObject(new HashMap<String, Object>(form));
                kept.remove("token");
                kept.put("userId", user.getIntValue("id"));
                feedback.add(kept);
                return result(OK, "提交成功", null);
            }
            default:
                return result(404, "未知接口 " + path, null);
        }
    }

    /**
     * With a token the phone goes to that user; with an openId it goes to the user of that phone
     * (password checked) or to a new user.
     */
    private JSONObject bindPhone(Map<String, String> form) {
        String phone = form.get("phone");
        String password = form.get("password");
        if (empty(phone) || empty(password)) return result(101, "手机号和密码不能为空", null);
        JSONObject owner = user("phone", phone);
        JSONObject user = tokens.get(form.get("token"));
        if (user != null) {
            if (owner != null && owner != user) return result(104, "该手机号已被绑定", null);
        } else if (empty(form.get("openId"))) {
            return result(105, "缺少微信信息，请重新登录", null);
        } else if (owner != null) {
            if (!password.equals(owner.getString("password"))) return result(102, "手机号或密码错误", null);
            if (owner.containsKey("openId")) return result(104, "该手机号已被绑定", null);
            user = owner;
        } else {
            user = new JSONObject();
            user.put("id", users.size() + 1);
            user.put("nick", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            user.put("inviteCode", "K" + (1000 + users.size() + 1));
            user.put("balance", "0.00");
            user.put("todayEarn", "0.00");
            user.put("withdrawCount", 0);
            user.put("registered", LocalDate.now().toString());
            user.put("regionUri", "bj");
            users.add(user);
        }
        if (!empty(form.get("openId"))) user.put("openId", form.get("openId"));
        user.put("phone", phone);
        user.put("password", password);
        return result(OK, "绑定成功", issueToken(user));
    }

    private List<JSONObject> apprentices(JSONObject master) {
        List<JSONObject> apprentices = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) {
            JSONObject user = users.getJSONObject(i);
            if (master.getInteger("id").equals(user.getInteger("inviterId"))) apprentices.add(user);
        }
        return apprentices;
    }

    /**
     * An apprentice is valid once a phone is bound.
     */
    private static boolean valid(JSONObject user) {
        return !empty(user.getString("phone"));
    }

    private int validCount(JSONObject master) {
        int valid = 0;
        for (JSONObject apprentice : apprentices(master)) {
            if (valid(apprentice)) valid++;
        }
        return valid;
    }

    private JSONObject userInfo(JSONObject user, String host) {
        List<JSONObject> apprentices = apprentices(user);
        int valid = validCount(user);
        int descDesc = 0;
        int today = 0;
        for (JSONObject apprentice : apprentices) {
            descDesc += apprentices(apprentice).size();
            if (LocalDate.now().toString().equals(apprentice.getString("invitedOn"))) today++;
        }
        double perValid = seed.getDoubleValue("awardPerValid");
        double perDescDesc = seed.getDoubleValue("awardPerDescDesc");
        String code = user.getString("inviteCode");
        JSONObject master = user.containsKey("inviterId") ? user("id", user.get("inviterId")) : null;
        JSONObject info = new JSONObject();
        info.put("nick", user.getString("nick"));
        info.put("phone", user.getString("phone"));
        info.put("avatar", host + "img/avatar" + user.getString("id") + ".png");
        info.put("hasInviter", master != null);
        info.put("shifuId", master == null ? null : master.getString("id"));
        info.put("inviteCode", code);
        info.put("inviteUrl", host + "page/invite?code=" + code);
        info.put("todayEarn", user.getString("todayEarn"));
        info.put("balance", user.getString("balance"));
        info.put("withdrawCount", user.getIntValue("withdrawCount"));
        info.put("validDesc", valid);
        info.put("totalDesc", apprentices.size());
        info.put("descDesc", descDesc);
        info.put("todayDesc", today);
        info.put("incomeFromDesc", money(valid * perValid));
        info.put("incomeFromDescDesc", money(descDesc * perDescDesc));
        info.put("descIncome", money(today * perValid));
        info.put("totalDescIncome", money(valid * perValid + descDesc * perDescDesc));
        info.put("shareMoney", money(perValid));
        info.put("awardPerValid", "每位有效徒弟奖励" + money(perValid) + "元");
        info.put("level", "LV" + (1 + valid / 5));
        info.put("shareLevel", "师傅等级 LV" + (1 + apprentices.size() / 5));
        info.put("registerDay", ChronoUnit.DAYS.between(LocalDate.parse(user.getString("registered")), LocalDate.now()) + 1);
        info.put("shareTips", String.format(seed.getString("shareTips"), money(perValid)));
        info.put("inviteTips", String.format(seed.getString("inviteTips"), apprentices.size()));
        info.put("ruleDetail", String.format(seed.getString("ruleDetail"), money(perValid), money(perDescDesc)));
        JSONArray docs = new JSONArray();
        for (Object doc : seed.getJSONArray("docs")) docs.add(String.format(doc.toString(), code));
        info.put("docs", docs);
        return info;
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }

    private static JSONObject region(JSONArray regions, String uri) {
        if (regions == null) return null;
        for (int i = 0; i < regions.size(); i++) {
            JSONObject region = regions.getJSONObject(i);
            JSONObject found = region.getString("uri").equals(uri) ? region : region(region.getJSONArray("subs"), uri);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * A plain one-colour picture, its colour taken from the name.
     */
    private static byte[] png(int seed) throws Exception {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(seed).getRGB();
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * The newest version's package: a zip that names its version.
     */
    private byte[] apk() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            // The package holds only this one entry, written as plain text. A real Android package
            // carries a compiled binary manifest, code and a signature, so Android's package
            // installer would not accept this file.
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("versionCode=" + seed.getJSONObject("version").getIntValue("versionCode")).getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }
}
