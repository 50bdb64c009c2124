/*
 * Shows an order awaiting payment and starts a WeChat payment for it. onCreateInitView copies the
 * product name, mobile, prices and a DownOrderResponse from the launching intent into fields and
 * labels. It also sets onlinePayType and installs postPayOnNext and the payment-method checkbox
 * listener. The pay button runs poatPay, which checks the method and the WeChat client, then
 * requests payment parameters for orderCodes and payprice. postPayOnNext passes those parameters
 * to the WeChat SDK or opens the success page. updateChildUI handles event codes 545 and 546, and
 * leaving the screen posts event 552.
 */
package com.briroto.fengmao.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.briroto.fengmao.R;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.model.Constant;
import com.briroto.fengmao.net.HttpMethods;
import com.briroto.fengmao.net.HttpResultFunc;
import com.briroto.fengmao.net.NoProgressSubcriber;
import com.briroto.fengmao.net.response.AppPaymentResponse;
import com.briroto.fengmao.net.response.DownOrderResponse;
import com.briroto.fengmao.subscribers.SubscriberOnNextListener;
import com.briroto.fengmao.ui.activity.common.BaseActivity;
import com.briroto.fengmao.widget.TitleBar;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class CheckoutActivity extends BaseActivity {
    @Bind(R.id.order_confrim_titleBar)
    TitleBar orderConfrimTitleBar;
    @Bind(R.id.content_main)
    RelativeLayout contentMain;
    @Bind(R.id.ll1)
    LinearLayout ll1;
    @Bind(R.id.order_code)
    TextView orderCode;
    @Bind(R.id.goods_name_text)
    TextView goodsNameText;
    @Bind(R.id.mobile_view)
    View mobileView;
    @Bind(R.id.mobile)
    TextView textViewMobile;
    @Bind(R.id.mobile_ll)
    LinearLayout mobileLl;
    @Bind(R.id.order_total)
    TextView orderTotal;
    @Bind(R.id.checkBox_ispush_im)
    CheckBox checkBoxIspushIm;
    @Bind(R.id.keyong_price_text)
    TextView keyongPriceText;
    @Bind(R.id.et_yue)
    EditText etYue;
    @Bind(R.id.zhekoull)
    LinearLayout zhekoull;
    @Bind(R.id.my_weixin_icon)
    ImageView myWeixinIcon;
    @Bind(R.id.my_weixin_arrow)
    CheckBox myWeixinArrow;
    @Bind(R.id.my_weixin_text)
    TextView myWeixinText;
    @Bind(R.id.my_weixin_tv)
    TextView myWeixinTv;
    @Bind(R.id.my_weixin_price)
    TextView myWeixinPrice;
    @Bind(R.id.layout_weixin)
    RelativeLayout layoutWeixin;
    @Bind(R.id.total_price_di)
    TextView totalPriceDi;
    @Bind(R.id.order_confrim)
    TextView orderConfrim;

    /**
     * Created when the activity object is constructed, with no app id; an id is registered only
     * later, in postPayOnNext, from the server response.
     */
    private IWXAPI wxApi = WXAPIFactory.createWXAPI(getThis(), null);
    private String onlinePayType;//"Wxpay" / "Alipay"，未选中为空
    /**
     * Set only from a non-empty order code in the DownOrder extra; otherwise it stays null and is
     * still sent as the order code by poatPay.
     */
    private String orderCodes;
    public SubscriberOnNextListener getUserOnNext;
    /**
     * Assigned in onCreateInitView and handed by poatPay to the request's subscriber, which
     * delivers the server's AppPaymentResponse to it.
     */
    public SubscriberOnNextListener postPayOnNext;
    /**
     * Parsed from the "proPriceStr" extra, or from "originalPrice" when that one is empty. It
     * stays 0 when either price extra is missing, and then
     * a valid server response skips WeChat and opens the success page.
     */
    private double payprice;
    private String productName;
    private String mobile;
    private String originalPrice;
    private String proPrice;
    private String proPriceStr;
    private DownOrderResponse mDownOrder;
    /**
     * turnToActivity does nothing while this is null, so without a DownOrder extra neither a
     * zero-price payment nor event 545 leaves this screen.
     */
    DownOrderResponse mResponse;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_orderpay;
    }


    @Override
    protected void onCreateInitView() {
        //默认使用微信支付
        onlinePayType = "Wxpay";
        base_titleBar.setTitle("支付");

        if (getIntent() != null) {
            // Posted on every creation that has an intent, before any extra is read.
            EventBus.getDefault().post(new BaseEvent(530));
            if (getIntent().getStringExtra("productName") != null) {
                productName = getIntent().getStringExtra("productName");
                goodsNameText.setText(getIntent().getStringExtra("productName"));
            }
            // The mobile rows become visible only when this extra exists; otherwise they keep the
            // layout's own visibility.
            if (getIntent().getStringExtra("mobile") != null) {
                mobile = getIntent().getStringExtra("mobile");
                textViewMobile.setText(getIntent().getStringExtra("mobile"));
                mobileView.setVisibility(View.VISIBLE);
                mobileLl.setVisibility(View.VISIBLE);
            }
            // Prices are read only when both extras are present. An empty "proPriceStr" (no
            // discount) leaves the original price to pay, as the total below shows.
            if (getIntent().getStringExtra("originalPrice") != null && getIntent().getStringExtra("proPriceStr") != null) {
                if (getIntent().getStringExtra("proPriceStr") != null) {
                    // For originalPrice "100" and proPriceStr "80", payprice is 80.0; with
                    // proPriceStr "" it is 100.0. Text that is not a number makes
                    // Double.parseDouble throw NumberFormatException here.
                    payprice = Double.parseDouble(TextUtils.isEmpty(getIntent().getStringExtra("proPriceStr")) ? getIntent().getStringExtra("originalPrice") : getIntent().getStringExtra("proPriceStr"));
                }
                proPriceStr = getIntent().getStringExtra("proPriceStr");
                // With the values above, the total reads "100元(优惠价80元)"; without a discount it
                // reads "100元".
                orderTotal.setText(TextUtils.isEmpty(getIntent().getStringExtra("proPriceStr")) ? getIntent().getStringExtra("originalPrice") + "元" : getIntent().getStringExtra("originalPrice") + "元" + "(优惠价" + getIntent().getStringExtra("proPriceStr") + "元)");
                originalPrice = getIntent().getStringExtra("originalPrice");
                // Shows the discounted price, e.g. "80元", or nothing when there is no discount.
                totalPriceDi.setText(TextUtils.isEmpty(proPriceStr) ? "" : proPriceStr + "元");

            }
            if (getIntent().getSerializableExtra("DownOrder") != null) {
                mResponse = (DownOrderResponse) getIntent().getSerializableExtra("DownOrder");
                if (mResponse != null) {
                    // An empty or null order code leaves orderCodes null, and the label below
                    // shows an empty string instead of null.
                    if (!TextUtils.isEmpty(mResponse.getOrderCode())) {
                        orderCodes = mResponse.getOrderCode();
                    }
                    orderCode.setText(mResponse.getOrderCode() != null ? mResponse.getOrderCode() : "");

                }
            }


        }


        /**
         * 在线支付
         */
        postPayOnNext = new SubscriberOnNextListener<AppPaymentResponse>() {
            @Override
            public void onNext(AppPaymentResponse resData) {
                // A null response, or one without an app id, shows a busy message and starts no
                // payment.
                if (resData == null || resData.equals("") || resData.getAppid() == null || resData.getAppid().equals("")) {
                    Toast.makeText(getThis(), "系统繁忙，请稍候重试", Toast.LENGTH_SHORT).show();
                } else {
                    // A positive payprice, e.g. 80.0, builds a WeChat request; 0 or less takes the
                    // else branch.
                    if (payprice > 0) {
                        // The server's app id is registered before sendReq, because wxApi was
                        // created without one.
                        wxApi.registerApp(resData.getAppid());
                        PayReq request = new PayReq();
                        request.appId = resData.getAppid();
                        request.partnerId = resData.getPartnerid();
                        request.prepayId = resData.getPrepayid();
                        // This is the fixed package value the WeChat app-pay request takes; the
                        // other request fields are copied unchanged from the server response.
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = resData.getNoncestr();
                        // Appending "" turns the timestamp into the String that PayReq holds,
                        // whatever type the response uses.
                        request.timeStamp = resData.getTimestamp() + "";
                        request.sign = resData.getSign();
                        // Hands the request to the WeChat client; this callback neither waits for
                        // nor receives the payment outcome.
                        wxApi.sendReq(request);
                    } else {
                        // 支付金额不大于0时直接跳到支付成功页面
                        Toast.makeText(getThis(), "支付成功", Toast.LENGTH_SHORT).show();
                        // The screen finishes here only when mResponse is set.
                        turnToActivity();
                    }

                }
            }

            @Override
            public void onError() {

            }
        };


        /**
         * 选择支付方式
         */
        myWeixinArrow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Unchecking the box empties onlinePayType, so poatPay rejects the click; checking
                // it again restores "Wxpay". onlinePayType starts as "Wxpay" whatever the box's
                // initial state.
                if (b) {
                    onlinePayType = "Wxpay";
                } else {
                    onlinePayType = "";
                }
            }
        });
    }


    /**
     * 在线支付 下单/付款
     */
    private void poatPay() {
        // Only "Wxpay" and "Alipay" pass; any other value, including "", shows the method prompt.
        // onlinePayType is set in onCreateInitView, so equals is never called on null after
        // creation.
        if (onlinePayType.equals("") || (!onlinePayType.equals("Wxpay") && !onlinePayType.equals("Alipay"))) {
            Toast.makeText(getThis(), "请选择正确的支付方式", Toast.LENGTH_SHORT).show();
        } else {
            // The installed WeChat client's API level must reach a fixed minimum. This check
            // applies to whichever method passed the test above.
            boolean isPaySupported = wxApi.getWXAppSupportAPI() >= 570425345;
            if (isPaySupported) {
                Log.d("checkout", payprice + ":payprice");
                // payprice is sent as text, e.g. 80.0 becomes "80.0". The session id, time and
                // signature come from fields inherited from the base activity.
                Observable observable = HttpMethods.getInstance().getmApiService().appPayment(appsessionid,
                        orderCodes, "0", payprice + "", onlinePayType, currtentTime,
                        appsessionsign, Constant.APPVERSION, "ANDROID", "C")
                        .map(new HttpResultFunc());
                // The subscriber passes the mapped response on to postPayOnNext.onNext.
                HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber(getThis(), postPayOnNext));
            } else {
                Toast.makeText(getThis(), "请先安装微信客户端", Toast.LENGTH_SHORT).show();
            }

        }
    }


    @Override
    protected void updateChildUI(BaseEvent event) {
        // Only event codes 545 and 546 are handled; any other code is ignored.
        switch (event.getMsgType()) {
            case 545:
                turnToActivity();
                break;
            case 546:
                // Opens the order list with pageFrom set to "Orderpay", then closes this screen.
                Intent intent = new Intent(getThis(), UserOrderListActivity.class);
                intent.putExtra("pageFrom", "Orderpay");
                startActivity(intent);
                finish();
                break;
        }

    }


    /**
     * 支付成功页面跳转
     */
    private void turnToActivity() {
        // Forwards what onCreateInitView read, so the success page can show the same order; both
        // "proPrice" and "proPriceStr" carry proPriceStr. Without mResponse, it neither starts the
        // page nor finishes.
        if (mResponse != null) {
            Intent intent = new Intent(getThis(), PaySuccessActivity.class);
            intent.putExtra("productName", productName);
            intent.putExtra("proPrice", proPriceStr);
            intent.putExtra("proPriceStr", proPriceStr);
            intent.putExtra("mobile", mobile);
            intent.putExtra("originalPrice", originalPrice);
            intent.putExtra("DownOrder", mResponse);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 立即支付
     */
    @OnClick(R.id.order_confrim)
    public void onClick() {
        // Reached through the binder's debounced listener, so rapid taps call poatPay once.
        poatPay();
    }


    @Override
    public void finishActivity() {
        // Event 552 is posted before finishing, both on this path and on the back button.
        EventBus.getDefault().post(new BaseEvent(552));
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; apart from the event, finishing here is the only
        // effect of Back.
        EventBus.getDefault().post(new BaseEvent(552));
        finish();
    }
}
