/*
 * Runs the order payment screen: it reads the order, product and prices from the launching intent,
 * lets a user of type "zhicong" cover part of the price from their account balance, and sends the
 * payment request. onCreateInitView sets up two response callbacks and the listeners; the balance
 * checkbox and the amount field both call setEtYue, which keeps payprice (paid online) and
 * etpayprice (taken from balance) in step with the input. poatPay posts both amounts to
 * appPayment, and postPayOnNext either sends a WeChat pay request when payprice is above zero or
 * reports success and opens the order list. The type extra decides both whether the balance is
 * fetched and how the screen is closed afterwards.
 */
package com.briroto.fengmao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import butterknife.ButterKnife;

import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.WSOFTActivityManager;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.model.Constant;
import com.briroto.fengmao.net.HttpMethods;
import com.briroto.fengmao.net.HttpResultFunc;
import com.briroto.fengmao.net.NoProgressSubcriber;
import com.briroto.fengmao.net.response.AppPaymentResponse;
import com.briroto.fengmao.net.response.DownOrderResponse;
import com.briroto.fengmao.net.response.UserInfoResponse;
import com.briroto.fengmao.subscribers.SubscriberOnNextListener;
import com.briroto.fengmao.ui.activity.common.BaseActivity;
import com.briroto.fengmao.widget.TitleBar;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import rx.Observable;

/**
 * Layout comes from initLayoutId; the title bar from BaseActivity is hidden in favour of
 * orderConfrimTitleBar.
 */
public class OrderPayActivity extends BaseActivity {

    @Bind(R.id.ll1)
    LinearLayout ll1;
    @Bind(R.id.order_code)
    TextView orderCode;
    @Bind(R.id.goods_name_text)
    TextView goodsNameText;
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
    TextView totalPriceDi;//提交订单价格
    @Bind(R.id.order_confrim)
    TextView orderConfrim;//提交订单

    @Bind(R.id.checkBox_ispush_im)
    CheckBox checkBoxIspushIm;
    //余额
    @Bind(R.id.keyong_price_text)
    TextView keyongPriceText;
    @Bind(R.id.et_yue)
    EditText etYue;
    @Bind(R.id.zhekoull)
    LinearLayout zhekoull;
    @Bind(R.id.mobile)
    TextView mobile;
    @Bind(R.id.order_total)
    TextView orderTotal;
    @Bind(R.id.mobile_view)
    View mobileView;
    @Bind(R.id.mobile_ll)
    LinearLayout mobileLl;

    @Bind(R.id.order_confrim_titleBar)
    TitleBar orderConfrimTitleBar;

    @Bind(R.id.content_main)
    RelativeLayout contentMain;

    /**
     * proPrice is the amount to pay, originalPrice caps the balance prefill, and proPriceStr is
     * the amount used whenever the balance is not applied.
     */
    private String proPrice, originalPrice, proPriceStr, productName, onlinePayType,orderCodes;//onlinePayType 支付方式

    private UserInfoResponse userInfoResponse;
    /**
     * getUserOnNext receives the balance lookup and postPayOnNext receives the payment order; both
     * are created in onCreateInitView before any request is sent.
     */
    public SubscriberOnNextListener getUserOnNext, postPayOnNext;

    private DownOrderResponse doresponse;
    private double usableAmount;//用来接收可用抵扣金额
    private double etpayprice, payprice;// 用来接收输入抵扣金额
    /**
     * type selects the flow: "zhicong" shows the mobile and balance rows and closes only this
     * screen after payment.
     */
    private String orderpay, type;//获取intent的value

    private Double proPriceDou;//接收支付金额
    /**
     * One WeChat API handle is kept per activity and used for the version check, app registration
     * and the pay request.
     */
    private IWXAPI wxApi;

    /**
     * Mirrors checkBoxIspushIm; setEtYue takes money from the balance only while this is true.
     */
    private boolean is_you = false;

    public OrderPayActivity() {
        wxApi = WXAPIFactory.createWXAPI(getThis(), null);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_orderpay;
    }


