/*
 * Lets a user pick a phone-bill recharge product from a three-column grid and start an order for
 * the number typed in the field. On view creation it wires up the grid adapter, three network
 * callbacks, the number watcher and pull-to-refresh, then loads the product list. Typing a valid
 * 11-digit number signs it and looks up its province and card code. Clicking a product while
 * logged in stores the product and posts an order, and that answer opens the payment screen with
 * request code 530. When a result code of 530 comes back, the adapter's last pressed index is
 * reset and the list reloaded.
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

import com.andview.refreshview.XRefreshView;
import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.MD5Hepler;
import com.briroto.fengmao.helpers.RegexHepler;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.model.Constant;
import com.briroto.fengmao.net.HttpMethods;
import com.briroto.fengmao.net.HttpResultFunc;
import com.briroto.fengmao.net.NoProgressSubcriber;
import com.briroto.fengmao.net.response.BillProductResponse;
import com.briroto.fengmao.net.response.DownOrderResponse;
import com.briroto.fengmao.net.response.MobileInfoResponse;
import com.briroto.fengmao.subscribers.SubscriberOnNextListener;
import com.briroto.fengmao.ui.activity.LoginActivity;
import com.briroto.fengmao.ui.activity.OrderPayActivity;
import com.briroto.fengmao.ui.adapter.BillAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 话费充值
 */

public class BillRechargeFragment extends BaseFragment {
    @Bind(R.id.chongzhimobile)
    EditText chongzhimobile;
    @Bind(R.id.recylerview)
    RecyclerView recyclerView;
    @Bind(R.id.yunyingshang)
    TextView yunyingshang;
    @Bind(R.id.xRefreshView)
    XRefreshView xRefreshView;

    /**
     * Receives the product list for the grid; it is declared without a type argument but built for
     * a list of BillProductResponse.
     */
    private SubscriberOnNextListener  mOnNext;
    private BillAdapter adapter;
    /**
     * Product picked by the last accepted click; mDownOrderOnNext reads its name and prices, so it
     * must be set before postRechangeDownOrder runs.
     */
    private BillProductResponse billProductResponse;

