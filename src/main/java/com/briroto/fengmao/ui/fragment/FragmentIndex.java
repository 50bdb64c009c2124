/*
 * Home screen that shows a product list in a three-column grid under a rotating banner, and turns
 * a chosen product or a typed amount into an order. Two requests run on start and again on
 * pull-to-refresh: getCarousel fills the banner, notice line and count through cmOnNext, and
 * getProductListFromServer fills the adapter through mOnNext. Buying takes two steps: a product id
 * is fetched and kept in prodCachId, then a tap on tvPay sends that id to OrderConfirmActivity.
 * prodCachId, response and edit_price are shared by the grid listeners, the pay button and the id
 * callbacks, and they are reset when the order screen returns result code 529.
 */
package com.briroto.fengmao.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.andview.refreshview.XRefreshView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.briroto.fengmao.R;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.model.ItemModel;
import com.briroto.fengmao.net.HttpMethods;
import com.briroto.fengmao.net.HttpResultFunc;
import com.briroto.fengmao.net.NoProgressSubcriber;
import com.briroto.fengmao.net.response.BannerEntity;
import com.briroto.fengmao.net.response.CarouselResponse;
import com.briroto.fengmao.net.response.ProductListResponse;
import com.briroto.fengmao.subscribers.SubscriberOnNextListener;
import com.briroto.fengmao.third.transforms.FlipHorizontalTransformer;
import com.briroto.fengmao.ui.activity.LoginActivity;
import com.briroto.fengmao.ui.activity.OrderConfirmActivity;
import com.briroto.fengmao.ui.activity.WebViewActivity;
import com.briroto.fengmao.ui.adapter.IndexFragmentAdapter;
import com.briroto.fengmao.widget.NetworkImageHolderView;
import com.briroto.fengmao.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class FragmentIndex extends BaseFragment {

    private IndexFragmentAdapter adapter;
    private SubscriberOnNextListener mOnNext;
    private SubscriberOnNextListener cmOnNext;
    private SubscriberOnNextListener idOnNext;
    private SubscriberOnNextListener idPriceOnNext;// 输入金额购买
    private TitleBar mTitleBar;
    private View mHeadView;
    private List<BannerEntity> bannerEntities;
    /**
     * An empty value means no product id is pending; a non-empty value makes the next tvPay tap
     * open the order screen.
     */
    private String prodCachId="";//产品ID
    /**
     * Compared numerically against 300 to choose between a custom-amount request and a
     * product-code request; the default "1" is below 300, so a tapped product is requested by its
     * product code.
     */
    private String edit_price="1";//自定义价格

    @Bind(R.id.recylerview)
    RecyclerView recyclerView;

    @Bind(R.id.xRefreshView)
    XRefreshView xRefreshView;

    @Bind(R.id.viewBanner)
    ConvenientBanner viewBanner; //顶部广告栏

    @Bind(R.id.tvPay)
    TextView tvPay;

    @Bind(R.id.gonggao)
    TextView gonggao;

    @Bind(R.id.guanzhu)
    TextView guanzhu;

    /**
     * The product selected last; it is set to null whenever the selection is cleared, which also
     * makes idOnNext drop an id that arrives late.
     */
    ProductListResponse response;

    public static FragmentIndex newInstance() {
        Bundle args = new Bundle();
        FragmentIndex fragment = new FragmentIndex();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_index_other;
    }

    @Override
    protected void onCreateViewInitViews() {
        // The title bar belongs to the host activity, so that activity's layout must contain
        // base_titleBar.
        mTitleBar = (TitleBar) getActivity().findViewById(R.id.base_titleBar);
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setTitle("风猫");

        mHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.include_header, null);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new IndexFragmentAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        edit_price="1";

        mOnNext = new SubscriberOnNextListener<List<ProductListResponse>>() {
            @Override
            public void onNext(List<ProductListResponse> responses) {
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                try {
                    // A null entry is appended after the products, so the adapter holds one extra
                    // slot; a tap on that slot reaches the failure toast in onItemClick. Adding to
                    // a null or unmodifiable list throws, and the exception is only printed.
                    responses.add(null);
                    adapter.replaceAll(responses);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
            }
        };

        cmOnNext = new SubscriberOnNextListener<CarouselResponse>() {
            @Override
            public void onNext(CarouselResponse responses) {
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                // Kept for the banner click listener, which indexes this list with the clicked
                // page position, so positions match the pages set just below.
                bannerEntities = responses.getBanner();
                viewBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView  createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, responses.getBanner())
                        .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                        .setPageTransformer(new FlipHorizontalTransformer());
                guanzhu.setText(responses.getUserTotalCount());
                // When the list is null, the notice text keeps its previous value.
                if(responses.getUserGavingList()!=null){
                    List<CarouselResponse.UserGavingListEntity> UserGavingListEntityList =responses.getUserGavingList();
                    String gongaos="";
                    // Each entry adds its mobile text, one space, its source name and three
                    // spaces, so entries (m1, s1) and (m2, s2) give "m1 s1   m2 s2   ".
                    for (int i=0;i<UserGavingListEntityList.size();i++){
                        gongaos+=UserGavingListEntityList.get(i).getMobileStr()+" "+UserGavingListEntityList.get(i).getSourceName()+"   ";
                    }
                    gonggao.setText(gongaos);
                }
            }

            @Override
            public void onError() {
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
            }
        };


        //点击广告打开webView
        viewBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), WebViewActivity.class);
                intent.putExtra("url", bannerEntities.get(position).getAdvertisingUrl());
                intent.putExtra("shareTitle", "");
                intent.putExtra("shareDesc", "");
                intent.putExtra("shareBanner", "");
                intent.putExtra("type","banner");
                getActivity().startActivity(intent);
            }
        });

        idOnNext = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String id) {
                // An id is stored only while a product is still selected; if the selection was
                // cleared before the reply arrived, the id is dropped.
                if(response!=null){
                    if (id!=null) {
                        prodCachId = id;
                    }
                }

            }

            @Override
            public void onError() {

            }
        };
        // 编辑框购买
        idPriceOnNext = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String id) {
                // Storing the id and then clicking tvPay re-enters the pay handler, which now
                // finds a non-empty prodCachId and opens the order screen, so a custom amount
                // needs only one tap.
                prodCachId = id;
                tvPay.performClick();

            }

            @Override
            public void onError() {

            }
        };

        getCarousel();
        getProductListFromServer();

        adapter.setOnRecyclerViewListener(new IndexFragmentAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {
                // appsessionid comes from the base fragment; a null or empty value means there is
                // no session, so the user is sent to log in.
                if (appsessionid == null || "".equals(appsessionid)) {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                    goLoginActivity();
                } else {
                    // Acts only when the tapped position equals the adapter's recorded last press;
                    // any other tap clears the pending id and the selection.
                    if (adapter.getLastPressIndex()==position) {
                        ProductListResponse clickedResponse = adapter.getDataList().get(position);
                        response = clickedResponse;
                        if(clickedResponse!=null){
                            // An id is requested only for a product whose getProId is null, and
                            // editing mode is switched off first.
                            if (clickedResponse.getProId() == null) {
                                adapter.setIsEditext(false);
                                getProdCachId(clickedResponse);
                            }
                        }else{
                            Toast.makeText(getContext(), "获取充值信息失败", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        prodCachId="";
                        response=null;
                    }
                }
            }

            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }
        });


        adapter.setOnEditextViewListener(new IndexFragmentAdapter.OnEditextViewListener() {
            @Override
            public void OnIemClick() {
                // Starting to type an amount discards any selected product and its pending id, so
                // tvPay falls through to the custom-amount branch.
                prodCachId="";
                response=null;
                adapter.setIsEditext(true);
            }
        });

        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is read from the adapter's input on every tap and overwrites
                // edit_price before either branch runs.
                edit_price = adapter.getEtText();
                if (appsessionid == null || "".equals(appsessionid)) {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                    goLoginActivity();
                } else {
                    if (prodCachId != null&&!"".equals(prodCachId)) {// 套餐产品购买
                        Intent intent = new Intent(getActivity(), OrderConfirmActivity.class);
                        intent.putExtra("prodCachId",prodCachId);
                        // Clearing the id before the order screen opens means a later tap needs a
                        // fresh id; 529 is also the number onActivityResult compares against the
                        // result code.
                        prodCachId="";
                        startActivityForResult(intent,529);
                    } else {// 自定义金额购买
                        // Amounts under 300 are refused with a toast: "299.5" shows it and "300"
                        // requests an id. A non-numeric entry makes parseDouble throw
                        // NumberFormatException.
                        if (edit_price != null && !"".equals(edit_price) && Double.parseDouble(edit_price)>=300){
                            getProdCachIdByPrice(response);
                        }else{
                            Toast.makeText(getContext(), "请选择套餐或输入大于等于300金额", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }
        });
        // Only pull-to-refresh is enabled; load-more is off, and onLoadMore just stops the
        // indicators.
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                // Editing mode and the last press index (-1) are reset before both requests are
                // sent again, so the refresh starts with no recorded press.
                adapter.setIsEditext(false);
                adapter.setLastPressIndex(-1);
                getCarousel();
                getProductListFromServer();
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
    }

    /**
     * Builds nine items: eight of type 1001 labelled "0元" to "7元", then one of type 1002 with no
     * label.
     */
    public ArrayList<ItemModel> getData() {
        ArrayList<ItemModel> list = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            String count = i + "元";
            ItemModel model = new ItemModel(1001, count);
            list.add(model);
        }
        list.add(new ItemModel(1002, null));
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        viewBanner.startTurning(5000);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        viewBanner.stopTurning();
    }


    @Override
    protected void updateChildUI(BaseEvent event) {
    }

    void getProductListFromServer() {
        // Both list requests are signed with currtentTime and sign from the base fragment;
        // HttpResultFunc unwraps the reply, and the subscriber passes the result to mOnNext.
        Observable observable = HttpMethods.getInstance().getmApiService().findPrestoreProdcutList(currtentTime, sign,"cshdcp_zs").map(new HttpResultFunc<List<ProductListResponse>>());
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber<List<ProductListResponse>>(getActivity(), mOnNext));
    }

    void getCarousel() {
        Observable observable = HttpMethods.getInstance().getmApiService().getCarousel(currtentTime, sign).map(new HttpResultFunc<CarouselResponse>());
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber<CarouselResponse>(getActivity(), cmOnNext));
    }
    // 套餐和输入价格购买
    void getProdCachId(ProductListResponse response) {
        // With edit_price "500", the id is requested for the fixed product PRODYCZDY at that
        // amount; with "1", an empty string or null, the selected product's code is used instead.
        Observable observable = null;
        if (edit_price != null && !"".equals(edit_price) ) {
            if (Double.parseDouble(edit_price) >= 300){
                observable = HttpMethods.getInstance().getmApiService().getProdCachId(appsessionid, "PRODYCZDY", "3", edit_price,  currtentTime, appsessionsign). map(new HttpResultFunc<String>());
            }else{
                observable = HttpMethods.getInstance().getmApiService().getProdCachIdNoPrice(appsessionid, response.getProdCode(), "3",  currtentTime, appsessionsign).map(new HttpResultFunc<String>());
            }
        }else{
            observable = HttpMethods.getInstance().getmApiService().getProdCachIdNoPrice(appsessionid, response.getProdCode(), "3",  currtentTime, appsessionsign).map(new HttpResultFunc<String>());
        }
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber<String>(getActivity(), idOnNext));
    }
    // 输入价格购买
    void getProdCachIdByPrice(ProductListResponse response) {
        // Unlike getProdCachId, this sends nothing when edit_price is empty or below 300, and the
        // reply goes to idPriceOnNext, so the pay flow continues on its own.
        Observable observable = null;
        if (edit_price != null && !"".equals(edit_price) ) {
            if (Double.parseDouble(edit_price)>=300){
                observable = HttpMethods.getInstance().getmApiService().getProdCachId(appsessionid, "PRODYCZDY", "3", edit_price,  currtentTime, appsessionsign). map(new HttpResultFunc<String>());
                HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber<String>(getActivity(), idPriceOnNext));
            }
        }
    }

    private void goLoginActivity() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, so the reset runs whenever the order screen finishes with
        // result 529, whatever the request code. It clears the pending id and the amount, resets
        // editing mode and the last press, refreshes the adapter and reloads the list.
        switch (resultCode) {
            case 529:
                prodCachId="";
                edit_price="";
                adapter.setIsEditext(false);
                adapter.setLastPressIndex(-1);
                adapter.ReFragment();
                getProductListFromServer();
                break;
            default:
                break;
        }

    }
}
