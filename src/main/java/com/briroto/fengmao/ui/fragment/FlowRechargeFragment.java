/*
 * Shows a three-column grid of mobile data products for a typed phone number and places an order
 * for the product the user taps. Each edit of the number field updates mobile. Once the number is
 * valid, a signed lookup fetches the province and carrier, shows them, and then loads that
 * carrier's products into the adapter, replacing the six local entries shown at start. Tapping a
 * product checks the session and the number, then posts an order, and an answer with an order id
 * opens the payment screen with the product's details. The three network listeners are built in
 * onCreateViewInitViews before the text watcher that starts the first request.
 */
package com.briroto.fengmao.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.MD5Hepler;
import com.briroto.fengmao.helpers.RegexHepler;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.model.Constant;
import com.briroto.fengmao.net.HttpMethods;
import com.briroto.fengmao.net.HttpResultFunc;
import com.briroto.fengmao.net.NoProgressSubcriber;
import com.briroto.fengmao.net.response.DownOrderResponse;
import com.briroto.fengmao.net.response.FlowProductResponse;
import com.briroto.fengmao.net.response.MobileInfoResponse;
import com.briroto.fengmao.subscribers.SubscriberOnNextListener;
import com.briroto.fengmao.ui.activity.LoginActivity;
import com.briroto.fengmao.ui.activity.OrderPayActivity;
import com.briroto.fengmao.ui.adapter.FlowAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class FlowRechargeFragment extends BaseFragment {


    /**
     * These fields are package-visible so the binder can assign them, and they are null before
     * binding and after onDestroyView.
     */
    @Bind(R.id.recylerview)
    RecyclerView recyclerView;
    @Bind(R.id.chongzhimobile)
    EditText chongzhimobile;
    @Bind(R.id.yunyingshang)
    TextView yunyingshang;

    //    签名
    private String mobileSign;
    //    产品id
    private String prodId;
    //    手机详情信息
    private MobileInfoResponse mobileresponse;
    //    产品详情
    private FlowProductResponse flowresponse;
    //    适配器
    private FlowAdapter adapter;
    //    手机
    private String mobile;
    //    充值的手机号码
    private String rechargeMobile;

    //    手机详情
    private SubscriberOnNextListener mobileOnNext;
    //    产品获取网络监听
    private SubscriberOnNextListener mOnNext;
    //下单网络监听
    private SubscriberOnNextListener mDownOrderOnNext;


    @Override
    protected int initLayoutId() {
        return R.layout.fragment_recharge_flow;
    }

    /**
     * Builds the components in this order: grid, adapter, the three response listeners, the local
     * list, the item-click handler, and the number watcher. The adapter exists before any listener
     * that writes into it.
     */
    @Override
    protected void onCreateViewInitViews() {
//        设置recyclerview
        recyclerView.setHasFixedSize(true);
        // Three products per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new FlowAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        mOnNext = new SubscriberOnNextListener<List<FlowProductResponse>>() {
            @Override
            public void onNext(List<FlowProductResponse> response) {
                try {
                    // Any exception while filling the adapter is printed and swallowed, so the
                    // grid keeps whatever it showed before.
                    adapter.replaceAll(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed product request shows nothing to the user and leaves the grid unchanged.
            @Override
            public void onError() {

            }
        };
        mobileOnNext = new SubscriberOnNextListener<MobileInfoResponse>() {
            @Override
            public void onNext(MobileInfoResponse response) {
                // The response is stored before the view check, so a later product refresh can
                // still read the province and card code.
                mobileresponse = response;
                // An answer that comes after onDestroyView unbound the views is dropped.
                if (yunyingshang == null) {
                    return;
                }
                // The carrier text and the product request happen only when the province is not
                // the empty string. Otherwise the old carrier text stays.
                if (response != null && !"".equals(response.getProvince())) {
                    yunyingshang.setText(response.getProvince() + " " + response.getCardCode());
                    getFlowProductListFromServer();//获取流量产品列表
                } else {
                    Toast.makeText(getContext(), "手机信息获取失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError() {
                Toast.makeText(getContext(), "网络繁忙，请稍候重试", Toast.LENGTH_SHORT).show();
            }
        };
        mDownOrderOnNext = new SubscriberOnNextListener<DownOrderResponse>() {
            @Override
            public void onNext(DownOrderResponse response) {
                // An order counts as placed only when the answer carries a non-empty order id.
                if (response != null && !TextUtils.isEmpty(response.getOrderId())) {
                    Intent intent = new Intent(getActivity(), OrderPayActivity.class);
                    // These values come from flowresponse, which the item click sets just before
                    // it sends the order request.
                    intent.putExtra("productName", flowresponse.getFlowAmount());
                    intent.putExtra("proPrice", flowresponse.getProdPrice());
                    intent.putExtra("proPriceStr", flowresponse.getProdPriceStr());
                    intent.putExtra("originalPrice", flowresponse.getOriginalPrice());
                    intent.putExtra("DownOrder", response);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("type", "zhicong");
                    // The request code is 530. onActivityResult also tests 530, but against the
                    // result code.
                    startActivityForResult(intent, 530);//支付页面
                } else {
                    Toast.makeText(getActivity(), "网络繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError() {
                Toast.makeText(getActivity(), "网络繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        };
        // The local entries fill the grid until a server list replaces them.
        adapter.replaceAll(getData());
        adapter.setOnRecyclerViewListener(new FlowAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {
                // Without a session id the user is sent to login instead of ordering.
                if (appsessionid != null && !"".equals(appsessionid)) {
                    // mobile follows the number field (see the text watcher), so an invalid or
                    // partial entry is refused here even after a valid one.
                    if (mobile == null || mobile.equals("") || !RegexHepler.isPhoneNumer(mobile)) {
                        Toast.makeText(getContext(), "手机号格式错误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // position indexes the adapter's current list, which is either the local
                    // entries or the last server list.
                    FlowProductResponse response = adapter.getDataList().get(position);
                    // A placeholder product has no id (0), so it is not ordered.
                    if (response != null && response.getProdId() != 0) {
                        flowresponse = response;
                        // The product id is kept as text because the order request takes it as a
                        // string argument.
                        prodId = flowresponse.getProdId() + "";
                        postRechangeDownOrder();//下单
                    } else {
                        Toast.makeText(getContext(), "请选择充值套餐", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    goLoginActivity();
                }
            }

            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }
        });
        chongzhimobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lookup runs only when the trimmed text is exactly 11 characters and passes the
                // phone regex. The untrimmed text is what gets checked by the regex and stored.
                // Any other input is stored as it is and returns early, keeping the carrier text.
                if (s.toString() == null || s.toString().trim().length() != 11 || !RegexHepler.isPhoneNumer(s.toString())) {
                    mobile = s.toString();
                    return;
                }
                mobile = s.toString();
                // The signature is the MD5 of key, currtentTime and the number joined in that
                // order. It is recomputed for each accepted number, while the time is not
                // refreshed here.
                mobileSign = MD5Hepler.md5(key + currtentTime + mobile);
                // getMobileInfo reads both mobile and mobileSign, so both are set first.
                getMobileInfo();

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife fills the @Bind fields from the view the base class inflated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the view fields are null until the next onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    protected void updateChildUI(BaseEvent event) {

    }

    /**
     * The binder registers this handler on the number field and the grid. No id has a case, so
     * every click falls to default and nothing happens.
     */
    @OnClick({R.id.chongzhimobile, R.id.recylerview})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * Each of the six entries sets only an amount and a price text, and no product id.
     */
    public ArrayList<FlowProductResponse> getData() {

        ArrayList<FlowProductResponse> list = new ArrayList<>();
        FlowProductResponse flow = new FlowProductResponse();
        flow.setFlowAmount("10M");
        flow.setProdPriceStr("2.85");
        list.add(flow);
        FlowProductResponse flow1 = new FlowProductResponse();
        flow1.setFlowAmount("30M");
        flow1.setProdPriceStr("4.75");
        list.add(flow1);
        FlowProductResponse flow2 = new FlowProductResponse();
        flow2.setFlowAmount("50M");
        flow2.setProdPriceStr("5.70");
        list.add(flow2);
        FlowProductResponse flow3 = new FlowProductResponse();
        flow3.setFlowAmount("100M");
        flow3.setProdPriceStr("9.50");
        list.add(flow3);
        FlowProductResponse flow4 = new FlowProductResponse();
        flow4.setFlowAmount("500M");
        flow4.setProdPriceStr("28.50");
        list.add(flow4);
        FlowProductResponse flow5 = new FlowProductResponse();
        flow5.setFlowAmount("1G");
        flow5.setProdPriceStr("47.50");
        list.add(flow5);
        return list;
    }

    /**
     * This reads mobileresponse, so it needs a stored mobile-info answer. Its results go to
     * mOnNext, which replaces the grid contents.
     */
    void getFlowProductListFromServer() {
        // 运营商: 省份和运营商连在一起, 如 "广东移动"
        Observable observable = HttpMethods.getInstance()
                .getmApiService()
                .getFlowProduct(appsessionid, mobile, mobileresponse.getProvince() + mobileresponse.getCardCode(), currtentTime, sign, Constant.APPVERSION, "ANDROID", "C")
                .map(new HttpResultFunc<List<FlowProductResponse>>());
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber<List<FlowProductResponse>>(getActivity(), mOnNext));
    }

    /**
     * The lookup sends the number, the time and mobileSign, and no session id. Its answer is
     * handled by mobileOnNext.
     */
    void getMobileInfo() {
        Observable observable = HttpMethods.getInstance()
                .getmApiService()
                .getMobileInfo(mobile, currtentTime, mobileSign, Constant.APPVERSION, "ANDROID", "C")
                .map(new HttpResultFunc<MobileInfoResponse>());
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber<MobileInfoResponse>(getActivity(), mobileOnNext));
    }

    /**
     * The order is signed with appsessionsign, not mobileSign, and passes the fixed text "mobile"
     * alongside the product id and the number.
     */
    void postRechangeDownOrder() {
        Observable observable = HttpMethods.getInstance()
                .getmApiService()
                .postRechangeDownOrder(appsessionid, prodId, mobile, "mobile", currtentTime, appsessionsign, Constant.APPVERSION, "ANDROID", "C")
                .map(new HttpResultFunc<DownOrderResponse>());
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber<DownOrderResponse>(getActivity(), mDownOrderOnNext));
    }

    /**
     * 跳转到登录页面
     */
    private void goLoginActivity() {

        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 530 triggers a refresh. The pressed index is reset to -1, and the
        // products are fetched again for the stored province and card code.
        switch (resultCode) {
            case 530://刷新套餐
                adapter.setLastPressIndex(-1);
                getFlowProductListFromServer();
                break;
        }
    }

}
