// Stand-in for the app's backend (d-app/API), which can't be had here: part of a small working server in memory.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in server, part 2: the recharge tab (banners, ticker, user count), phone-bill and data
 * products, number segments, the dealer's stock, the app configuration, recharge orders, the
 * order list and payment. Seed keys: banners, otherUserCount, billProducts, flowProducts,
 * numberSegments, appConfig, dealerStock, wxPay.
 */
class RechargeApi {
    static final String PHONE_BILL = "PHONE_BILL";
    static final String FLOW_RG = "FLOW_RG";

    /** 号段: the first digits of a number with its province, city and carrier (移动/联通/电信) */
    static class Segment {
        String segment, province, city, carrier;
    }

    /** the data products of one province and carrier */
    static class FlowGroup {
        String province, carrier;
        JsonArray products = new JsonArray();
    }

    static class WxPay {
        String appid, partnerid, key;
    }

    private final ApiServer server;
    private final JsonArray banners;
    /** users registered before this server's own list (counted in the user total) */
    private final int otherUserCount;
    private final JsonArray billProducts;
    private final List<FlowGroup> flowProducts;
    private final List<Segment> segments;
    private final JsonObject appConfig;
    /** 经销商库存 (元), by the dealer's mobile */
    private final Map<String, Double> stock = new HashMap<>();
    private final WxPay wxPay;

    RechargeApi(ApiServer server) {
        this.server = server;
        banners = server.seedJson.getAsJsonArray("banners");
        otherUserCount = server.seedJson.get("otherUserCount").getAsInt();
        billProducts = server.seedJson.getAsJsonArray("billProducts");
        flowProducts = read("flowProducts", new TypeToken<List<FlowGroup>>() { });
        segments = read("numberSegments", new TypeToken<List<Segment>>() { });
        appConfig = server.seedJson.getAsJsonObject("appConfig");
        Map<String, Double> seedStock = read("dealerStock", new TypeToken<Map<String, Double>>() { });
        stock.putAll(seedStock);
        wxPay = read("wxPay", new TypeToken<WxPay>() { });

        server.on("getIndexInfo", f -> indexInfo());
        server.on("findTelProductList", f -> billProducts);
        server.on("findFlowProductList", f -> flowProducts(f.getOrDefault("operator", "")));
        server.on("findRechargeLimitWarning", f -> mobileInfo(ApiServer.need(f, "mobile", "手机号不能为空")));
        server.on("customer/getDisBanlance", f -> String.format(Locale.ROOT, "%.2f", stockOf(server.session(f))));
        server.on("appConfiguration", f -> appConfig);
        server.on("rechangeDownOrder", this::downOrder);
        server.on("findUserOrder", this::userOrders);
        server.on("appPayment", this::payment);
    }

    private <T> T read(String key, TypeToken<T> type) {
        return server.gson.fromJson(server.seedJson.get(key), type.getType());
    }

