// Stand-in for the app's backend (d-app/API), which can't be had here: part of a small working server in memory.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in server, the prestore part: prestore packages (products, a cached product per choice, the
 * order), the user's packages with their monthly returns, the activity centre, the cash account and
 * the referral records. Products, activities, referred users and seeded packages come from seed.json
 * (prestoreProducts, prestoreCustom, activities, referralRewards, referredUsers, prestoreOrders).
 */
class PrestoreApi {
    static final String PRESTORE = "cshdcp_zs";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    /** 预存产品: prodPrice 为本金, 本金加赠送金额分 duration 个月返还 */
    static class Prod {
        String prodCode, prodName, prodPrice, givingAmount, originalPrice, prodDesc, userMsg;
        int duration;
    }

    /** 自定义金额的预存: 不少于 minAmount, 赠送 givingRate */
    static class Custom {
        String prodCode, prodName;
        int minAmount, duration;
        double givingRate;
    }

    /** 一个预存订单: 支付后即为用户的套餐 */
    static class Pack {
        int giveId;
        ApiServer.Order order;
        Prod prod;
    }

    private final ApiServer server;
    private final List<Prod> products;
    private final Custom custom;
    private final List<Map<String, Object>> activities;
    private final Map<String, Double> rewards;
    private final int settleDays;
    private final Map<String, Prod> cached = new HashMap<>();
    private final List<Pack> packs = new ArrayList<>();

    PrestoreApi(ApiServer server) {
        this.server = server;
        JsonObject seed = server.seedJson;
        products = server.gson.fromJson(seed.get("prestoreProducts"), new TypeToken<List<Prod>>() {
        }.getType());
        custom = server.gson.fromJson(seed.get("prestoreCustom"), Custom.class);
        activities = server.gson.fromJson(seed.get("activities"), new TypeToken<List<Map<String, Object>>>() {
        }.getType());
        JsonObject rule = seed.getAsJsonObject("referralRewards");
        rewards = server.gson.fromJson(rule.get("perOrder"), new TypeToken<Map<String, Double>>() {
        }.getType());
        settleDays = rule.get("settleDays").getAsInt();
        seedReferred(seed);
        seedPackages(seed);

        server.on("findPrestoreProdcutList", f -> products);
        server.on("getProdCachId", this::prodCachId);
        server.on("getProdByProdCachId", f -> {
            server.session(f);
            return Collections.singletonList(orderProduct(cachedProd(f)));
        });
        server.on("prestoreDownOrder", this::downOrder);
        server.on("findUserPackageInfo", f -> ApiServer.page(userPacks(server.session(f)), f, this::meal));
        server.on("findUserPackageDtl", this::packageDtl);
        server.on("findTotalPackageInfo", this::totalPackageInfo);
        server.on("findAcctActivity", f -> ApiServer.page(activities, f, a -> a));
        server.on("getUserCashAccount", this::cashAccount);
        server.on("findRecoUser", f -> ApiServer.page(referred(server.session(f)), f, this::recoUser));
        server.on("findRecoOrder", f -> ApiServer.page(referredOrders(server.session(f)), f, this::recoOrder));
    }

    /** 推荐用户: 用推荐人的推荐码注册, 带已付订单 */
    private void seedReferred(JsonObject seed) {
        for (JsonElement e : seed.getAsJsonArray("referredUsers")) {
            JsonObject u = e.getAsJsonObject();
            ApiServer.User user = server.addUser(u.get("mobile").getAsString(), u.get("passWord").getAsString());
            user.nickName = u.get("nickName").getAsString();
            user.recommendBy = server.users.get(u.get("referrer").getAsString()).recommendCode;
            user.regTime = ago(u.get("daysAgo").getAsInt()).format(TIME);
            for (JsonElement o : u.getAsJsonArray("orders")) {
                JsonObject j = o.getAsJsonObject();
                ApiServer.Order order = newOrder(user.mobile, j.get("prodName").getAsString(), j.get("busiCode").getAsString(),
                        j.get("price").getAsDouble());
                order.rechangeMobile = j.has("rechangeMobile") ? j.get("rechangeMobile").getAsString() : user.mobile;
                order.paid = true;
                order.createTime = ago(j.get("daysAgo").getAsInt()).format(TIME);
            }
        }
    }

