// Stands in for the back-end's data and rules behind StandInServer: the whole in-memory model
// (users, codes, tokens, products, red packets, orders, trade records, cards, contracts), loaded
// from seed.json, with its own clock that tests move with advanceDays. Amounts are in fen.
package standin;

import com.alibaba.fastjson.JSON;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class State {
    static final long DAY = 86_400_000L, TOKEN_LIFE = 7_200_000L;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static class User {
        public String id, phone, password, nickName, tradePassword;
        public int attestation, remainingWithdrawals;   // attestation 1: depository account opened, card bound
        public boolean depositoryActive;
        public long poolAmount;                         // wallet balance
    }

    public static class Card {
        public String userId, bankName, openBankName, bankNumber;
    }

    /** An OAuth token of the app's server, or (in contractTokens) of the e-contract service. */
    public static class Token {
        public String access_token, refresh_token, userId;
        public long expiresAt, refreshExpiresAt;
    }

    public static class Product {
        public int id, type, deadline, minQuota, stepQuota, status, pushAppHome, interestModeType, endInDays;
        public String name, endDate;
        public double rate, platformAddRate;
        public long maxQuota, targetAmount, collectedAmount, remainAmount;
    }

    /** A home banner or a platform image. */
    public static class Page {
        public String path, name, redirectUrl;
    }

    public static class Version {
        public String app_version, notes, app_url, app_update_type;
    }

    /** type 10 红包, 30 现金券: amount taken off the price; 20 加息券: rate added. */
    public static class PacketTemplate {
        public int type, amount, dayLimit;
        public String name;
        public double rate;
        public Rule redPacketRuleVO;
    }

    public static class Rule {
        public long orderFormAmountMin;
        public int productDeadlineMin, productDeadlineMax;
    }

    public static class RedPacket {
        public String id, userId, overdueDate;
        public boolean used;
        public PacketTemplate redPacketVO;
    }

    /** status 4 待还款 (holding), 9 已还款 (repaid). */
    public static class Order {
        public int id, productId, status;
        public String userId, serialNum, bankName, createTime, updateTime, statusText, endDate, contractId, userRedPacketIds;
        public long orderAmount, payAmount, income;
        public double rate;
    }

    /** dealType 1 充值, -1 提现, 2 投资, 3 回款, 20 收益, 21 红包抵扣, 22 转出. */
    public static class Trade {
        public int id, dealType;
        public Integer orderId;
        public String userId, dealName, createTime;
        public long amount, time;
    }

    public static class Contract {
        public String contractId, title, defContractNo, templateId;
        public Map<String, String> params = new LinkedHashMap<>();
        public List<String> partners = new ArrayList<>(), signers = new ArrayList<>();
    }

    /** A refused request: the answer's code and msg. */
    public static class Refused extends RuntimeException {
        public final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Refused(String msg) {
            this(-1, msg);
        }
    }

    // seed.json
    public String clientId, clientSecret, contractAppId, contractPassword;
    public double purseRate;
    public int withdrawals;
    public Card depositoryBank;
    public Version version;
    public List<Product> products;
    public List<Page> banners, platformImages;
    public List<PacketTemplate> redPacketTemplates;

    public final Map<String, User> users = new LinkedHashMap<>();          // by phone
    public final Map<String, String> smsCodes = new HashMap<>(), imageCodes = new HashMap<>();   // by phone
    public final Map<String, Token> tokens = new HashMap<>(), contractTokens = new HashMap<>();  // by token
    public final List<Card> cards = new ArrayList<>();
    public final List<RedPacket> redPackets = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Trade> trades = new ArrayList<>();
    public final List<Contract> contracts = new ArrayList<>();
    public final Map<String, Map<String, String>> requests = new HashMap<>();   // the last request's parameters, by path
    public final Set<String> down = new HashSet<>();   // paths answered 503, as by a server that is out of service
    public int dayOffset, seq = 10000;

    static State load(String seedJson) {
        State s = JSON.parseObject(seedJson, State.class);
        for (Product p : s.products) {
            p.remainAmount = p.targetAmount - p.collectedAmount;
            p.endDate = s.today().plusDays(p.endInDays).toString();
        }
        return s;
    }

    public long now() {
        return System.currentTimeMillis() + dayOffset * DAY;
    }

    public LocalDate today() {
        return LocalDate.now().plusDays(dayOffset);
    }

    String time(long ms) {
        return TIME.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()));
    }

    int next() {
        return ++seq;
    }

    public User register(String phone, String password) {
        User u = new User();
        u.id = "" + next();
        u.phone = phone;
        u.password = password;
        u.remainingWithdrawals = withdrawals;
        users.put(phone, u);
        for (PacketTemplate t : redPacketTemplates) {
            RedPacket rp = new RedPacket();
            rp.id = "" + next();
            rp.userId = u.id;
            rp.redPacketVO = t;
            rp.overdueDate = today().plusDays(t.dayLimit).toString();
            redPackets.add(rp);
        }
        return u;
    }

    public User user(String userId) {
        if (userId == null || userId.isEmpty()) throw new Refused("请先登录");
        for (User u : users.values()) if (u.id.equals(userId)) return u;
        throw new Refused("用户不存在");
    }

    public Product product(String id) {
        for (Product p : products) if (("" + p.id).equals(id)) return p;
        throw new Refused("产品不存在");
    }

    /** Takes the phone's SMS code if it matches; refuses with errorCode otherwise. */
    void useSmsCode(String phone, String code, int errorCode) {
        if (code == null || !code.equals(smsCodes.get(phone))) throw new Refused(errorCode, "短信验证码错误");
        smsCodes.remove(phone);
    }

    public Token issue(User u) {
        Token t = new Token();
        t.access_token = UUID.randomUUID().toString();
        t.refresh_token = UUID.randomUUID().toString();
        t.userId = u.id;
        t.expiresAt = now() + TOKEN_LIFE;
        t.refreshExpiresAt = now() + 30 * DAY;
        tokens.put(t.access_token, t);
        return t;
    }

    /** The unexpired token, or null. */
    public Token access(String accessToken) {
        Token t = tokens.get(accessToken);
        return t != null && t.expiresAt > now() ? t : null;
    }

    /** A new access token for an unexpired refresh token, or null. */
    Token refresh(String refreshToken) {
        for (Token t : tokens.values()) {
            if (t.refresh_token.equals(refreshToken) && t.refreshExpiresAt > now()) {
                tokens.remove(t.access_token);
                t.access_token = UUID.randomUUID().toString();
                t.expiresAt = now() + TOKEN_LIFE;
                tokens.put(t.access_token, t);
                return t;
            }
        }
        return null;
    }

    void revokeTokens(User u) {
        tokens.values().removeIf(t -> t.userId.equals(u.id));
    }

    public Card card(User u) {
        for (Card c : cards) if (c.userId.equals(u.id)) return c;
        return null;
    }

    void trade(User u, int dealType, String dealName, long amount, Integer orderId) {
        Trade t = new Trade();
        t.id = next();
        t.userId = u.id;
        t.dealType = dealType;
        t.dealName = dealName;
        t.amount = amount;
        t.orderId = orderId;
        t.time = now();
        t.createTime = time(t.time);
        trades.add(0, t);
    }

    /** Sum of the user's 收益 records from `from` to `to` days ago (both inclusive); poolOnly leaves out order interest. */
    long income(User u, boolean poolOnly, int from, int to) {
        long sum = 0;
        for (Trade t : trades) {
            long ago = ChronoUnit.DAYS.between(LocalDateTime.ofInstant(Instant.ofEpochMilli(t.time), ZoneId.systemDefault()).toLocalDate(), today());
            if (t.userId.equals(u.id) && t.dealType == 20 && (!poolOnly || t.orderId == null) && ago >= to && ago <= from) sum += t.amount;
        }
        return sum;
    }

    long holding(User u) {
        long sum = 0;
        for (Order o : orders) if (o.userId.equals(u.id) && o.status == 4) sum += o.orderAmount;
        return sum;
    }

    boolean expired(RedPacket rp) {
        return today().isAfter(LocalDate.parse(rp.overdueDate));
    }

    boolean usable(RedPacket rp, Product p) {
        Rule r = rp.redPacketVO.redPacketRuleVO;
        return !rp.used && !expired(rp) && (r == null || p.deadline >= r.productDeadlineMin && p.deadline <= r.productDeadlineMax);
    }

    /**
     * Buys amount of the product for the user, paid from the wallet less the cash red packets:
     * checks sale status, quotas, remainder, red packets and wallet, then moves the money, marks
     * the packets used, raises the product's collected amount and writes the order, its trade
     * records and its contract.
     */
    public Order placeOrder(User u, Product p, long amount, String userRedPacketIds) {
        if (p.status != 2 && p.status != -5) throw new Refused("该产品不在募集中");
        if (amount < p.minQuota) throw new Refused("不能小于最小投资金额" + p.minQuota / 100 + "元");
        if (p.stepQuota > 0 && amount % p.stepQuota != 0) throw new Refused("请输入起投金额" + p.stepQuota / 100 + "的倍数金额");
        if (amount > p.remainAmount) throw new Refused("超过产品剩余可投金额");
        long held = 0;
        for (Order o : orders) if (o.userId.equals(u.id) && o.productId == p.id) held += o.orderAmount;
        if (held + amount > p.maxQuota) throw new Refused("超过该产品最大可购买金额");
        List<RedPacket> packets = new ArrayList<>();
        long off = 0;
        double addRate = 0;
        for (String id : (userRedPacketIds == null ? "" : userRedPacketIds).split(",")) {
            if (id.trim().isEmpty()) continue;
            RedPacket rp = null;
            for (RedPacket r : redPackets) if (r.id.equals(id.trim()) && r.userId.equals(u.id)) rp = r;
            if (rp == null || !usable(rp, p)) throw new Refused("红包不可用");
            Rule r = rp.redPacketVO.redPacketRuleVO;
            if (r != null && amount < r.orderFormAmountMin) throw new Refused("未达到红包使用金额" + r.orderFormAmountMin / 100 + "元");
            packets.add(rp);
            if (rp.redPacketVO.type == 20) addRate += rp.redPacketVO.rate;
            else off += rp.redPacketVO.amount;
        }
        long pay = Math.max(0, amount - off);
        if (pay > u.poolAmount) throw new Refused("钱包余额不足");

        u.poolAmount -= pay;
        for (RedPacket rp : packets) rp.used = true;
        p.collectedAmount += amount;
        p.remainAmount -= amount;
        if (p.remainAmount == 0) p.status = 4;
        Order o = new Order();
        o.id = next();
        o.userId = u.id;
        o.productId = p.id;
        o.orderAmount = amount;
        o.payAmount = pay;
        o.userRedPacketIds = userRedPacketIds;
        o.rate = Math.round((p.rate + p.platformAddRate + addRate) * 1e6) / 1e6;
        o.status = 4;
        o.statusText = "待还款";
        o.createTime = o.updateTime = time(now());
        o.serialNum = today().toString().replace("-", "") + o.id;
        Card c = card(u);
        o.bankName = c != null ? c.bankName : "钱包余额";
        // 按天计息 (interestModeType 1) runs deadline days from tomorrow; otherwise up to the product's end date
        LocalDate start = today().plusDays(1), end = p.interestModeType == 1 ? start.plusDays(p.deadline) : LocalDate.parse(p.endDate);
        o.endDate = end.toString();
        o.income = Math.round(amount * o.rate * Math.max(0, ChronoUnit.DAYS.between(start, end)) / 365);
        orders.add(0, o);
        trade(u, 2, "投资", pay, o.id);
        if (off > 0) trade(u, 21, "红包抵扣", Math.min(off, amount), o.id);

        Contract k = newContract(p.name + "借款协议", o.serialNum, "TEM1000585");
        k.params.put("${DefContractNo}", o.serialNum);
        k.params.put("${PhoneNumber}", u.phone);
        k.params.put("${LenderName}", u.nickName != null ? u.nickName : u.phone);
        k.params.put("${LenderMoney}", String.format("%.2f", amount / 100.0));
        k.params.put("${LenderDeadLine}", p.deadline + "天");
        k.params.put("${APR}", String.format("%.2f", o.rate * 100));
        k.params.put("${StartDay}", start.toString());
        k.params.put("${EndDay}", o.endDate);
        k.params.put("${InterestMoney}", String.format("%.2f", o.income / 100.0));
        k.params.put("${RefundMoney}", String.format("%.2f", (amount + o.income) / 100.0));
        o.contractId = k.contractId;
        return o;
    }

    Contract newContract(String title, String defContractNo, String templateId) {
        Contract k = new Contract();
        k.contractId = "" + next();
        k.title = title;
        k.defContractNo = defContractNo;
        k.templateId = templateId;
        contracts.add(k);
        return k;
    }

    public Contract contract(String id) {
        for (Contract k : contracts) if (k.contractId.equals(id)) return k;
        return null;
    }

    /**
     * Moves the clock on day by day. Each day the wallets earn the purse rate, holding orders
     * whose term ends are repaid into the wallet (principal and interest), and products past
     * their end date are done (status 9).
     */
    public void advanceDays(int days) {
        for (int i = 0; i < days; i++) {
            dayOffset++;
            for (User u : users.values()) {
                long income = (long) (u.poolAmount * purseRate / 365);
                if (income > 0) {
                    u.poolAmount += income;
                    trade(u, 20, "钱包收益", income, null);
                }
            }
            for (Order o : orders) {
                if (o.status == 4 && !today().isBefore(LocalDate.parse(o.endDate))) {
                    User u = user(o.userId);
                    o.status = 9;
                    o.statusText = "已还款";
                    o.updateTime = time(now());
                    u.poolAmount += o.orderAmount + o.income;
                    trade(u, 3, "回款", o.orderAmount, o.id);
                    if (o.income > 0) trade(u, 20, "投资收益", o.income, o.id);
                }
            }
            for (Product p : products) {
                if (p.status != 9 && p.status != 3 && !today().isBefore(LocalDate.parse(p.endDate))) p.status = 9;
            }
        }
    }
}
