package com.briroto.fengmao.ui;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.briroto.fengmao.AppTestBase;
import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.SaveDataHepler;
import com.briroto.fengmao.ui.activity.CheckoutActivity;
import com.briroto.fengmao.ui.activity.MenuActivity;
import com.briroto.fengmao.ui.fragment.FragmentRechargeOther;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the recharge, checkout and order tests: the home screen's recharge tab, its pages, and server set-up calls. */
public abstract class RechargeTestBase extends AppTestBase {
    protected static final String AGENT = "13612345678";

    /** The seeded agent logs in and the home screen opens on the recharge tab. */
    protected MenuActivity home() throws Exception {
        logIn(AGENT, "123456");
        return start(MenuActivity.class);
    }

    protected static FragmentRechargeOther rechargeTab(MenuActivity menu) {
        for (Fragment f : menu.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentRechargeOther) {
                return (FragmentRechargeOther) f;
            }
        }
        throw new AssertionError("no recharge tab");
    }

    protected static View view(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    protected static String text(Fragment fragment, int id) {
        return ((TextView) view(fragment, id)).getText().toString();
    }

    protected void waitForText(final Fragment fragment, final int id, final String text) {
        assertTrue("shows " + text + ": " + text(fragment, id), waitFor(() -> text(fragment, id).equals(text)));
    }

    /** A tap as the user makes it (click handlers that ignore a second tap in one frame get their frame). */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** The product tiles of a recharge page once count of them show. */
    protected RecyclerView tiles(Fragment page, final int count) {
        final RecyclerView grid = (RecyclerView) view(page, R.id.recylerview);
        assertTrue("tiles: " + grid.getChildCount(), waitFor(() -> grid.getAdapter().getItemCount() == count
                && grid.getChildCount() == count));
        return grid;
    }

    protected static String tileText(RecyclerView grid, int position) {
        View tile = grid.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) tile.findViewById(R.id.tv)).getText() + " " + ((TextView) tile.findViewById(R.id.one_text)).getText();
    }

    protected static void tapTile(RecyclerView grid, int position) {
        tap(grid.findViewHolderForAdapterPosition(position).itemView);
    }

    /** On a recharge page: types the number, waits for its carrier, picks a product and pays; returns checkout. */
    protected CheckoutActivity checkout(Fragment page, String mobile, String carrier, int tiles, int position) throws Exception {
        ((EditText) view(page, R.id.chongzhimobile)).setText(mobile);
        waitForText(page, R.id.yunyingshang, carrier);
        RecyclerView grid = tiles(page, tiles);
        tapTile(grid, position);
        tap(view(page, R.id.tvPay));
        return (CheckoutActivity) next();
    }

    /** Posts a form (name, value, ...) to d-app/API/path as the app does; returns the answer's data (or the answer). */
    protected static JsonObject post(String path, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i > 0 ? "&" : "").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(RuntimeEnvironment.getApplication()
                .getString(R.string.base_url) + "d-app/API/" + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        JsonObject answer = new JsonParser().parse(new InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject();
        if (answer.get("code").getAsInt() != 0) {
            throw new AssertionError(path + ": " + answer.get("message").getAsString());
        }
        return answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : answer;
    }

    /** Registers a new user (not bound to a dealer) with its SMS code; returns its session. */
    protected String register(String mobile) throws Exception {
        post("getAuthCode", "mobile", mobile);
        return post("userRegister", "mobile", mobile, "passWord", "123456", "verifyCode", server.lastCode(mobile))
                .get("sessionId").getAsString();
    }

    /** Stores a session as the app does after logging in. */
    protected static void useSession(String sessionId, String mobile) {
        SaveDataHepler.getInstance().putString("appsessionid", sessionId);
        SaveDataHepler.getInstance().putString("username", mobile);
    }

    /** Binds the stored session's user to the seeded dealer whose stock is 50.00 yuan. */
    protected static void bindToSmallDealer() throws Exception {
        post("customer/userBingding", "appSessionId", SaveDataHepler.getInstance().getString("appsessionid"),
                "nickName", "城东经销部", "mobile", "13900139000");
    }

    /** Places a recharge order for the stored session's user; returns its order code. */
    protected static String order(int prodId, String rechargeMobile) throws Exception {
        return post("rechangeDownOrder", "appSessionId", SaveDataHepler.getInstance().getString("appsessionid"),
                "prodId", String.valueOf(prodId), "rechargeMobile", rechargeMobile).get("orderCode").getAsString();
    }
}
