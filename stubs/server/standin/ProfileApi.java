// Stand-in for the app's backend (d-app/API), which can't be had here: part of a small working server in memory.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in server part: the account screens (bind a mobile, real-name verification, the account amounts).
 * Reads its own seed key "userAccounts": per mobile the remaining amount (剩余金额) and the head image.
 */
class ProfileApi {
    /** 实名状态: 1 未实名, 2 审核中, 3 已实名, 4 审核未通过 */
    static final String[] REAL_STATUS = {"", "未实名", "审核中", "已实名", "审核未通过"};

    private final ApiServer server;

    ProfileApi(ApiServer server) {
        this.server = server;
        server.on("userMobileBind", f -> {
            ApiServer.User user = server.session(f);
            String mobile = ApiServer.need(f, "mobile", "手机号不能为空");
            String code = server.codes.get(mobile);
            if (code == null || !code.equals(f.get("verifyCode"))) {
                throw new ApiServer.Fail("验证码错误");
            }
            server.codes.remove(mobile);
            user.bindMobile = mobile;
            return "绑定成功";
        });
        server.on("userRealAuth", f -> {
            ApiServer.User user = server.session(f);
            String realName = ApiServer.need(f, "realName", "真实姓名不能为空");
            String identNo = ApiServer.need(f, "identNo", "身份证号不能为空");
            user.realName = realName;
            user.identNo = identNo;
            user.realStatus = 2;
            return "提交成功，请等待审核";
        });
        // 账户金额: 可用 = 现金账户, 总金额 = 可用 + 剩余
        server.on("getUserAccount", f -> {
            ApiServer.User user = server.session(f);
            JsonObject account = account(user.mobile);
            double surplus = account.has("surplusAmount") ? account.get("surplusAmount").getAsDouble() : 0;
            Map<String, Object> total = new LinkedHashMap<>();
            total.put("amount", money(user.cash + surplus));
            total.put("mobile", user.mobile);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("totalAmount", total);
            m.put("usableAmount", money(user.cash));
            m.put("surplusAmount", money(surplus));
            m.put("headImg", account.has("headImg") ? account.get("headImg").getAsString() : "");
            return m;
        });
    }

    static String realStatusStr(int realStatus) {
        return realStatus > 0 && realStatus < REAL_STATUS.length ? REAL_STATUS[realStatus] : "";
    }

    private JsonObject account(String mobile) {
        JsonElement all = server.seedJson.get("userAccounts");
        if (all != null) {
            for (JsonElement e : all.getAsJsonArray()) {
                if (mobile.equals(e.getAsJsonObject().get("mobile").getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        return new JsonObject();
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
