/*
 * Shows a completed purchase: product name, phone number, amount paid and order code, each read
 * from the launching Intent's extras. A label is filled only when its extra is present, so a
 * missing extra leaves the layout's own text. The confirm button opens the order list, and both
 * back and finishActivity post event 552 before closing.
 */
package com.briroto.fengmao.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.briroto.fengmao.R;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.net.response.DownOrderResponse;
import com.briroto.fengmao.ui.activity.common.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 购买成功页
 */
public class PaySuccessActivity extends BaseActivity {
    @Bind(R.id.img_cart)
    ImageView imgCart;
    @Bind(R.id.mobile)
    TextView textViewMobile;
    @Bind(R.id.mobile_ll)
    LinearLayout mobileLl;
    @Bind(R.id.order_code)
    TextView orderCode;
    @Bind(R.id.goods_name_text)
    TextView goodsNameText;
    @Bind(R.id.order_total)
    TextView orderTotal;
    @Bind(R.id.textView_confirm)
    TextView textViewConfirm;

    private double payprice;
    private String proPrice, productName, originalPrice, proPriceStr, mobile;
    DownOrderResponse mResponse;//下单结果
    private String orderCodes;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void onCreateInitView() {
        if (getIntent() != null) {
            // Event 530 is posted on every creation that has an Intent, before any extra is read,
            // even when all the extras are missing.
            EventBus.getDefault().post(new BaseEvent(530));
            if (getIntent().getStringExtra("productName") != null) {
                productName = getIntent().getStringExtra("productName");
                goodsNameText.setText(getIntent().getStringExtra("productName"));

            }

            if (getIntent().getStringExtra("mobile") != null) {
                mobile = getIntent().getStringExtra("mobile");
                textViewMobile.setText(getIntent().getStringExtra("mobile"));

            }

            // The total shows only when both originalPrice and proPriceStr are present. For
            // example, "12.50" gives 12.5 and the label reads "12.50元"; an empty proPriceStr (no
            // discount) shows originalPrice.
            if (getIntent().getStringExtra("originalPrice") != null) {
                if (getIntent().getStringExtra("proPriceStr")!=null) {
                    if (getIntent().getStringExtra("proPriceStr") != null) {
                        // parseDouble throws NumberFormatException on a non-numeric price, which
                        // ends setup before the order code is filled. Empty values for both
                        // originalPrice and proPriceStr throw the same way.
                        payprice = Double.parseDouble(TextUtils.isEmpty(getIntent().getStringExtra("proPriceStr")) ? getIntent().getStringExtra("originalPrice") : getIntent().getStringExtra("proPriceStr"));
                    }
                    proPriceStr = getIntent().getStringExtra("proPriceStr");
                    originalPrice = getIntent().getStringExtra("originalPrice");
                    orderTotal.setText((TextUtils.isEmpty(proPriceStr) ? originalPrice : proPriceStr) + "元");
                }
            }

            // DownOrder must hold a serialized DownOrderResponse, because the cast throws
            // ClassCastException for any other type.
            if (getIntent().getSerializableExtra("DownOrder") != null) {//订单号
                mResponse = (DownOrderResponse) getIntent().getSerializableExtra("DownOrder");
                if (mResponse != null) {
                    // orderCodes is kept only for a non-empty code. The label below also accepts
                    // an empty code and shows a blank for null.
                    if (!TextUtils.isEmpty(mResponse.getOrderCode())) {
                        orderCodes = mResponse.getOrderCode();
                    }
                    if (mResponse != null) {
                        orderCode.setText(mResponse.getOrderCode() != null ? mResponse.getOrderCode() : "");
                    }
                }
            }
        }

    }

    @Override
    protected void updateChildUI(BaseEvent event) {

    }

    /**
     * Opens the order list with pageFrom set to "Orderpay", then finishes this screen so that back
     * from the list does not return here. This path does not post event 552.
     */
    @OnClick(R.id.textView_confirm)
    public void onClick() {
        Intent mIntent = new Intent(getThis(), UserOrderListActivity.class);
        mIntent.putExtra("pageFrom", "Orderpay");
        startActivity(mIntent);
        finish();
    }

    @Override
    public void finishActivity() {
        // The event goes out before finish, while this screen is still alive.
        EventBus.getDefault().post(new BaseEvent(552));
        finish();
    }

    /**
     * super is not called. Back finishes this screen directly after posting the same event as
     * finishActivity.
     */
    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new BaseEvent(552));
        finish();
    }
}
