// Stands in for the app's back-end server and for the e-contract service (sdk.yunhetong.com/sdk/):
// one in-memory server on 127.0.0.1:80 (http) and 127.0.0.1:443 (https, key store from the system
// property standin.keystore, password standin.storepass) that stubs/hosts points every host of the
// code at. Requests are form posts (or page GETs); answers are computed from State, or are the files
// under stubs/standin/pages served by path. The SMS gateway is its log: codes "sent" are printed to
// System.out.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.UTF_8;
import static standin.State.Refused;

public class StandInServer {
    /** Host of the page urls the server hands out (HttpAddress.BaseServer). */
    static final String BASE = "https://api-app.finance-app.example";
    /** The pages, pictures and update file served by path, when no route answers. */
    static final String PAGES = "stubs/standin/pages";
    static final String JSON_TYPE = "application/json;charset=UTF-8", HTML_TYPE = "text/html;charset=UTF-8";

    interface Route {
        Object answer(Map<String, String> p) throws Exception;
    }

    /** An answer as it goes out. */
    static class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static final Map<String, Route> routes = new HashMap<>();
    private static final Random random = new Random();
    private static State state;
    private static boolean started;

    /** Loads the seed and starts listening; later calls do nothing. */
    public static synchronized void start() throws Exception {
        if (started) return;
        System.setProperty("java.awt.headless", "true");
        reset();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", StandInServer::handle);
        http.start();
        String store = System.getProperty("standin.keystore");
        if (store != null) {
            char[] pass = System.getProperty("standin.storepass", "changeit").toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                ks.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", StandInServer::handle);
            https.start();
        }
        started = true;
    }

    /** The live model the server answers from; tests read and change it. */
    public static synchronized State state() {
        return state;
    }

    /** Back to the seed only (seed file: system property standin.seed, default stubs/standin/seed.json). */
    public static synchronized void reset() throws IOException {
        String seed = System.getProperty("standin.seed", "stubs/standin/seed.json");
        state = State.load(new String(Files.readAllBytes(Paths.get(seed)), UTF_8));
    }

    /** Moves the stand-in's clock on (see State.advanceDays). */
    public static synchronized void advanceDays(int days) {
        state.advanceDays(days);
    }