    @Override
    protected void onCreateInitView() {
        base_titleBar.setVisibility(View.GONE);
        // WeChat is the default method; unchecking myWeixinArrow clears it and poatPay then
        // refuses to pay.
        onlinePayType = "Wxpay";
        getUserOnNext = new SubscriberOnNextListener<UserInfoResponse>() {
            @Override
            public void onNext(UserInfoResponse information) {
                userInfoResponse = information;
                // An absent or empty balance is treated as "0" so the label and Double.parseDouble
                // below both work.
                if (information.getUsableAmount() == null || information.getUsableAmount().equals("")) {
                    information.setUsableAmount("0");
                }
                keyongPriceText.setText("可用余额(" + information.getUsableAmount() + "元)");
                usableAmount = Double.parseDouble(information.getUsableAmount());

                // The field is prefilled with the smaller of balance and originalPrice, e.g.
                // balance 50 and originalPrice "30" give "30"; setting the text also runs setEtYue
                // through the watcher added below.
                if (usableAmount > Double.parseDouble(originalPrice)) {
                    etYue.setText(originalPrice);
                } else {
                    etYue.setText(information.getUsableAmount());
                }
            }

            @Override
            public void onError() {

            }
        };

        postPayOnNext = new SubscriberOnNextListener<AppPaymentResponse>() {
            @Override
            public void onNext(AppPaymentResponse response) {
                // A reply without an appid is treated as a failed request: a busy message is shown
                // and nothing else happens.
                if (response == null || response.equals("") || response.getAppid() == null || response.getAppid().equals("")) {
                    Toast.makeText(getThis(), "系统繁忙，请稍候重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A positive payprice means part of the price is still owed online, so the WeChat
                // client is asked to pay; otherwise the balance covered everything.
                if (payprice > 0) {//调用微信支付
                    wxApi.registerApp(response.getAppid());
                    PayReq request = new PayReq();
                    request.appId = response.getAppid();
                    request.partnerId = response.getPartnerid();
                    request.prepayId = response.getPrepayid();
                    // The package value is the fixed "Sign=WXPay" string of WeChat app payment;
                    // the other fields are copied from the server reply.
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = response.getNoncestr();
                    // PayReq holds the timestamp as a String, so the value is concatenated into
                    // one.
                    request.timeStamp = response.getTimestamp() + "";
                    request.sign = response.getSign();
                    wxApi.sendReq(request);
                } else {
                    Toast.makeText(getThis(), "支付成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(getThis(), UserOrderListActivity.class);
                    intent.putExtra("pageFrom", "Orderpay");
                    startActivity(intent);
                    // A "zhicong" order closes only this screen; other types leave it to
                    // WSOFTActivityManager.finishNumAct with a count of 2.
                    if (type.equals("zhicong")) {
                        finish();
                    } else {
                        WSOFTActivityManager.getInstance().finishNumAct(2);
                    }
                }
            }

            @Override
            public void onError() {

            }
        };
        Intent intent = getIntent();

        // Extras are only read when "proPrice" is present; payprice starts as the full proPrice
        // and Double.parseDouble throws on a non-numeric value.
        if (intent != null && intent.getStringExtra("proPrice") != null) {
            proPrice = intent.getStringExtra("proPrice");
            originalPrice = intent.getStringExtra("originalPrice");
            proPriceStr = intent.getStringExtra("proPriceStr");
            payprice = Double.parseDouble(proPrice);
            productName = intent.getStringExtra("productName");
            doresponse = (DownOrderResponse) intent.getSerializableExtra("DownOrder");
            type = intent.getStringExtra("type");
            // Only the "zhicong" flow shows the mobile row, filled from the "mobile" extra.
            if (type.equals("zhicong")) {
                mobileView.setVisibility(View.VISIBLE);
                mobileLl.setVisibility(View.VISIBLE);
                mobile.setText(intent.getStringExtra("mobile"));
            }
            base_titleBar.setVisibility(View.GONE);
            orderConfrimTitleBar.setVisibility(View.VISIBLE);
            orderConfrimTitleBar.setTitle("订单支付");
            orderConfrimTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The back button returns result code 530 to the caller before closing.
                    setResult(530);
                    finish();
                }
            });
            orderCode.setText(doresponse.getOrderCode());
            orderCodes=doresponse.getOrderCode();
            goodsNameText.setText(productName);
            // payprice is a double, so proPrice "100" with proPriceStr "90" shows "100.0
            // (优惠价90元)".
            orderTotal.setText(payprice + " (优惠价" + proPriceStr + "元)");
            totalPriceDi.setText(payprice + "元");
        }

        // Only "zhicong" fetches the balance; other types hide the balance row, so is_you stays
        // false and the full price is paid online.
        if (type.equals("zhicong")) {
            getUserInfo();

        } else {
            zhekoull.setVisibility(View.GONE);
        }

        // Toggling the balance option recomputes the split straight away.
        checkBoxIspushIm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    is_you = true;
                } else {
                    is_you = false;
                }
                setEtYue();
            }
        });

        myWeixinArrow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    onlinePayType = "Wxpay";
                } else {
                    onlinePayType = "";
                }
            }
        });

        // Every change to the field, including setText calls made by setEtYue itself, runs
        // setEtYue again.
        etYue.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When setEtYue clamps the field, this re-entry computes payprice from the clamped
                // value: input 50 with balance 30 and proPrice "100" sets "30.0", which parses as
                // "030.0" = 30 and gives payprice 70.
                setEtYue();

            }

        });

        // Submitting does not run setEtYue again; poatPay sends the amounts already computed.
        orderConfrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                poatPay();
            }
        });

    }

    /**
     * Recomputes payprice, the part not covered by balance, and shows it. Example: proPrice "100",
     * balance 30, input 20 gives payprice 80. Input above either limit shows a message, and the
     * field is reset to the smaller limit: the order amount (payprice 0) or the balance. Without
     * the balance option nothing is taken from the balance (etpayprice 0).
     */
    void setEtYue() {
        if (is_you) {//判断是否选中使用余额
            if (usableAmount > 0) {//判断余额为0 余额大于0
                if (!etYue.getText().toString().trim().equals("")) { //判断是否有数据
                    // "0" in front, so that an amount begun with "." reads as 0.x
                    etpayprice = Double.parseDouble("0" + etYue.getText().toString().trim());
                    proPriceDou = Double.parseDouble(proPrice);
                    // Both limits must hold: the entered amount can exceed neither the balance nor
                    // the order amount.
                    if (usableAmount >= etpayprice && proPriceDou >= etpayprice) {//判断余额是否大于输入金额
                        payprice = proPriceDou - etpayprice;
                    } else {
                        Toast.makeText(getThis(), "输入金额不能大于可用余额和订单金额", Toast.LENGTH_SHORT).show();
                        if (usableAmount > proPriceDou) {//余额是否大于订单金额
                            etYue.setText(proPriceDou + "");
                            payprice = 0;
                        } else {
                            etYue.setText(usableAmount + "");
                        }

                    }
                } else {
                    // An empty field is reset to "0" and the whole price is owed online; the
                    // re-entry parses "00" as 0 and keeps that result.
                    etYue.setText("0");
                    payprice = Double.parseDouble(proPrice);
                }

            } else {//余额为0
                // With no balance the option is unchecked again, which fires the checkbox listener
                // and runs setEtYue with is_you false.
                payprice = Double.parseDouble(proPriceStr);
                Toast.makeText(getThis(), "余额为0，不能使用余额抵扣", Toast.LENGTH_SHORT).show();
                checkBoxIspushIm.setChecked(false);
            }
        } else {
            etpayprice = 0;
            payprice = Double.parseDouble(proPriceStr);
        }
        // The total shown on the submit bar always follows the latest payprice.
        totalPriceDi.setText(payprice+"元");

    }

    /**
     * Receives events posted to BaseActivity; only message type 528 is handled, with the same
     * navigation as a payment fully covered by balance.
     */
    @Override
    protected void updateChildUI(BaseEvent baseEvent) {
        switch (baseEvent.getMsgType()) {
            case 528:
                Intent intent = new Intent(getThis(), UserOrderListActivity.class);
                intent.putExtra("pageFrom", "Orderpay");
                startActivity(intent);
                if (type.equals("zhicong")) {
                    finish();
                } else {
                    WSOFTActivityManager.getInstance().finishNumAct(2);
                }

                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound to the @Bind fields after the base onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * Either "Wxpay" or "Alipay" passes the first check, but the WeChat client version is checked
     * in both cases.
     */
    void poatPay() {
        if (!onlinePayType.equals("") && (onlinePayType.equals("Wxpay") || onlinePayType.equals("Alipay"))) {
            // minimum WeChat client API level that supports payment
            boolean isPaySupported = wxApi.getWXAppSupportAPI() >= 570425345;
            if (isPaySupported) {
                // The session id, time and signature are fields inherited from BaseActivity; the
                // two amounts are sent as strings, e.g. "20.0" from balance and "80.0" online.
                Observable ob = HttpMethods.getInstance().getmApiService().appPayment(appsessionid,
                        orderCodes,
                        "" + etpayprice,
                        "" + payprice,
                        onlinePayType,
                        currtentTime,
                        appsessionsign,
                        Constant.APPVERSION, "ANDROID",
                        "C").map(new HttpResultFunc());
                // The parsed reply is handed to postPayOnNext without a progress dialog.
                HttpMethods.getInstance().toSubscribe(ob, new NoProgressSubcriber(getThis(), postPayOnNext));
            } else {
                Toast.makeText(getThis(), "请先安装微信客户端", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getThis(), "请选择正确的支付方式", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Fetches the user record for the balance; the reply reaches getUserOnNext, which fills the
     * label and prefills the amount.
     */
    void getUserInfo() {
        Observable ob = HttpMethods.getInstance()
                .getmApiService()
                .getUserInfo(currtentTime, appsessionsign, appsessionid).map(new HttpResultFunc());
        HttpMethods.getInstance().toSubscribe(ob, new NoProgressSubcriber(getThis(), getUserOnNext));
    }
}
