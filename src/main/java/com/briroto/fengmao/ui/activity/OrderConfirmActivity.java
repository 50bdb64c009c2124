/*
 * Shows one product's details for confirmation, places an order for it and then opens the pay
 * screen. The product id arrives as the "prodCachId" intent extra. When it is present,
 * getOrderProduct fetches the product list, and mOnNext keeps it in qresponse and fills the text
 * views from its first entry. The confirm button calls postDownOrder only once that list and a
 * non-empty id exist, and mDownOrderOnNext opens OrderPayActivity with the product fields and the
 * returned order. Both listeners are built in onCreateInitView before either request is sent,
 * because each request hands its listener to its subscriber.
 */
package com.briroto.fengmao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.WSOFTActivityManager;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.net.HttpMethods;
import com.briroto.fengmao.net.HttpResultFunc;
import com.briroto.fengmao.net.NoProgressSubcriber;
import com.briroto.fengmao.net.response.DownOrderResponse;
import com.briroto.fengmao.net.response.OrderlProductResponse;
import com.briroto.fengmao.subscribers.SubscriberOnNextListener;
import com.briroto.fengmao.ui.activity.common.BaseActivity;
import com.briroto.fengmao.widget.TitleBar;

import java.util.List;

import rx.Observable;

//产品最终确认订单

public class OrderConfirmActivity extends BaseActivity {
    @Bind(R.id.order_info_text)
    TextView orderInfoText;

    @Bind(R.id.ll1)
    LinearLayout ll1;

    @Bind(R.id.goods_name_text)
    TextView goodsNameText;

    @Bind(R.id.order_total)
    TextView orderTotal;

    @Bind(R.id.chongzhiprice)
    TextView chongzhiprice;

    @Bind(R.id.zengsongprice)
    TextView zengsongprice;

    @Bind(R.id.fanhuiguize)
    TextView fanhuiguize;

    @Bind(R.id.order_confrim)
    TextView orderConfrim;

    @Bind(R.id.total_price_di)
    TextView totalPriceDi;

    @Bind(R.id.order_confrim_titleBar)
    TitleBar orderConfrimTitleBar;

    @Bind(R.id.content_main)
    RelativeLayout contentMain;

    /**
     * Set only by the product-load callback. It stays null until that callback runs, which keeps
     * the confirm button from ordering.
     */
    private List<OrderlProductResponse> qresponse;

    private SubscriberOnNextListener mOnNext;//获取充值产品信息
    private SubscriberOnNextListener mDownOrderOnNext;//下订单信息

    /**
     * 产品判读
     */
    private String prodCachId;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_confrim_order;
    }

    @Override
    protected void updateChildUI(BaseEvent event) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated binder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreateInitView() {
        // The base title bar is hidden and this layout's own title bar is used instead.
        base_titleBar.setVisibility(View.GONE);
        orderConfrimTitleBar.setTitle("确认订单");
        orderConfrimTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Backing out from this title bar returns result code 529 to the caller.
                setResult(529);
                finish();
            }
        });

        mOnNext = new SubscriberOnNextListener<List<OrderlProductResponse>>() {
            @Override
            public void onNext(List<OrderlProductResponse> response) {
                qresponse = response;
                // Only the first element is read, so the list is expected to hold at least one
                // product. The price text is shown twice, in orderTotal and in totalPriceDi.
                goodsNameText.setText(response.get(0).getProdName());
                orderTotal.setText(response.get(0).getProdPrice());
                chongzhiprice.setText(response.get(0).getOriginalPrice());
                zengsongprice.setText(response.get(0).getGivingAmount());
                fanhuiguize.setText(response.get(0).getDuration());
                totalPriceDi.setText(response.get(0).getProdPrice());

            }

            @Override
            public void onError() {
                Toast.makeText(getThis(), "网络繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        };

        mDownOrderOnNext = new SubscriberOnNextListener<DownOrderResponse>() {
            @Override
            public void onNext(DownOrderResponse response) {
                // A missing response or a missing or empty order id counts as failure, and no pay
                // screen opens.
                if (response != null && !TextUtils.isEmpty(response.getOrderId())) {
                    Intent intent = new Intent(getThis(), OrderPayActivity.class);
                    // These values come from the list kept by mOnNext, which the confirm button
                    // checked was loaded.
                    intent.putExtra("productName", qresponse.get(0).getProdName());
                    intent.putExtra("proPrice", qresponse.get(0).getProdPrice());
                    intent.putExtra("proPriceStr", qresponse.get(0).getProdPriceStr());
                    intent.putExtra("originalPrice", qresponse.get(0).getOriginalPrice());
                    intent.putExtra("DownOrder", response);
                    intent.putExtra("type", "yucun");
                    // The pay screen's result is handled in onActivityResult, which checks the
                    // result code rather than this request code.
                    getThis().startActivityForResult(intent,530);
                } else {
                    Toast.makeText(getThis(), "网络繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError() {

            }
        };

        // The extra is read twice, once for the null check and once to store it.
        Intent intent = getIntent();
        if (intent != null && intent.getStringExtra("prodCachId") != null) {
            prodCachId = intent.getStringExtra("prodCachId");
            getOrderProduct();
        }


        orderConfrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An order is placed only with a non-empty product id whose details have loaded,
                // as the pay screen takes them. Otherwise the busy toast shows instead of calling
                // the server.
                if (prodCachId != null && !"".equals(prodCachId) && qresponse != null) {
                    postDownOrder();
                } else {
                    Toast.makeText(getThis(), "网络繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
        base_titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(530);
                // Sets result 530, then passes 1 to WSOFTActivityManager.finishNumAct instead of
                // calling finish.
                WSOFTActivityManager.getInstance().finishNumAct(1);
            }
        });
    }

    void getOrderProduct() {
        // Builds the product request from the session fields inherited from the base activity and
        // the stored id. HttpResultFunc maps the server result to the product list, which reaches
        // mOnNext through NoProgressSubcriber.
        Observable observable = HttpMethods.getInstance().getmApiService()
                .getOrderProduct(appsessionid, prodCachId, currtentTime, appsessionsign).map(new HttpResultFunc<List<OrderlProductResponse>>());
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber<>(getThis(), mOnNext));
    }

    void postDownOrder() {
        Observable observable = HttpMethods.getInstance().getmApiService()
                .postDownOrder(appsessionid, prodCachId, "", currtentTime, appsessionsign).map(new HttpResultFunc<DownOrderResponse>());

        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber<>(getThis(), mDownOrderOnNext));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This switches on the result code only. A 530 result from any activity this screen
        // launched makes it return 529 and close, so the close is passed on to its own caller.
        switch (resultCode) {
            case 530:
                setResult(529);
                finish();
                break;

        }
    }
}