    /** 种子里已支付的预存订单, 即用户已有的套餐 */
    private void seedPackages(JsonObject seed) {
        for (JsonElement e : seed.getAsJsonArray("prestoreOrders")) {
            JsonObject j = e.getAsJsonObject();
            Prod prod = product(j.get("prodCode").getAsString());
            Pack pack = newPack(j.get("mobile").getAsString(), prod);
            pack.order.paid = true;
            pack.order.createTime = LocalDateTime.now().minusMonths(j.get("monthsAgo").getAsInt()).format(TIME);
        }
    }

    private static LocalDateTime ago(int days) {
        return LocalDateTime.now().minusDays(days);
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    private static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    private ApiServer.Order newOrder(String mobile, String prodName, String busiCode, double price) {
        ApiServer.Order order = new ApiServer.Order();
        order.orderId = UUID.randomUUID().toString().replace("-", "");
        order.orderCode = "YC" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%04d", server.orders.size() + 1);
        order.mobile = mobile;
        order.prodName = prodName;
        order.busiCode = busiCode;
        order.price = price;
        order.rechangeMobile = "";
        server.orders.add(order);
        return order;
    }

    private Pack newPack(String mobile, Prod prod) {
        Pack pack = new Pack();
        pack.giveId = packs.size() + 1;
        pack.prod = prod;
        pack.order = newOrder(mobile, prod.prodName, PRESTORE, Double.parseDouble(prod.prodPrice));
        packs.add(pack);
        return pack;
    }

    private Prod product(String prodCode) {
        for (Prod p : products) {
            if (p.prodCode.equals(prodCode)) {
                return p;
            }
        }
        throw new ApiServer.Fail("产品不存在");
    }

    /** 选套餐 (prodCode) 或输入金额 (prodCode=PRODYCZDY, prodAmount), 答复缓存的产品 id */
    private Object prodCachId(Map<String, String> f) {
        server.session(f);
        String prodCode = ApiServer.need(f, "prodCode", "请选择套餐");
        Prod prod;
        if (f.containsKey("prodAmount") || custom.prodCode.equals(prodCode)) {
            double amount;
            try {
                amount = Double.parseDouble(ApiServer.need(f, "prodAmount", "请输入预存金额"));
            } catch (NumberFormatException e) {
                throw new ApiServer.Fail("预存金额格式错误");
            }
            if (amount < custom.minAmount) {
                throw new ApiServer.Fail("预存金额不能小于" + custom.minAmount + "元");
            }
            prod = new Prod();
            prod.prodCode = custom.prodCode;
            prod.prodName = custom.prodName + money(amount).replace(".00", "") + "元";
            prod.prodPrice = money(amount);
            prod.originalPrice = money(amount);
            prod.givingAmount = money(round(amount * custom.givingRate));
            prod.duration = custom.duration;
        } else {
            prod = product(prodCode);
        }
        String id = "PC" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        cached.put(id, prod);
        return id;
    }

    private Prod cachedProd(Map<String, String> f) {
        Prod prod = cached.get(ApiServer.need(f, "prodCachId", "请选择套餐"));
        if (prod == null) {
            throw new ApiServer.Fail("产品信息已失效，请重新选择");
        }
        return prod;
    }

    private Map<String, Object> orderProduct(Prod p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("prodCode", p.prodCode);
        m.put("prodName", p.prodName);
        m.put("prodPrice", p.prodPrice);
        m.put("prodPriceStr", p.prodPrice);
        m.put("originalPrice", p.originalPrice);
        m.put("givingAmount", p.givingAmount);
        m.put("duration", "分" + p.duration + "个月返还, 每月" + money(monthly(p)) + "元");
        m.put("prodDesc", p.prodDesc);
        m.put("userMsg", p.userMsg);
        return m;
    }

    /** 下预存订单: 未支付, 支付后成为套餐 */
    private Object downOrder(Map<String, String> f) {
        ApiServer.User user = server.session(f);
        Pack pack = newPack(user.mobile, cachedProd(f));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", pack.order.orderId);
        m.put("orderCode", pack.order.orderCode);
        return m;
    }

    /** 每月返还: (本金 + 赠送) / 月数 */
    private static double monthly(Prod p) {
        return round((Double.parseDouble(p.prodPrice) + Double.parseDouble(p.givingAmount)) / p.duration);
    }

    /** 第 n 次 (1 起) 返还的金额, 最后一次补足零头 */
    private static double returnOf(Prod p, int n) {
        double total = Double.parseDouble(p.prodPrice) + Double.parseDouble(p.givingAmount);
        return n < p.duration ? monthly(p) : round(total - monthly(p) * (p.duration - 1));
    }

    private static LocalDateTime returnTime(Pack pack, int n) {
        return LocalDateTime.parse(pack.order.createTime, TIME).plusMonths(n);
    }

    private static int sent(Pack pack) {
        int n = 0;
        while (n < pack.prod.duration && !returnTime(pack, n + 1).isAfter(LocalDateTime.now())) {
            n++;
        }
        return n;
    }

    /** 用户已支付的套餐, 新的在前 */
    private List<Pack> userPacks(ApiServer.User user) {
        List<Pack> list = new ArrayList<>();
        for (Pack p : packs) {
            if (p.order.paid && p.order.mobile.equals(user.mobile)) {
                list.add(0, p);
            }
        }
        list.sort((a, b) -> b.order.createTime.compareTo(a.order.createTime));
        return list;
    }

    private Map<String, Object> meal(Pack pack) {
        Prod p = pack.prod;
        int sent = sent(pack);
        double sentAmount = 0;
        for (int n = 1; n <= sent; n++) {
            sentAmount += returnOf(p, n);
        }
        double total = Double.parseDouble(p.prodPrice) + Double.parseDouble(p.givingAmount);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("giveId", pack.giveId);
        m.put("sourceName", p.prodName);
        m.put("sourceCode", pack.order.orderCode);
        m.put("principal", (int) Double.parseDouble(p.prodPrice));
        m.put("amount", money(monthly(p)));
        m.put("createTime", pack.order.createTime);
        m.put("createTimeStr", pack.order.createTime);
        m.put("sendAmount", money(sentAmount));
        m.put("noSendAmount", money(round(total - sentAmount)));
        String next = sent < p.duration ? returnTime(pack, sent + 1).format(DAY) : "已返完";
        m.put("nextTime", next);
        m.put("nextTimeStr", next);
        m.put("status", sent < p.duration ? 1 : 2);
        return m;
    }

    /** 一个套餐的逐月返还明细 */
    private Object packageDtl(Map<String, String> f) {
        ApiServer.User user = server.session(f);
        String giveId = ApiServer.need(f, "giveId", "套餐不存在");
        Pack pack = null;
        for (Pack p : userPacks(user)) {
            if (String.valueOf(p.giveId).equals(giveId)) {
                pack = p;
            }
        }
        if (pack == null) {
            throw new ApiServer.Fail("套餐不存在");
        }
        int sent = sent(pack);
        List<Map<String, Object>> rows = new ArrayList<>();
        double sum = 0;
        for (int n = 1; n <= pack.prod.duration; n++) {
            double amount = returnOf(pack.prod, n);
            sum += amount;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("giveId", pack.giveId);
            m.put("totalTimes", pack.prod.duration);
            m.put("createTime", returnTime(pack, n).format(TIME));
            m.put("createTimeStr", returnTime(pack, n).format(TIME));
            m.put("amount", money(amount));
            m.put("sendAmount", money(round(sum)));
            m.put("status", n <= sent ? 1 : 0);
            m.put("sendStatus", n <= sent ? "已送" : "未送");
            rows.add(m);
        }
        return ApiServer.page(rows, f, r -> r);
    }

    /** 下月 (nowTime: 下月最后一天) 所有套餐共返还多少 */
    private Object totalPackageInfo(Map<String, String> f) {
        ApiServer.User user = server.session(f);
        YearMonth next = YearMonth.now().plusMonths(1);
        double total = 0;
        for (Pack pack : userPacks(user)) {
            for (int n = 1; n <= pack.prod.duration; n++) {
                if (YearMonth.from(returnTime(pack, n)).equals(next)) {
                    total += returnOf(pack.prod, n);
                }
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("nowTime", next.atEndOfMonth().format(DAY));
        m.put("totalSendAmt", money(round(total)));
        return m;
    }

    /** 用户用推荐人的推荐码注册的用户, 新的在前 */
    private List<ApiServer.User> referred(ApiServer.User user) {
        List<ApiServer.User> list = new ArrayList<>();
        for (ApiServer.User u : server.users.values()) {
            if (user.recommendCode.equals(u.recommendBy)) {
                list.add(0, u);
            }
        }
        return list;
    }

    /** 推荐用户的已付订单, 新的在前 */
    private List<ApiServer.Order> referredOrders(ApiServer.User user) {
        Map<String, ApiServer.User> byMobile = new HashMap<>();
        for (ApiServer.User u : referred(user)) {
            byMobile.put(u.mobile, u);
        }
        List<ApiServer.Order> list = new ArrayList<>();
        for (ApiServer.Order o : server.orders) {
            if (o.paid && byMobile.containsKey(o.mobile)) {
                list.add(o);
            }
        }
        list.sort((a, b) -> b.createTime.compareTo(a.createTime));
        return list;
    }

    private double reward(ApiServer.Order order) {
        Double perOrder = rewards.get(order.busiCode);
        return perOrder == null ? 0 : perOrder;
    }

    /** 奖励过了结算天数即转入可提现 */
    private boolean settled(ApiServer.Order order) {
        return !LocalDateTime.parse(order.createTime, TIME).plusDays(settleDays).isAfter(LocalDateTime.now());
    }

    private Object cashAccount(Map<String, String> f) {
        ApiServer.User user = server.session(f);
        double transfer = 0, unTransfer = 0;
        for (ApiServer.Order o : referredOrders(user)) {
            if (settled(o)) {
                transfer += reward(o);
            } else {
                unTransfer += reward(o);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("accBalance", money(user.cash));
        m.put("unTransferAcct", money(unTransfer));
        m.put("transferAcct", money(transfer));
        return m;
    }

    private static String mask(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    private Map<String, Object> recoUser(ApiServer.User u) {
        double total = 0;
        for (ApiServer.Order o : server.orders) {
            if (o.paid && o.mobile.equals(u.mobile)) {
                total += reward(o);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("loginAccount", u.mobile);
        m.put("loginAccountStr", mask(u.mobile));
        m.put("nickName", u.nickName);
        m.put("regTime", u.regTime);
        m.put("amount", (int) total);
        return m;
    }

    private Map<String, Object> recoOrder(ApiServer.Order o) {
        ApiServer.User u = server.users.get(o.mobile);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("nickName", u.nickName);
        m.put("sellerLoginAccount", mask(u.mobile));
        m.put("payTime", o.createTime);
        m.put("streamType", o.busiCode);
        m.put("streamTypeStr", streamTypeStr(o.busiCode));
        m.put("transPrice", money(o.price));
        m.put("transPriceStr", money(o.price) + "元");
        m.put("amount", money(reward(o)));
        m.put("amountStr", money(reward(o)) + "元");
        return m;
    }

    private static String streamTypeStr(String busiCode) {
        switch (busiCode) {
            case "PHONE_BILL":
                return "话费充值奖励";
            case "FLOW_RG":
                return "流量充值奖励";
            case PRESTORE:
                return "预存套餐奖励";
            default:
                return "推荐奖励";
        }
    }
}