    /**
     * Last lookup answer, stored even when the views are already gone.
     */
    private MobileInfoResponse mobileresponse;
    private SubscriberOnNextListener<DownOrderResponse> mDownOrderOnNext;
    /**
     * mobile mirrors the number field, prodId is the chosen product id as text, and mobileSign is
     * the MD5 of key, currtentTime and mobile, refreshed only when a valid 11-digit number is
     * entered.
     */
    private String mobile, prodId, mobileSign;
    private SubscriberOnNextListener<MobileInfoResponse> mobileOnNext;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_recharge_bill;
    }

    @Override
    protected void onCreateViewInitViews() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new BillAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // Both callbacks stop the refresh and load-more animations, so the pull gesture ends
        // whether the request succeeds or fails. An answer that comes after onDestroyView
        // unbound the views is dropped.
        mOnNext= new SubscriberOnNextListener<List<BillProductResponse>>() {
            @Override
            public void onNext(List<BillProductResponse> response) {
                if (xRefreshView == null) {
                    return;
                }
                // Stopping both animations first means the gesture ends even when replacing the
                // items below throws.
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                try {
                    // An exception thrown while replacing the grid's items is only printed.
                    adapter.replaceAll(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {
                if (xRefreshView == null) {
                    return;
                }
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
            }
        };
        mobileOnNext = new SubscriberOnNextListener<MobileInfoResponse>() {
            @Override
            public void onNext(MobileInfoResponse response) {
                mobileresponse = response;
                // An answer that comes after onDestroyView unbound the views is dropped.
                if (yunyingshang == null) {
                    return;
                }
                // A null answer or an empty province shows a failure toast; otherwise the label
                // reads the province, a space and the card code.
                if (response == null || "".equals(response.getProvince())) {
                    Toast.makeText(getContext(), "手机信息获取失败", Toast.LENGTH_SHORT).show();
                } else {
                    yunyingshang.setText(response.getProvince() + " " + response.getCardCode());
                }
            }

            @Override
            public void onError() {

            }
        };
        mDownOrderOnNext = new SubscriberOnNextListener<DownOrderResponse>() {
            @Override
            public void onNext(DownOrderResponse response) {
                // Only an answer with a non-empty order id opens payment; any other answer, like a
                // failed request, shows the busy toast.
                if (response == null || TextUtils.isEmpty(response.getOrderId())) {
                    Toast.makeText(getActivity(), "网络繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getActivity(), OrderPayActivity.class);
                    // Product details come from billProductResponse as set at click time, and the
                    // number from mobile as it stands when the answer arrives.
                    intent.putExtra("productName", billProductResponse.getProdName());
                    intent.putExtra("proPrice", billProductResponse.getProdPrice());
                    intent.putExtra("proPriceStr", billProductResponse.getProdPriceStr());
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("originalPrice", billProductResponse.getOriginalPrice());
                    intent.putExtra("DownOrder", response);
                    intent.putExtra("type","zhicong");
                    // Request code 530; onActivityResult below reacts to a result code of 530.
                    startActivityForResult(intent, 530);
                }
            }

            @Override
            public void onError() {
                Toast.makeText(getActivity(), "网络繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        };
        adapter.setOnRecyclerViewListener(new BillAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {
                // A non-empty appsessionid counts as logged in; otherwise the click opens the
                // login screen.
                if(appsessionid != null && !"".equals(appsessionid)){
                    // mobile follows the number field (see the text watcher), so an invalid or
                    // partial entry is refused here even after a valid one.
                    if (mobile == null || mobile.equals("") || !RegexHepler.isPhoneNumer(mobile)) {

                        Toast.makeText(getContext(), "手机号格式错误", Toast.LENGTH_SHORT).show();
                    } else {
                        // The position indexes the adapter's own data list, so it must match the
                        // rows shown; a null entry asks the user to choose a product.
                        BillProductResponse billProduct = adapter.getDataList().get(position);
                        if (billProduct != null) {
                            billProductResponse = billProduct;
                            // The id is turned into text by concatenation, e.g. an id of 12
                            // becomes "12".
                            prodId = billProduct.getProdId() + "";
                            postRechangeDownOrder();
                        } else {
                            Toast.makeText(getContext(), "请选择充值套餐", Toast.LENGTH_SHORT).show();
                        }
                    }
                }else{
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
                // toString never returns null. The length check uses the trimmed text, but mobile
                // stores the text untrimmed. Any other entry is stored too, with no lookup.
                if (s.toString() != null && s.toString().trim().length() == 11&&RegexHepler.isPhoneNumer(s.toString())) {
                    mobile = s.toString();
                    // The sign must be computed before getMobileInfo, which sends it with the
                    // number. For example, typing the eleventh digit of a valid number triggers
                    // one lookup; deleting a digit afterwards only updates mobile, so the carrier
                    // label keeps its old text.
                    mobileSign = MD5Hepler.md5(key + currtentTime + mobile);
                    getMobileInfo();
                } else {
                    mobile = s.toString();
                }
            }
        });
        // Only pull-down refresh is on; load-more and auto load-more are off, and onLoadMore below
        // just stops both animations if it fires.
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                // Each pull reloads the full product list, and the answer goes to mOnNext, which
                // stops the refresh.
                getBillProductListFromServer();
            }
            @Override
            public void onLoadMore(boolean isSlience) {
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });
        // Initial load, made once the views and callbacks above are in place.
        getBillProductListFromServer();
    }

    @Override
    protected void updateChildUI(BaseEvent event) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills the @Bind fields from the root view; onDestroyView unbinds them again.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the fields are null, which is what the network callbacks test before
        // touching views.
        ButterKnife.unbind(this);
    }

    /**
     * Builds six fixed products with only a name and a price string set, e.g. "10M" at "2.85"; all
     * other fields keep their defaults.
     */
    public ArrayList<BillProductResponse> getData() {
        ArrayList<BillProductResponse> datas = new ArrayList<>();
        BillProductResponse data = new BillProductResponse();
        data.setProdName("10M");
        data.setProdPriceStr("2.85");
        datas.add(data);
        BillProductResponse data2 = new BillProductResponse();
        data2.setProdName("30M");
        data2.setProdPriceStr("4.75");
        datas.add(data2);
        BillProductResponse data3 = new BillProductResponse();
        data3.setProdName("50M");
        data3.setProdPriceStr("5.70");
        datas.add(data3);
        BillProductResponse data4 = new BillProductResponse();
        data4.setProdName("100M");
        data4.setProdPriceStr("9.50");
        datas.add(data4);
        BillProductResponse data5 = new BillProductResponse();
        data5.setProdName("500M");
        data5.setProdPriceStr("28.50");
        datas.add(data5);
        BillProductResponse data6 = new BillProductResponse();
        data6.setProdName("1G");
        data6.setProdPriceStr("47.50");
        datas.add(data6);
        return datas;
    }

    /**
     * //获取话费充值
     */
    void getBillProductListFromServer() {
        // Signed with sign, while the order request below uses appsessionsign and the number
        // lookup uses mobileSign.
        Observable observable = HttpMethods.getInstance()
                .getmApiService()
                .getBillProduct("2", currtentTime, appsessionid, sign, Constant.APPVERSION, "ANDROID", "C")
                .map(new HttpResultFunc<List<BillProductResponse>>());
        // The mapped result is delivered through NoProgressSubcriber to mOnNext.
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber<List<BillProductResponse>>(getActivity(), mOnNext));
    }

    /**
     * //话费流量充值
     */
    void postRechangeDownOrder() {
        Observable observable = HttpMethods.getInstance()
                .getmApiService()
                .postRechangeDownOrder(appsessionid, prodId, mobile, "mobile", currtentTime, appsessionsign, Constant.APPVERSION, "ANDROID", "C")
                .map(new HttpResultFunc<DownOrderResponse>());
        // The answer reaches mDownOrderOnNext, which opens payment or shows the busy toast.
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber<DownOrderResponse>(getActivity(), mDownOrderOnNext));
    }

    /**
     * 切换到登录页面
     */
    private void goLoginActivity(){
        Intent intent = new Intent(getActivity(),LoginActivity.class);
        startActivity(intent);
    }

    //获取手机信息
    void getMobileInfo() {
        Observable observable = HttpMethods.getInstance()
                .getmApiService()
                .getMobileInfo(mobile, currtentTime, mobileSign, Constant.APPVERSION, "ANDROID", "C")
                .map(new HttpResultFunc<MobileInfoResponse>());
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber<MobileInfoResponse>(getActivity(), mobileOnNext));
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on resultCode: a result of 530 resets and reloads, and any other result leaves
        // the grid as it is.
        switch (resultCode) {
            case 530:
                // Resets the adapter's last pressed index to -1 before the list is reloaded.
                adapter.setLastPressIndex(-1);
                getBillProductListFromServer();
                break;
        }
    }
}
