/*
 * Stand-in for the farm cloud the app calls (the "api.php?s=/…" server and "api/advice"). The real
 * server and the farm controllers behind it are out of reach, so this small HTTP server answers the
 * same requests on a loopback port. Its state lives in memory, loaded from farm-cloud-data.json
 * beside this file; the controllers' readings are simulated, deterministic in (sn, time).
 *
 * Every answer: {"code": 200, "message": "…", "data": …}; a failure has another code and a Chinese
 * message the screens show.
 *
 * ssdata's data (code 200), the shape JsonParseUtil.parseJsonObjectToNewHjxxList reads:
 *   {"gettime": "yyyy-MM-dd HH:mm:ss",
 *    "items": [{"itemtype": "21", "itemname": "wd1", "itemval": "21.5", "itemattr": ""}, …]}
 *   itemtype "21" house sensor, "22" outdoor sensor, "23" water meter, "31" on/off device,
 *   "32" device with a level (a variable fan's airflow in m³/h, an inlet's or baffle's opening in
 *   %); itemval is always text; itemattr is the fan type (FanCons "1", "2", "3") for fj*, else "".
 */
package com.zenvivia.farmcloud;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FarmCloudServer {

    private static final String DATA_PATH = "stubs/com/zenvivia/farmcloud/farm-cloud-data.json";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter DAY_IN = DateTimeFormatter.ofPattern("y-M-d");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    /** History and report rows: one sample every 30 minutes. */
    private static final int SAMPLE_MINUTES = 30;
    private static final int PAGE_SIZE = 10;
    private static final long CODE_TTL_MS = 10 * 60 * 1000L;
    /** historychart's macname → the sensor key prefix it charts. */
    private static final Map<String, String> MAC_PREFIX = new HashMap<>();

    static {
        for (String m : Arrays.asList("wd", "sd", "fy", "gzqd", "kqzl", "co2", "yl", "swwd", "swsd")) {
            MAC_PREFIX.put(m, m);
        }
        MAC_PREFIX.put("sbll", "sb");
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Data data;
    /** phone → {code, issued millis} */
    private final Map<String, String[]> phoneCodes = new HashMap<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private long quoteSeq;
    private HttpServer http;

    // ---- stored state (the data file's shape) ----

    static class Data {
        List<User> users = new ArrayList<>();
        List<Farm> farms = new ArrayList<>();
        List<FaultClass> faultClasses = new ArrayList<>();
        List<Maker> makers = new ArrayList<>();
        List<Quote> prices = new ArrayList<>();
        List<WebLogin> webLogins = new ArrayList<>();
    }

    static class User {
        String username, password, farmid, phone;
    }

    static class Farm {
        String farmid, farmname, province, city, district, address;
        List<House> houses = new ArrayList<>();
    }

    /**
     * A house and its controller: sensor keys, one fan-type char per fan, other device keys. A flock
     * was placed on "placed" and is replaced every "cycle" days (0: never); "placed" empty: no flock.
     */
    static class House {
        String housename, sn, modelname, placed;
        int cycle, offlineHours;
        List<String> sensors = new ArrayList<>();
        String fans = "";
        List<String> devices = new ArrayList<>();
        List<String> unplugged = new ArrayList<>();
    }

    static class FaultClass {
        String id, classname, remark;
        List<Question> questions = new ArrayList<>();
    }

    static class Question {
        String title, content;
    }

    static class Maker {
        String ffid, fname, fsheng, fshi, fxian;
        List<Case> cases = new ArrayList<>();
    }

    static class Case {
        String fname, fsheng, fshi, fxian;
    }

    static class Quote {
        String farmid, cdate;
        double eggprice, ttjprice;
        long seq;
    }

    static class WebLogin {
        String code, authorizedBy;
    }

    // ---- start / stop and the accessors tests use ----

    private FarmCloudServer(Data data) {
        this.data = data;
        for (Quote q : data.prices) {
            q.seq = ++quoteSeq;
        }
    }

    /** Loads the starting data and serves it on 127.0.0.1:port (0 picks a free port). */
    public static FarmCloudServer start(int port) {
        try (Reader reader = openData()) {
            FarmCloudServer server = new FarmCloudServer(new Gson().fromJson(reader, Data.class));
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            server.http.createContext("/", server::handle);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Reader openData() throws IOException {
        String path = System.getProperty("znfarm.cloud_data", DATA_PATH);
        File file = new File(path);
        if (file.isFile()) {
            return new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8);
        }
        InputStream in = FarmCloudServer.class.getResourceAsStream("farm-cloud-data.json");
        if (in == null) {
            throw new FileNotFoundException(path);
        }
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The verification code last sent to this phone (the SMS gateway stand-in), or null. */
    public synchronized String lastVerificationCode(String phone) {
        String[] sent = phoneCodes.get(phone);
        return sent == null ? null : sent[0];
    }

    /** The stored feedback, oldest first: content, contact_info, time. */
    public synchronized List<Map<String, String>> feedback() {
        return new ArrayList<>(feedback);
    }

    /** A new pending web-login code, as the web page's QR code would show it. */
    public synchronized String createWebLoginCode() {
        WebLogin w = new WebLogin();
        w.code = "ZNW-" + Long.toString(1_000_000_000L + random.nextInt(1_000_000_000), 36).toUpperCase(Locale.ROOT);
        w.authorizedBy = "";
        data.webLogins.add(w);
        return w.code;
    }

    public synchronized boolean isWebLoginAuthorized(String code) {
        WebLogin w = webLogin(code);
        return w != null && !isBlank(w.authorizedBy);
    }

    public static void main(String[] args) throws InterruptedException {
        FarmCloudServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("farm cloud stand-in: " + server.baseUrl());
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        Map<String, Object> reply;
        try {
            Map<String, String> p = params(ex);
            String path = ex.getRequestURI().getPath();
            String route = path.endsWith("/api/advice") ? "advice"
                    : path.endsWith("/api.php") ? p.getOrDefault("s", "") : path;
            synchronized (this) {
                reply = route(route, p);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = fail(500, "服务器内部错误");
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query parameters plus, for a form post, the body's fields. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        decodeInto(p, ex.getRequestURI().getRawQuery());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(body);
        decodeInto(p, body.toString(StandardCharsets.UTF_8));
        return p;
    }

    private static void decodeInto(Map<String, String> p, String encoded) {
        if (isBlank(encoded)) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> route(String route, Map<String, String> p) {
        switch (route) {
            case "/login/dologin": return login(p);
            case "/index/checkcodeReg": return checkcodeReg(p);
            case "/index/reg": return register(p);
            case "/index/savepassword": return savePassword(p);
            case "/login/postCodeLogin": return postCodeLogin(p);
            case "/index/jiankongmain": return jiankongmain(p);
            case "/index/ssdata": return ssdata(p);
            case "/index/historychart": return historychart(p);
            case "/index/report": return report(p);
            case "/index/fault": return faultClasses();
            case "/index/faultlist": return faultList(p);
            case "/index/faultrs": return faultSearch(p);
            case "/index/pricelist": return priceList(p);
            case "/index/mypricesave": return savePrice(p);
            case "/index/facturerInfo": return makers();
            case "/index/fcaseInfo": return makerCases(p);
            case "advice": return advice(p);
            default: return fail(404, "接口不存在");
        }
    }

    private static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> fail(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", null);
        return m;
    }

    // ---- accounts ----

    private Map<String, Object> login(Map<String, String> p) {
        String username = p.get("username");
        String password = p.get("password");
        if (isBlank(username) || isBlank(password)) {
            return fail(400, "请输入用户名和密码");
        }
        User u = user(username);
        if (u == null || !password.equals(u.password)) {
            return fail(401, "用户名或密码错误");
        }
        Farm f = farm(u.farmid);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("username", u.username);
        d.put("farmid", u.farmid);
        d.put("farmname", f == null ? "" : f.farmname);
        return ok("登录成功", d);
    }

    private Map<String, Object> checkcodeReg(Map<String, String> p) {
        String tel = p.getOrDefault("tel", "").trim();
        if (!tel.matches("1[3-9]\\d{9}")) {
            return fail(400, "手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        phoneCodes.put(tel, new String[]{code, String.valueOf(System.currentTimeMillis())});
        System.out.println("[farm cloud SMS] " + tel + " 验证码 " + code);
        return ok("验证码已发送", null);
    }

    private Map<String, Object> register(Map<String, String> p) {
        String username = p.getOrDefault("username", "").trim();
        String phone = p.getOrDefault("phone", "").trim();
        String password = p.getOrDefault("password", "");
        String farmName = p.getOrDefault("farm_name", "").trim();
        if (username.isEmpty() || phone.isEmpty() || password.isEmpty() || farmName.isEmpty()) {
            return fail(400, "请填写完整的注册信息");
        }
        String[] sent = phoneCodes.get(phone);
        if (sent == null) {
            return fail(400, "请先获取验证码");
        }
        if (System.currentTimeMillis() - Long.parseLong(sent[1]) > CODE_TTL_MS) {
            return fail(400, "验证码已过期，请重新获取");
        }
        if (!sent[0].equals(p.getOrDefault("fcode", "").trim())) {
            return fail(400, "验证码错误");
        }
        if (user(username) != null) {
            return fail(409, "用户名已存在");
        }
        phoneCodes.remove(phone);
        Farm f = new Farm();
        int max = 0;
        for (Farm other : data.farms) {
            max = Math.max(max, Integer.parseInt(other.farmid));
        }
        f.farmid = String.valueOf(max + 1);
        f.farmname = farmName;
        f.province = p.getOrDefault("province", "");
        f.city = p.getOrDefault("city", "");
        f.district = p.getOrDefault("district", "");
        f.address = p.getOrDefault("address", "");
        data.farms.add(f);
        User u = new User();
        u.username = username;
        u.password = password;
        u.farmid = f.farmid;
        u.phone = phone;
        data.users.add(u);
        return ok("注册成功", null);
    }

    private Map<String, Object> savePassword(Map<String, String> p) {
        User u = user(p.get("id"));
        if (u == null) {
            return fail(404, "用户不存在");
        }
        if (!u.password.equals(p.get("oldpassword"))) {
            return fail(401, "原密码错误");
        }
        String newPassword = p.getOrDefault("newpassword", "");
        if (newPassword.length() < 4) {
            return fail(400, "新密码至少4位");
        }
        u.password = newPassword;
        return ok("密码修改成功", null);
    }

    private Map<String, Object> postCodeLogin(Map<String, String> p) {
        WebLogin w = webLogin(p.get("code"));
        if (w == null) {
            return fail(404, "二维码无效或已过期");
        }
        if (!isBlank(w.authorizedBy)) {
            return fail(409, "该二维码已使用");
        }
        User u = user(p.get("username"));
        if (u == null) {
            return fail(401, "请先登录");
        }
        w.authorizedBy = u.username;
        return ok("授权登录成功", null);
    }

    // ---- houses and readings ----

    private Map<String, Object> jiankongmain(Map<String, String> p) {
        Farm f = farm(p.get("farmid"));
        List<Map<String, Object>> rows = new ArrayList<>();
        LocalDateTime now = now();
        for (House h : f == null ? Collections.<House>emptyList() : f.houses) {
            LocalDateTime seen = lastSeen(h, now);
            Integer age = dayAge(h, now.toLocalDate());
            double avg = averageOf(sample(h, seen), keysWithPrefix(h, "wd"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("housename", h.housename);
            row.put("sn", h.sn);
            row.put("online", seen.plusMinutes(5).isAfter(now)
                    ? "<font color='green'>在线</font>" : "<font color='red'>离线</font>");
            row.put("dayage", age == null ? "" : String.valueOf(age));
            row.put("pjwd", Double.isNaN(avg) ? "" : one(avg));
            row.put("modelname", h.modelname);
            rows.add(row);
        }
        return ok(rows.isEmpty() ? "未找到鸡舍数据" : "获取成功", rows);
    }

    private Map<String, Object> ssdata(Map<String, String> p) {
        House h = house(p.get("sn"));
        if (h == null) {
            return fail(404, "设备不存在");
        }
        LocalDateTime t = lastSeen(h, now());
        Map<String, Double> v = sample(h, t);
        List<Map<String, String>> items = new ArrayList<>();
        for (String key : h.sensors) {
            String type = key.startsWith("sw") ? "22" : key.startsWith("sb") ? "23" : "21";
            items.add(item(type, key, format(key, v.get(key)), ""));
        }
        for (String key : devices(h)) {
            String val = h.unplugged.contains(key) ? "255" : stateOf(h, key, v);
            boolean level = key.startsWith("xc") || key.startsWith("dfb")
                    || (key.startsWith("fj") && fanType(h, key) != '1');
            items.add(item(level ? "32" : "31", key, val, key.startsWith("fj") ? String.valueOf(fanType(h, key)) : ""));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("gettime", t.format(STAMP));
        d.put("items", items);
        return ok("获取成功", d);
    }

    private static Map<String, String> item(String type, String name, String val, String attr) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("itemtype", type);
        m.put("itemname", name);
        m.put("itemval", val);
        m.put("itemattr", attr);
        return m;
    }

    private Map<String, Object> historychart(Map<String, String> p) {
        House h = house(p.get("sn"));
        if (h == null) {
            return fail(404, "设备不存在");
        }
        LocalDate day = parseDay(p.get("cdate"));
        if (day == null) {
            return fail(400, "日期格式不正确");
        }
        String macname = p.getOrDefault("macname", "");
        String prefix = MAC_PREFIX.get(macname);
        if (prefix == null) {
            return fail(400, "未知的监测项目");
        }
        List<String> keys = keysWithPrefix(h, prefix);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (LocalDateTime t : samples(h, day)) {
            Map<String, Double> v = sample(h, t);
            Map<String, Object> row = new LinkedHashMap<>();
            for (String key : keys) {
                row.put(key, Math.round(macname.equals("sbll") ? flowRate(h, t) : v.get(key)));
            }
            row.put("time", t.format(HM));
            rows.add(row);
        }
        if (keys.isEmpty()) {
            rows.clear();
        }
        return ok(keys.isEmpty() ? "该鸡舍没有此项监测" : rows.isEmpty() ? "当日暂无数据" : "获取成功", rows);
    }

    /** One row per house: that day's day/night extremes, largest sensor spread, CO2 and air-quality maxima. */
    private Map<String, Object> report(Map<String, String> p) {
        LocalDate day = parseDay(p.get("cdate"));
        if (day == null) {
            return fail(400, "日期格式不正确");
        }
        Farm f = farm(p.get("farmid"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (House h : f == null ? Collections.<House>emptyList() : f.houses) {
            List<LocalDateTime> times = samples(h, day);
            if (times.isEmpty()) {
                continue;
            }
            List<String> wd = keysWithPrefix(h, "wd");
            Extreme avgMax = new Extreme(), avgMin = new Extreme(), spread = new Extreme();
            Extreme co2 = new Extreme(), kqzl = new Extreme();
            double spreadHi = Double.NaN, spreadLo = Double.NaN;
            for (LocalDateTime t : times) {
                Map<String, Double> v = sample(h, t);
                String hm = t.format(HM);
                if (!wd.isEmpty()) {
                    double hi = -Double.MAX_VALUE, lo = Double.MAX_VALUE;
                    for (String key : wd) {
                        double x = round1(v.get(key));
                        hi = Math.max(hi, x);
                        lo = Math.min(lo, x);
                    }
                    double avg = round1(averageOf(v, wd));
                    avgMax.offer(avg, hm);
                    avgMin.offer(-avg, hm);
                    if (spread.offer(round1(hi - lo), hm)) {
                        spreadHi = hi;
                        spreadLo = lo;
                    }
                }
                for (String key : keysWithPrefix(h, "co2")) {
                    co2.offer(Math.round(v.get(key)), hm);
                }
                for (String key : keysWithPrefix(h, "kqzl")) {
                    kqzl.offer(Math.round(v.get(key)), hm);
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("housename", h.housename);
            row.put("zywddiff", avgMax.has() ? one(round1(avgMax.value + avgMin.value)) : "--");
            row.put("zywdmax", avgMax.has() ? one(avgMax.value) : "--");
            row.put("zywdmaxtime", avgMax.time);
            row.put("zywdmin", avgMin.has() ? one(-avgMin.value) : "--");
            row.put("zywdmintime", avgMin.time);
            row.put("timewddiff", spread.has() ? one(spread.value) : "--");
            row.put("timewdmax", spread.has() ? one(spreadHi) : "--");
            row.put("timewdmin", spread.has() ? one(spreadLo) : "--");
            row.put("timewdtime", spread.time);
            row.put("co2max", co2.has() ? String.valueOf((long) co2.value) : "--");
            row.put("co2time", co2.time);
            row.put("kqzlmax", kqzl.has() ? String.valueOf((long) kqzl.value) : "--");
            row.put("kqzltime", kqzl.time);
            rows.add(row);
        }
        return ok(rows.isEmpty() ? "当日暂无数据" : "获取成功", rows);
    }

    /** The largest value offered and the time it was first seen. */
    private static final class Extreme {
        double value = Double.NaN;
        String time = "";

        boolean offer(double x, String at) {
            if (Double.isNaN(value) || x > value) {
                value = x;
                time = at;
                return true;
            }
            return false;
        }

        boolean has() {
            return !Double.isNaN(value);
        }
    }

    // ---- fault help, prices, makers, feedback ----

    private Map<String, Object> faultClasses() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (FaultClass c : data.faultClasses) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", c.id);
            row.put("classname", c.classname);
            row.put("remark", c.remark);
            rows.add(row);
        }
        return ok("获取成功", rows);
    }

    private Map<String, Object> faultList(Map<String, String> p) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (FaultClass c : data.faultClasses) {
            if (c.id.equals(p.get("id"))) {
                for (Question q : c.questions) {
                    rows.add(question(q));
                }
            }
        }
        return ok(rows.isEmpty() ? "该分类下暂无问题" : "获取成功", rows);
    }

    private Map<String, Object> faultSearch(Map<String, String> p) {
        String text = p.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (FaultClass c : data.faultClasses) {
            for (Question q : c.questions) {
                String plain = (q.title + " " + q.content.replaceAll("<[^>]*>", "")).toLowerCase(Locale.ROOT);
                if (plain.contains(text)) {
                    rows.add(question(q));
                }
            }
        }
        return ok(rows.isEmpty() ? "未找到相关问题" : "获取成功", rows);
    }

    /**
     * The content goes out HTML-escaped, as the screens expect ("&lt;p&gt;…"): brackets and quotes
     * only, the four entities the screens turn back; an '&' goes out as it is.
     */
    private static Map<String, Object> question(Question q) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("title", q.title);
        row.put("content", q.content.replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;"));
        return row;
    }

    private Map<String, Object> priceList(Map<String, String> p) {
        int page;
        try {
            page = Integer.parseInt(p.getOrDefault("page", "1").trim());
        } catch (NumberFormatException e) {
            return fail(400, "页码不正确");
        }
        if (page < 1) {
            return fail(400, "页码不正确");
        }
        List<Quote> sorted = new ArrayList<>(data.prices);
        sorted.sort(Comparator.comparing((Quote q) -> q.cdate).thenComparingLong(q -> q.seq).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(sorted.size(), page * PAGE_SIZE); i++) {
            Quote q = sorted.get(i);
            Farm f = farm(q.farmid);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("eggprice", String.format(Locale.US, "%.2f", q.eggprice));
            row.put("ttjprice", String.format(Locale.US, "%.2f", q.ttjprice));
            row.put("xian", f == null ? "" : f.district);
            row.put("farmname", f == null ? "" : f.farmname);
            row.put("cdate", q.cdate);
            rows.add(row);
        }
        return ok(rows.isEmpty() ? "没有更多了" : "获取成功", rows);
    }

    private Map<String, Object> savePrice(Map<String, String> p) {
        Farm f = farm(p.get("farmid"));
        if (f == null) {
            return fail(404, "鸡场不存在");
        }
        double egg, ttj;
        try {
            egg = Double.parseDouble(p.getOrDefault("eggprice", "").trim());
            ttj = Double.parseDouble(p.getOrDefault("ttjprice", "").trim());
        } catch (NumberFormatException e) {
            return fail(400, "价格格式不正确");
        }
        if (!(egg > 0 && egg < 100 && ttj > 0 && ttj < 100)) {
            return fail(400, "价格格式不正确");
        }
        String today = LocalDate.now().format(DAY);
        data.prices.removeIf(q -> q.farmid.equals(f.farmid) && q.cdate.equals(today));
        Quote q = new Quote();
        q.farmid = f.farmid;
        q.cdate = today;
        q.eggprice = egg;
        q.ttjprice = ttj;
        q.seq = ++quoteSeq;
        data.prices.add(q);
        return ok("报价成功", null);
    }

    private Map<String, Object> makers() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Maker m : data.makers) {
            Map<String, Object> row = maker(m, m.fname, m.fsheng, m.fshi, m.fxian);
            row.put("fnum", String.valueOf(m.cases.size()));
            rows.add(row);
        }
        return ok("获取成功", rows);
    }

    private Map<String, Object> makerCases(Map<String, String> p) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Maker m : data.makers) {
            if (m.ffid.equals(p.get("ffid"))) {
                for (Case c : m.cases) {
                    rows.add(maker(m, c.fname, c.fsheng, c.fshi, c.fxian));
                }
            }
        }
        return ok(rows.isEmpty() ? "暂无案例" : "获取成功", rows);
    }

    private static Map<String, Object> maker(Maker m, String name, String sheng, String shi, String xian) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ffid", m.ffid);
        row.put("fname", name);
        row.put("fsheng", sheng);
        row.put("fshi", shi);
        row.put("fxian", xian);
        return row;
    }

    private Map<String, Object> advice(Map<String, String> p) {
        String content = p.getOrDefault("content", "").trim();
        if (content.isEmpty()) {
            return fail(400, "意见内容不能为空");
        }
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("content", content);
        entry.put("contact_info", p.getOrDefault("contact_info", "").trim());
        entry.put("time", now().format(STAMP));
        feedback.add(entry);
        return ok("提交成功", null);
    }

    // ---- the controllers' simulated readings, deterministic in (sn, time) ----

    private static LocalDateTime now() {
        return LocalDateTime.now().withSecond(0).withNano(0);
    }

    /** A controller reports every minute; an offline one stopped offlineHours ago. */
    private static LocalDateTime lastSeen(House h, LocalDateTime now) {
        return now.minusHours(h.offlineHours);
    }

    /** The day's sample times (every 30 minutes) up to the controller's last report. */
    private static List<LocalDateTime> samples(House h, LocalDate day) {
        LocalDateTime seen = lastSeen(h, now());
        List<LocalDateTime> times = new ArrayList<>();
        for (LocalDateTime t = day.atStartOfDay(); t.toLocalDate().equals(day) && !t.isAfter(seen);
                t = t.plusMinutes(SAMPLE_MINUTES)) {
            times.add(t);
        }
        return times;
    }

    /** The flock's day age (day 1 = placement day), or null for an empty house. */
    private static Integer dayAge(House h, LocalDate day) {
        if (isBlank(h.placed)) {
            return null;
        }
        long days = day.toEpochDay() - LocalDate.parse(h.placed).toEpochDay();
        if (days < 0) {
            return null;
        }
        return (int) (h.cycle > 0 ? days % h.cycle : days) + 1;
    }

    /** Every sensor of the house at time t, plus "_avg", "_target", "_out", "_fans" used by the devices. */
    private static Map<String, Double> sample(House h, LocalDateTime t) {
        double hour = t.getHour() + t.getMinute() / 60.0;
        double daily = Math.sin(2 * Math.PI * (hour - 9) / 24);
        long minute = t.toEpochSecond(ZoneOffset.UTC) / 60;
        double out = 14 - 11 * Math.cos(2 * Math.PI * (t.getDayOfYear() - 15) / 365.0) + 5 * daily
                + 1.5 * wave(h.sn, "out", minute);
        Integer age = dayAge(h, t.toLocalDate());
        double target = age == null ? 0.6 * out + 6 : Math.max(21, 33 - 0.35 * (age - 1));
        double avg = target + 0.8 * unit(h.sn, "house", 0) + 0.06 * (out - 14) + 1.0 * daily
                + 0.4 * wave(h.sn, "wd", minute);
        int fanCount = h.fans.length();
        int fansOn = fanCount == 0 ? 0 : (int) Math.max(1, Math.min(fanCount,
                Math.round(1 + 1.5 * (avg - target + 0.5) + Math.max(0, (out - 18) / 4))));
        double co2 = 950 - 350 * daily + 30 * Math.max(0, 10 - out) + 120 * wave(h.sn, "co2", minute);
        List<String> wd = keysWithPrefix(h, "wd");
        Map<String, Double> v = new LinkedHashMap<>();
        for (String key : h.sensors) {
            double noise = wave(h.sn, key, minute);
            double x;
            if (key.startsWith("wd")) {
                x = avg + (wd.indexOf(key) - (wd.size() - 1) / 2.0) * 0.5 + 0.3 * noise;
            } else if (key.startsWith("swwd")) {
                x = out;
            } else if (key.startsWith("swsd")) {
                x = clamp(70 - 18 * daily + 6 * noise, 20, 100);
            } else if (key.startsWith("sd")) {
                x = clamp(65 - 12 * daily + 4 * noise, 30, 95);
            } else if (key.startsWith("co2")) {
                x = co2 + 40 * noise;
            } else if (key.startsWith("kqzl")) {
                x = clamp(Math.floor(1 + (co2 - 700) / 350), 1, 5);
            } else if (key.startsWith("fy")) {
                x = 6 + 2.5 * fansOn + noise;
            } else if (key.startsWith("gzqd")) {
                x = hour >= 6 && hour < 22 ? 18 + 3 * noise : 0;
            } else if (key.startsWith("sb")) {
                x = waterMeter(h, t);
            } else {
                x = 10 + noise;
            }
            v.put(key, x);
        }
        v.put("_avg", avg);
        v.put("_target", target);
        v.put("_out", out);
        v.put("_fans", (double) fansOn);
        v.put("_hour", hour);
        v.put("_empty", age == null ? 1.0 : 0.0);
        return v;
    }

    /** Water drawn per day (m³); 85% of it while the lights are on (06:00–22:00). */
    private static double dailyWater(House h) {
        return 18 + 10 * (unit(h.sn, "water", 0) + 1) / 2;
    }

    private static double flowRate(House h, LocalDateTime t) {
        double hour = t.getHour() + t.getMinute() / 60.0;
        double rate = hour >= 6 && hour < 22 ? 0.85 * dailyWater(h) / 16 : 0.15 * dailyWater(h) / 8;
        return rate * (1 + 0.2 * wave(h.sn, "flow", t.toEpochSecond(ZoneOffset.UTC) / 60));
    }

    private static double waterMeter(House h, LocalDateTime t) {
        double hour = t.getHour() + t.getMinute() / 60.0;
        double night = 0.15 * dailyWater(h) / 8, day = 0.85 * dailyWater(h) / 16;
        double today = hour < 6 ? hour * night
                : hour < 22 ? 6 * night + (hour - 6) * day : 6 * night + 16 * day + (hour - 22) * night;
        long days = t.toLocalDate().toEpochDay() - LocalDate.of(2020, 1, 1).toEpochDay();
        return 500 + 1500 * (unit(h.sn, "meter", 0) + 1) + days * dailyWater(h) + today;
    }

    /** fj1…fjN from the fan types, then the other devices in stored order. */
    private static List<String> devices(House h) {
        List<String> keys = new ArrayList<>();
        for (int i = 1; i <= h.fans.length(); i++) {
            keys.add("fj" + i);
        }
        keys.addAll(h.devices);
        return keys;
    }

    private static char fanType(House h, String key) {
        return h.fans.charAt(number(key) - 1);
    }

    /** A device's state from the house's readings: "0"/"1", a fan's airflow or an opening in %. */
    private static String stateOf(House h, String key, Map<String, Double> v) {
        double avg = v.get("_avg"), target = v.get("_target"), out = v.get("_out"), hour = v.get("_hour");
        int fansOn = v.get("_fans").intValue();
        int n = number(key);
        boolean empty = v.get("_empty") > 0;
        if (key.startsWith("fj")) {
            char type = fanType(h, key);
            if (n > fansOn) {
                return "0";
            }
            if (type == '1') {
                return "1";
            }
            double load = 0.6 + 0.4 * clamp((avg - target + 2) / 4, 0, 1);
            return String.valueOf(Math.round((type == '2' ? 360 : 300) * load) * 100);
        } else if (key.startsWith("bpq")) {
            for (int i = 1; i <= Math.min(fansOn, h.fans.length()); i++) {
                if (h.fans.charAt(i - 1) == '2') {
                    return "1";
                }
            }
            return "0";
        } else if (key.startsWith("jr")) {
            return !empty && avg < target - 0.3 * n ? "1" : "0";
        } else if (key.startsWith("zm")) {
            return !empty && hour >= 6 && hour < 22 - 2 * (n - 1) ? "1" : "0";
        } else if (key.startsWith("sl")) {
            return avg > target + 1.5 || out > 28 ? "1" : "0";
        } else if (key.startsWith("xc")) {
            return String.valueOf(Math.min(100, 10 + 15 * fansOn));
        } else if (key.startsWith("dfb")) {
            return String.valueOf(Math.min(100, 20 + 12 * fansOn));
        }
        return "0";
    }

    /** A value in [-1, 1) fixed by (sn, key, slot). */
    private static double unit(String sn, String key, long slot) {
        long x = (sn + "/" + key).hashCode() * 0x9E3779B97F4A7C15L + slot * 0xBF58476D1CE4E5B9L;
        x = (x ^ (x >>> 30)) * 0xBF58476D1CE4E5B9L;
        x = (x ^ (x >>> 27)) * 0x94D049BB133111EBL;
        x ^= x >>> 31;
        return (x >>> 11) * 0x1.0p-53 * 2 - 1;
    }

    /** Smooth noise in [-1, 1): unit values every 10 minutes, interpolated between. */
    private static double wave(String sn, String key, long minute) {
        long slot = Math.floorDiv(minute, 10);
        double f = Math.floorMod(minute, 10) / 10.0;
        return unit(sn, key, slot) * (1 - f) + unit(sn, key, slot + 1) * f;
    }

    private static String format(String key, double x) {
        if (key.startsWith("wd") || key.startsWith("swwd") || key.startsWith("sb") || key.startsWith("yl")) {
            return one(x);
        }
        return String.valueOf(Math.round(x));
    }

    // ---- lookups and small helpers ----

    private User user(String username) {
        for (User u : data.users) {
            if (u.username.equals(username)) {
                return u;
            }
        }
        return null;
    }

    private Farm farm(String farmid) {
        for (Farm f : data.farms) {
            if (f.farmid.equals(farmid)) {
                return f;
            }
        }
        return null;
    }

    private House house(String sn) {
        for (Farm f : data.farms) {
            for (House h : f.houses) {
                if (h.sn.equals(sn)) {
                    return h;
                }
            }
        }
        return null;
    }

    private WebLogin webLogin(String code) {
        for (WebLogin w : data.webLogins) {
            if (w.code.equals(code)) {
                return w;
            }
        }
        return null;
    }

    private static List<String> keysWithPrefix(House h, String prefix) {
        List<String> keys = new ArrayList<>();
        for (String key : h.sensors) {
            if (key.startsWith(prefix)) {
                keys.add(key);
            }
        }
        return keys;
    }

    /** Average of the readings as shown (one decimal each); NaN when there are none. */
    private static double averageOf(Map<String, Double> v, List<String> keys) {
        double sum = 0;
        for (String key : keys) {
            sum += round1(v.get(key));
        }
        return keys.isEmpty() ? Double.NaN : sum / keys.size();
    }

    private static LocalDate parseDay(String text) {
        try {
            return text == null ? null : LocalDate.parse(text.trim(), DAY_IN);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static int number(String key) {
        return Integer.parseInt(key.replaceAll("\\D", ""));
    }

    private static double clamp(double x, double lo, double hi) {
        return Math.max(lo, Math.min(hi, x));
    }

    private static double round1(double x) {
        return Math.round(x * 10) / 10.0;
    }

    private static String one(double x) {
        return String.format(Locale.US, "%.1f", x);
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