    /** 首页: 轮播图, 用户数, 最近的充值 (滚动公告) */
    private Object indexInfo() {
        List<Map<String, Object>> latest = new ArrayList<>();
        for (int i = server.orders.size() - 1; i >= 0 && latest.size() < 10; i--) {
            ApiServer.Order o = server.orders.get(i);
            if (PHONE_BILL.equals(o.busiCode) || FLOW_RG.equals(o.busiCode)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("mobileStr", mask(o.rechangeMobile));
                m.put("sourceName", o.prodName);
                latest.add(m);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userTotalCount", String.valueOf(otherUserCount + server.users.size()));
        m.put("banner", banners);
        m.put("userGavingList", latest);
        return m;
    }

    private static String mask(String mobile) {
        return mobile != null && mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    /** operator: province and carrier joined, e.g. 广东移动 */
    private JsonArray flowProducts(String operator) {
        for (FlowGroup g : flowProducts) {
            if ((g.province + g.carrier).equals(operator)) {
                return g.products;
            }
        }
        return new JsonArray();
    }

    /** The segment of a number: the longest seeded segment it starts with. */
    private Segment segmentOf(String mobile) {
        Segment found = null;
        for (Segment s : segments) {
            if (mobile.startsWith(s.segment) && (found == null || s.segment.length() > found.segment.length())) {
                found = s;
            }
        }
        if (found == null || mobile.length() != 11) {
            throw new ApiServer.Fail("未查询到该号码的归属地");
        }
        return found;
    }

    private Object mobileInfo(String mobile) {
        Segment s = segmentOf(mobile);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("province", s.province);
        m.put("city", s.city);
        m.put("cardCode", s.carrier);
        m.put("isDisable", "0");
        m.put("disableNotes", "");
        m.put("isWarning", "0");
        m.put("warningNotes", "");
        return m;
    }

    /** the stock of the user's dealer; none while not bound */
    private double stockOf(ApiServer.User user) {
        if (user.bindStatus != 2 || user.dealer == null) {
            return 0;
        }
        Double s = stock.get(user.dealer.mobile);
        return s == null ? 0 : s;
    }

    /** 充值下单: an unpaid order for the product and number */
    private Object downOrder(Map<String, String> f) {
        ApiServer.User user = server.session(f);
        String prodId = ApiServer.need(f, "prodId", "请选择充值产品");
        String mobile = ApiServer.need(f, "rechargeMobile", "请输入手机号");
        Segment seg = segmentOf(mobile);

        ApiServer.Order order = new ApiServer.Order();
        for (JsonElement e : billProducts) {
            JsonObject p = e.getAsJsonObject();
            if (prodId.equals(p.get("prodId").getAsString())) {
                order.busiCode = PHONE_BILL;
                order.prodName = "话费" + p.get("prodName").getAsString();
                order.price = p.get("prodPriceStr").getAsDouble();
            }
        }
        for (FlowGroup g : flowProducts) {
            for (JsonElement e : g.products) {
                JsonObject p = e.getAsJsonObject();
                if (prodId.equals(p.get("prodId").getAsString())) {
                    if (!g.province.equals(seg.province) || !g.carrier.equals(seg.carrier)) {
                        throw new ApiServer.Fail("该产品不支持此号码");
                    }
                    order.busiCode = FLOW_RG;
                    order.prodName = g.province + g.carrier + p.get("flowAmount").getAsString() + "流量";
                    order.price = p.get("prodPriceStr").getAsDouble();
                }
            }
        }
        if (order.busiCode == null) {
            throw new ApiServer.Fail("充值产品不存在");
        }
        int n = server.orders.size() + 1;
        order.orderId = String.valueOf(n);
        order.orderCode = "FM" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", n);
        order.mobile = user.mobile;
        order.rechangeMobile = mobile;
        server.orders.add(order);

        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", order.orderId);
        m.put("orderCode", order.orderCode);
        m.put("price", String.format(Locale.ROOT, "%.2f", order.price));
        return m;
    }

    /** 我的订单: newest first, paged by page (from 1) and rows */
    private Object userOrders(Map<String, String> f) {
        ApiServer.User user = server.session(f);
        List<ApiServer.Order> mine = new ArrayList<>();
        for (int i = server.orders.size() - 1; i >= 0; i--) {
            if (user.mobile.equals(server.orders.get(i).mobile)) {
                mine.add(server.orders.get(i));
            }
        }
        return ApiServer.page(mine, f, o -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orderCode", o.orderCode);
            m.put("prodName", o.prodName);
            m.put("busiCode", o.busiCode);
            m.put("rechangeMobile", o.rechangeMobile);
            m.put("orderStatusStr", o.paid ? "已支付" : "未支付");
            m.put("createTime", o.createTime);
            return m;
        });
    }

    private static double money(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * 支付: accPayMoney comes from the user's cash account; onlinePayMoney above zero is answered
     * with WeChat prepay fields for the order. An order covered by the account alone is paid.
     */
    private Object payment(Map<String, String> f) {
        ApiServer.User user = server.session(f);
        String code = ApiServer.need(f, "orderCode", "订单不存在");
        ApiServer.Order order = null;
        for (ApiServer.Order o : server.orders) {
            if (code.equals(o.orderCode) && user.mobile.equals(o.mobile)) {
                order = o;
            }
        }
        if (order == null) {
            throw new ApiServer.Fail("订单不存在");
        }
        if (order.paid) {
            throw new ApiServer.Fail("订单已支付");
        }
        double acc = Math.max(0, money(f.getOrDefault("accPayMoney", "")));
        double online = Math.max(0, money(f.getOrDefault("onlinePayMoney", "")));
        if (online <= 0 && acc < order.price - 0.005) {
            throw new ApiServer.Fail("支付金额与订单金额不符");
        }
        if (acc > user.cash + 0.005) {
            throw new ApiServer.Fail("账户余额不足");
        }
        user.cash -= acc;

        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appid", wxPay.appid);
        m.put("partnerid", wxPay.partnerid);
        if (online > 0) {
            // No order is placed with WeChat Pay here: the prepay id is built from an MD5 of the
            // order code, the online amount and the clock, whereas in WeChat Pay a prepay id is
            // issued by its own servers in answer to an order request.
            String prepayid = "wx" + md5(order.orderCode + online + System.nanoTime()).substring(0, 28);
            String noncestr = UUID.randomUUID().toString().replace("-", "");
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            m.put("prepayid", prepayid);
            m.put("noncestr", noncestr);
            m.put("timestamp", timestamp);
            m.put("sign", md5("appid=" + wxPay.appid + "&noncestr=" + noncestr + "&package=Sign=WXPay&partnerid="
                    + wxPay.partnerid + "&prepayid=" + prepayid + "&timestamp=" + timestamp + "&key=" + wxPay.key).toUpperCase());
        } else {
            order.paid = true;
            // 充值由经销商库存出
            if (user.dealer != null && stock.containsKey(user.dealer.mobile)
                    && (PHONE_BILL.equals(order.busiCode) || FLOW_RG.equals(order.busiCode))) {
                stock.put(user.dealer.mobile, stock.get(user.dealer.mobile) - order.price);
            }
        }
        return m;
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