    private static void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            // the code's urls have "//" after the host, which java.net.URI would read as an authority
            String[] target = ex.getRequestURI().toString().split("\\?", 2);
            String path = URLDecoder.decode(target[0], "UTF-8").replaceAll("/+", "/").trim();
            Map<String, String> p = new HashMap<>();
            form(target.length > 1 ? target[1] : null, p);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) body.write(buf, 0, n);
            form(body.toString("UTF-8"), p);
            synchronized (StandInServer.class) {
                r = answer(path, p);
            }
        } catch (Exception e) {
            e.printStackTrace();
            r = new Reply(500, "text/plain", e.toString().getBytes(UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.status, r.body.length);
        ex.getResponseBody().write(r.body);
        ex.close();
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static Reply answer(String path, Map<String, String> p) throws Exception {
        Route route = routes.get(path);
        state.requests.put(path, p);
        if (state.down.contains(path)) return new Reply(503, "text/plain", "Service Unavailable".getBytes(UTF_8));
        if (route == null) {
            Path file = Paths.get(PAGES, path);
            if (Files.isRegularFile(file)) {
                String type = URLConnection.guessContentTypeFromName(path);
                return new Reply(200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
            }
            System.out.println("[stand-in] no such path: " + path);
            return new Reply(404, "text/plain", "Not Found".getBytes(UTF_8));
        }
        if (path.startsWith("/openapi/") && !empty(p.get("access_token")) && state.access(p.get("access_token")) == null)
            return json(401, new JSONObject(true).fluentPut("error", "invalid_token").fluentPut("error_description", "Invalid access token"));
        try {
            Object o = route.answer(p);
            return o instanceof Reply ? (Reply) o : json(200, o);
        } catch (Refused e) {
            return json(200, new JSONObject(true).fluentPut("code", e.code).fluentPut("msg", e.getMessage()));
        }
    }

    static Reply json(int status, Object o) {
        return new Reply(status, JSON_TYPE, JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect).getBytes(UTF_8));
    }

    static JSONObject ok(String msg) {
        return new JSONObject(true).fluentPut("code", 1).fluentPut("msg", msg);
    }

    static Reply html(int status, String title, String body) {
        return new Reply(status, HTML_TYPE, ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>").getBytes(UTF_8));
    }

    static String esc(Object s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static long amount(Map<String, String> p, String key) {
        try {
            long a = Long.parseLong(p.get(key));
            if (a > 0) return a;
        } catch (NumberFormatException e) {
            // falls through to the refusal
        }
        throw new Refused("金额有误");
    }

    static String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(random.nextInt(10));
        return s.toString();
    }

    /** One page of a list: totalPages and content, size 10 unless given. */
    static JSONObject page(List<?> all, String page, String size) {
        int n = empty(size) ? 10 : Integer.parseInt(size), k = empty(page) ? 1 : Integer.parseInt(page);
        int from = Math.min((k - 1) * n, all.size()), to = Math.min(from + n, all.size());
        return new JSONObject(true).fluentPut("totalPages", (all.size() + n - 1) / n).fluentPut("totalElements", all.size())
                .fluentPut("number", k).fluentPut("content", new ArrayList<>(all.subList(from, to)));
    }

    static JSONObject tokenJson(State.Token t) {
        return new JSONObject(true).fluentPut("access_token", t.access_token).fluentPut("token_type", "bearer")
                .fluentPut("refresh_token", t.refresh_token).fluentPut("expires_in", (t.expiresAt - state.now()) / 1000)
                .fluentPut("scope", "read write");
    }

    static JSONObject orderJson(State.Order o) {
        JSONObject j = (JSONObject) JSON.toJSON(o);
        j.put("productVO", state.product("" + o.productId));
        return j;
    }

    static long time(String s) {
        return LocalDateTime.parse(s, State.TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The image code as a PNG: its digits drawn as blocks on a 3x5 grid, so no font is needed. */
    static byte[] png(String code) throws IOException {
        String[] font = {"111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
                "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};
        int s = 6;
        BufferedImage img = new BufferedImage(s + code.length() * 4 * s, 7 * s, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEF3FF));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new Color(0x1E50A0));
        for (int i = 0; i < code.length(); i++) {
            String f = font[code.charAt(i) - '0'];
            for (int k = 0; k < 15; k++) if (f.charAt(k) == '1') g.fillRect(s + i * 4 * s + k % 3 * s, s + k / 3 * s, s, s);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A page route: a refusal shows as an error page. */
    static void page(String path, Route r) {
        routes.put(path, p -> {
            try {
                return r.answer(p);
            } catch (Refused e) {
                return html(400, "操作失败", esc(e.getMessage()));
            }
        });
    }

    /** An e-contract service route: token from the query, answers with subCode. */
    static void sdk(String path, Route r) {
        routes.put(path, p -> {
            try {
                State.Token t = state.contractTokens.get(p.get("token"));
                if (!path.endsWith("getToken") && (t == null || t.expiresAt <= state.now())) throw new Refused(1002, "token无效或已过期");
                return new JSONObject(true).fluentPut("code", 200).fluentPut("subCode", "200").fluentPut("message", "成功").fluentPut("value", r.answer(p));
            } catch (Refused e) {
                return new JSONObject(true).fluentPut("code", e.code).fluentPut("subCode", "" + e.code).fluentPut("message", e.getMessage());
            }
        });
    }

    static State.Contract contract(String id) {
        State.Contract k = state.contract(id);
        if (k == null) throw new Refused(1004, "合同不存在");
        return k;
    }

    static {
        // ---- accounts
        routes.put("/image/code/phone", p -> {
            String code = digits(4);
            state.imageCodes.put(p.get("phone"), code);
            return new Reply(200, "image/png", png(code));
        });
        routes.put("/api/sms/send", p -> {
            String phone = p.get("phone");
            if (phone == null || !phone.matches("1\\d{10}")) throw new Refused("手机号格式有误");
            String image = state.imageCodes.remove(phone);
            if (image == null || !image.equals(p.get("imgVcode"))) throw new Refused("图形验证码错误");
            if ("login".equals(p.get("sms_Type")) && !state.users.containsKey(phone)) throw new Refused(9001, "该手机号未注册");
            String code = digits(6);
            state.smsCodes.put(phone, code);
            System.out.println("[stand-in SMS] to " + phone + ": 验证码 " + code);
            return ok("发送成功");
        });
        routes.put("/api/user/register", p -> {
            String phone = p.get("phone");
            if (phone == null || !phone.matches("1\\d{10}")) throw new Refused("手机号格式有误");
            if (state.users.containsKey(phone)) throw new Refused("该手机号已注册");
            if (empty(p.get("password"))) throw new Refused("请输入密码");
            state.useSmsCode(phone, p.get("vcode"), -1);
            state.register(phone, p.get("password"));
            return ok("注册成功");
        });
        routes.put("/api/user/check", p -> {
            State.User u = state.users.get(p.get("phone"));
            if (u == null) throw new Refused(9001, "该手机号未注册");
            if (!u.password.equals(p.get("password"))) throw new Refused(400, "账号或密码输入错误");
            return ok("登录成功").fluentPut("userId", u.id).fluentPut("token", tokenJson(state.issue(u)));
        });
        routes.put("/api/user/checkMSG", p -> {
            State.User u = state.users.get(p.get("phone"));
            if (u == null) throw new Refused(9001, "该手机号未注册");
            state.useSmsCode(u.phone, p.get("verification_code"), 400);
            return ok("登录成功").fluentPut("userId", u.id).fluentPut("token", tokenJson(state.issue(u)));
        });
        routes.put("/oauth/token", p -> {
            State.Token t = null;
            if (!state.clientId.equals(p.get("client_id")) || !state.clientSecret.equals(p.get("client_secret"))) {
                return json(401, new JSONObject(true).fluentPut("error", "invalid_client").fluentPut("error_description", "Bad client credentials"));
            } else if ("password".equals(p.get("grant_type"))) {
                State.User u = state.users.get(p.get("username"));
                if (u != null && u.password.equals(p.get("password"))) t = state.issue(u);
            } else if ("refresh_token".equals(p.get("grant_type"))) {
                t = state.refresh(p.get("refresh_token"));
            }
            if (t == null) return json(400, new JSONObject(true).fluentPut("error", "invalid_grant").fluentPut("error_description", "Bad credentials or refresh token"));
            return ok("成功").fluentPutAll(tokenJson(t));
        });
        routes.put("/api/user/update_pwd", p -> {
            State.User u = state.users.get(p.get("phone"));
            if (u == null) throw new Refused(9001, "该手机号未注册");
            if (empty(p.get("password"))) throw new Refused("请输入密码");
            state.useSmsCode(u.phone, p.get("vcode"), -1);
            u.password = p.get("password");
            state.revokeTokens(u);
            return ok("密码修改成功");
        });
        routes.put("/openapi/user/updateNickName", p -> {
            State.User u = state.user(p.get("userId"));
            if (empty(p.get("nickName")) || p.get("nickName").trim().isEmpty()) throw new Refused("昵称不能为空");
            u.nickName = p.get("nickName").trim();
            return ok("昵称设置成功");
        });
        routes.put("/api/user/restPassWord", p -> ok("成功").fluentPut("url", BASE + "/depository/password?userId=" + state.user(p.get("userId")).id));
        page("/depository/password", p -> {
            State.User u = state.user(p.get("userId"));
            String pw = p.get("tradePassword");
            if (pw != null && !pw.matches("\\d{6}")) throw new Refused("交易密码为6位数字");
            if (pw != null) u.tradePassword = pw;
            return html(200, "存管账户交易密码", "<p>账户 " + esc(u.phone) + (u.tradePassword != null ? " 已设置交易密码" : " 未设置交易密码")
                    + "</p><form method=\"get\"><input type=\"hidden\" name=\"userId\" value=\"" + esc(u.id)
                    + "\"><input type=\"password\" name=\"tradePassword\" maxlength=\"6\"><button type=\"submit\">设置</button></form>");
        });
        routes.put("/api/sysparam/updateAndroid", p -> ok("成功").fluentPut("version", state.version));

        // ---- products
        routes.put("/api/product/list", p -> {
            List<State.Product> l = new ArrayList<>();
            String type = p.get("type"), status = p.get("status");
            for (State.Product x : state.products) {
                boolean onSale = x.status == 2 || x.status == -5, done = x.status == 3 || x.status == 9;
                if (!empty(type) && x.type != Integer.parseInt(type)) continue;
                if ("1".equals(status) && !onSale || "0".equals(status) && (onSale || done) || "-1".equals(status) && !done) continue;
                if (!empty(p.get("minDays")) && x.deadline <= Integer.parseInt(p.get("minDays"))) continue;
                if (!empty(p.get("maxDays")) && x.deadline > Integer.parseInt(p.get("maxDays"))) continue;
                if (!empty(p.get("minRates")) && x.rate < Double.parseDouble(p.get("minRates"))) continue;
                if (!empty(p.get("maxRates")) && x.rate >= Double.parseDouble(p.get("maxRates"))) continue;
                l.add(x);
            }
            return ok("成功").fluentPut("investmentPageVO", page(l, p.get("page"), p.get("size")));
        });
        routes.put("/api/product/raise", p -> {
            List<State.Product> l = new ArrayList<>();
            for (State.Product x : state.products)
                if ((x.status == 2 || x.status == -5) && (empty(p.get("type")) || ("" + x.type).equals(p.get("type")))) l.add(x);
            return ok("成功").fluentPut("productVOs", l);
        });
        routes.put("/api/product/complete", p -> {
            List<State.Product> l = new ArrayList<>();
            for (State.Product x : state.products) if (x.status == 3 || x.status == 9) l.add(x);
            return ok("成功").fluentPut("productVOs", l);
        });
        routes.put("/api/product/homepage", p -> ok("成功").fluentPut("bannerVOs", state.banners));
        routes.put("/api/image/platform_dates", p -> ok("成功").fluentPut("basicImageTypeVOs", state.platformImages));
        routes.put("/api/product/investment", p -> {
            State.Product x = state.product(p.get("productId"));
            JSONArray l = new JSONArray();
            for (State.Order o : state.orders) {
                if (o.productId != x.id) continue;
                String phone = state.user(o.userId).phone;
                l.add(new JSONObject(true).fluentPut("phone", phone.substring(0, 3) + "****" + phone.substring(7))
                        .fluentPut("orderAmount", o.orderAmount).fluentPut("createTime", o.createTime));
            }
            return ok("成功").fluentPut("investmentPageVO", page(l, "1", "" + Math.max(1, l.size())));
        });
        routes.put("/openapi/redpacket/canuse/list", p -> {
            State.User u = state.user(p.get("userId"));
            State.Product x = state.product(p.get("productId"));
            List<State.RedPacket> l = new ArrayList<>();
            for (State.RedPacket rp : state.redPackets) if (rp.userId.equals(u.id) && state.usable(rp, x)) l.add(rp);
            return ok("成功").fluentPut("userRedPacketVOs", l);
        });
        routes.put("/openapi/redpacket/status/v2", p -> {
            State.User u = state.user(p.get("userId"));
            String type = p.get("type"), status = p.get("status");
            List<State.RedPacket> l = new ArrayList<>();
            for (State.RedPacket rp : state.redPackets) {
                if (!rp.userId.equals(u.id) || !empty(type) && !type.equals("" + rp.redPacketVO.type)) continue;
                String s = rp.used ? "2" : state.expired(rp) ? "3" : "1";
                if (empty(status) || status.equals(s)) l.add(rp);
            }
            return ok("成功").fluentPut("userRedPacketVOs", page(l, p.get("page"), null));
        });

        // ---- buying, wallet, card
        routes.put("/openapi/orderform/order", p -> {
            State.Order o = state.placeOrder(state.user(p.get("userId")), state.product(p.get("productId")), amount(p, "amount"), p.get("userRedPacketIds"));
            return ok("订购成功").fluentPut("orderForm", "" + o.id);
        });
        routes.put("/openapi/user/property/v2", p -> {
            State.User u = state.user(p.get("userId"));
            int packets = 0;
            for (State.RedPacket rp : state.redPackets) if (rp.userId.equals(u.id) && !rp.used && !state.expired(rp)) packets++;
            return ok("成功").fluentPut("userVO", new JSONObject(true).fluentPut("id", u.id).fluentPut("phone", u.phone)
                            .fluentPut("nickName", u.nickName).fluentPut("attestation", u.attestation)
                            .fluentPut("remainingWithdrawals", u.remainingWithdrawals))
                    .fluentPut("propertyVO", new JSONObject(true).fluentPut("poolAmount", u.poolAmount).fluentPut("canUseAmount", u.poolAmount)
                            .fluentPut("accumulationProfit", state.income(u, false, Integer.MAX_VALUE, 0))
                            .fluentPut("totalAmount", u.poolAmount + state.holding(u)))
                    .fluentPut("todayIncome", state.income(u, false, 0, 0)).fluentPut("yesterDayIncome", state.income(u, false, 1, 1))
                    .fluentPut("redPacketNum", packets);
        });
        routes.put("/openapi/user/income/pool", p -> {
            State.User u = state.user(p.get("userId"));
            return ok("成功").fluentPut("yesterDayIncome", state.income(u, true, 1, 1))
                    .fluentPut("propertyVO", new JSONObject(true).fluentPut("poolAmount", u.poolAmount).fluentPut("canUseAmount", u.poolAmount))
                    .fluentPut("rate", state.purseRate).fluentPut("totalIncome", state.income(u, true, Integer.MAX_VALUE, 0))
                    .fluentPut("sevenDayIncome", state.income(u, true, 6, 0)).fluentPut("monthIncome", state.income(u, true, 29, 0));
        });
        routes.put("/openapi/pool/out", p -> {
            State.User u = state.user(p.get("userId"));
            long a = amount(p, "amount");
            if (a > u.poolAmount) throw new Refused("钱包余额不足");
            u.poolAmount -= a;
            state.trade(u, 22, "转出", a, null);
            return ok("转出成功");
        });
        page("/api/recharge", p -> {
            State.User u = state.users.get(p.get("mobile"));
            if (u == null) throw new Refused("用户不存在");
            if (u.attestation != 1) throw new Refused("请先开通存管账户");
            long a = amount(p, "amount");
            u.poolAmount += a;
            state.trade(u, 1, "充值", a, null);
            String result = "";
            if (!empty(p.get("productId"))) {
                try {
                    State.Order o = state.placeOrder(u, state.product(p.get("productId")), amount(p, "orderAmount"), p.get("userRedPacketIds"));
                    result = "<p>订购成功，订单号 " + o.serialNum + "</p>";
                } catch (Refused e) {
                    result = "<p>订购失败：" + esc(e.getMessage()) + "</p>";
                }
            }
            return html(200, "充值成功", "<p>充值 " + String.format("%.2f", a / 100.0) + " 元，钱包余额 "
                    + String.format("%.2f", u.poolAmount / 100.0) + " 元</p>" + result);
        });
        page("/api/withdrawal", p -> {
            State.User u = state.users.get(p.get("mobile"));
            if (u == null) throw new Refused("用户不存在");
            State.Card c = state.card(u);
            if (u.attestation != 1 || c == null) throw new Refused("请先开通存管账户");
            long a = amount(p, "amount");
            if (u.remainingWithdrawals <= 0) throw new Refused("提现次数已用完");
            if (a > u.poolAmount) throw new Refused("可提现金额不足");
            u.poolAmount -= a;
            u.remainingWithdrawals--;
            state.trade(u, -1, "提现", a, null);
            return html(200, "提现成功", "<p>提现 " + String.format("%.2f", a / 100.0) + " 元到 " + esc(c.bankName) + " 尾号 "
                    + c.bankNumber.substring(c.bankNumber.length() - 4) + "</p>");
        });
        routes.put("/api/bank/user/list", p -> {
            State.Card c = state.card(state.user(p.get("userId")));
            return ok("成功").fluentPut("userBankVOs", c == null ? new ArrayList<>() : Arrays.asList(c));
        });
        routes.put("/api/user/openTrueBankDepositoryAccount", p -> {
            State.User u = state.user(p.get("userId"));
            if (!u.phone.equals(p.get("phone"))) throw new Refused("手机号与账户不符");
            if (state.card(u) == null) {
                State.Card c = new State.Card();
                c.userId = u.id;
                c.bankName = state.depositoryBank.bankName;
                c.openBankName = state.depositoryBank.openBankName;
                c.bankNumber = "62220200" + String.format("%011d", Long.parseLong(u.id));
                state.cards.add(c);
            }
            u.attestation = 1;
            return ok("开户成功").fluentPut("url", BASE + "/depository/open?userId=" + u.id);
        });
        page("/depository/open", p -> {
            State.User u = state.user(p.get("userId"));
            State.Card c = state.card(u);
            if (c == null) throw new Refused("未开通存管账户");
            return html(200, "存管账户已开通", "<p>" + esc(u.phone) + "</p><p>" + esc(c.bankName) + " " + esc(c.openBankName) + "</p><p>"
                    + c.bankNumber + "</p><p>" + (u.depositoryActive ? "已激活" : "未激活") + "</p>");
        });
        routes.put("/api/user/openDepositoryAccount", p -> {
            State.User u = state.user(p.get("userId"));
            if (u.attestation != 1) throw new Refused("请先开通存管账户");
            u.depositoryActive = true;
            return ok("激活成功");
        });
        routes.put("/openapi/user/assetsRecord", p -> {
            State.User u = state.users.get(p.get("account"));
            if (u == null) throw new Refused("用户不存在");
            List<State.Trade> l = new ArrayList<>();
            for (State.Trade t : state.trades) {
                if (!t.userId.equals(u.id) || !empty(p.get("dealType")) && !p.get("dealType").equals("" + t.dealType)) continue;
                // the range is given to the second, as createTime is
                if (!empty(p.get("startTime")) && time(t.createTime) < time(p.get("startTime")) || !empty(p.get("endTime")) && time(t.createTime) > time(p.get("endTime"))) continue;
                l.add(t);
            }
            return ok("成功").fluentPut("userAssetsRecordVOPage", page(l, p.get("page"), null));
        });

        // ---- orders and contracts
        routes.put("/openapi/orderform/record_list/v2", p -> {
            State.User u = state.user(p.get("userId"));
            List<String> statuses = Arrays.asList(String.valueOf(p.get("status")).split(","));
            List<JSONObject> l = new ArrayList<>();
            for (State.Order o : state.orders) if (o.userId.equals(u.id) && statuses.contains("" + o.status)) l.add(orderJson(o));
            return ok("成功").fluentPut("orderFormVOs", page(l, p.get("page"), null));
        });
        routes.put("/openapi/orderform/detail", p -> {
            State.User u = state.user(p.get("userId"));
            for (State.Order o : state.orders) if (("" + o.id).equals(p.get("orderFormId")) && o.userId.equals(u.id)) return ok("成功").fluentPut("orderFormVO", orderJson(o));
            throw new Refused("订单不存在");
        });
        routes.put("/api/user/loanAgreement", p -> {
            for (State.Order o : state.orders) if (("" + o.id).equals(p.get("orderId"))) return ok("成功").fluentPut("urlId", o.contractId);
            throw new Refused("订单不存在");
        });
        sdk("/sdk/token/getToken", p -> {
            if (!state.contractAppId.equals(p.get("appId")) || !state.contractPassword.equals(p.get("password")) || empty(p.get("appUserId")))
                throw new Refused(1001, "appId或密码错误");
            State.Token t = new State.Token();
            t.access_token = UUID.randomUUID().toString().replace("-", "");
            t.userId = p.get("appUserId");
            t.expiresAt = state.now() + State.TOKEN_LIFE;
            state.contractTokens.put(t.access_token, t);
            return new JSONObject(true).fluentPut("token", t.access_token).fluentPut("expireTime", t.expiresAt);
        });
        sdk("/sdk/contract/templateContract", p -> {
            if (empty(p.get("templateId")) || empty(p.get("title"))) throw new Refused(1003, "模板或标题为空");
            State.Contract k = state.newContract(p.get("title"), p.get("defContractNo"), p.get("templateId"));
            if (!empty(p.get("param"))) for (Map.Entry<String, Object> e : JSON.parseObject(p.get("param"), Feature.OrderedField).entrySet()) k.params.put(e.getKey(), "" + e.getValue());
            return new JSONObject(true).fluentPut("contractId", k.contractId);
        });
        sdk("/sdk/contract/addPartner", p -> {
            State.Contract k = contract(p.get("contractId"));
            for (Object o : JSON.parseArray(p.get("partners"))) k.partners.add(((JSONObject) o).getString("appUserId"));
            return new JSONObject(true).fluentPut("contractId", k.contractId);
        });
        sdk("/sdk/contract/signContract", p -> {
            State.Contract k = contract(p.get("contractId"));
            for (Object s : JSON.parseArray(p.get("signer"))) {
                if (!k.partners.contains("" + s)) throw new Refused(1005, "签署者不是合同参与者: " + s);
                if (!k.signers.contains("" + s)) k.signers.add("" + s);
            }
            return new JSONObject(true).fluentPut("contractId", k.contractId);
        });
        page("/sdk/viewsopen/m/contract_view_m.html", p -> {
            State.Token t = state.contractTokens.get(p.get("token"));
            if (t == null || t.expiresAt <= state.now()) throw new Refused("token无效或已过期");
            State.Contract k = contract(p.get("contractId"));
            StringBuilder b = new StringBuilder("<p>合同编号 " + esc(k.defContractNo) + "</p><p>模板 " + esc(k.templateId) + "</p><table>");
            for (Map.Entry<String, String> e : k.params.entrySet()) b.append("<tr><td>").append(esc(e.getKey())).append("</td><td>").append(esc(e.getValue())).append("</td></tr>");
            b.append("</table><p>参与者 ").append(esc(k.partners)).append("</p><p>")
                    .append(!k.partners.isEmpty() && k.signers.containsAll(k.partners) ? "已签署" : "未签署").append(" ").append(esc(k.signers)).append("</p>");
            return html(200, esc(k.title), b.toString());
        });
    }
}
