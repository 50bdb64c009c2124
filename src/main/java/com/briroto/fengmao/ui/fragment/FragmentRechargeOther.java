/*
 * Builds the recharge home screen: a banner carousel with a scrolling notice line, a two-item grid
 * that swaps a bill-recharge and a flow-recharge child fragment in one container, and a prompt
 * block asking the user to log in or bind a dealer. onCreateViewInitViews shows the bill page
 * first and assigns each network listener before sending its request. The merchant-status answer
 * chooses between prompt and grid, and the carousel answer fills the banner, the user total count
 * and the notice. Pull-to-refresh reloads the carousel, and updateChildUI handles event types 65,
 * 547 and 551.
 */
package com.briroto.fengmao.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.SaveDataHepler;
import com.briroto.fengmao.helpers.WSOFTActivityManager;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.model.ChongzhiTitle;
import com.briroto.fengmao.model.Constant;
import com.briroto.fengmao.net.HttpMethods;
import com.briroto.fengmao.net.HttpResultFunc;
import com.briroto.fengmao.net.NoProgressSubcriber;
import com.briroto.fengmao.net.response.BannerEntity;
import com.briroto.fengmao.net.response.CarouselResponse;
import com.briroto.fengmao.net.response.MerchantBasicResponse;
import com.briroto.fengmao.subscribers.SubscriberOnNextListener;
import com.briroto.fengmao.third.transforms.FlipHorizontalTransformer;
import com.briroto.fengmao.ui.activity.BindingAgentActivity;
import com.briroto.fengmao.ui.activity.WebViewActivity;
import com.briroto.fengmao.ui.adapter.ChongzhiTitleAdapter;
import com.briroto.fengmao.ui.adapter.RechargeFragmentPaperAdapter;
import com.briroto.fengmao.widget.MyTextView;
import com.briroto.fengmao.widget.NetworkImageHolderView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class FragmentRechargeOther extends BaseFragment {


    @Bind(R.id.viewBanner)
    ConvenientBanner viewBanner;
    @Bind(R.id.gonggao)
    MyTextView gonggao;
    @Bind(R.id.guanzhu)
    TextView guanzhu;
    @Bind(R.id.tvPay)
    TextView tvPay;
    @Bind(R.id.lin_root)
    LinearLayout linRoot;
    @Bind(R.id.recylerview)
    RecyclerView recyclerView;
    @Bind(R.id.view_tabs)
    View viewTabs;
    @Bind(R.id.frame_content)
    FrameLayout frameContent;
    @Bind(R.id.xRefreshView)
    XRefreshView xRefreshView;
    @Bind(R.id.lin_recycler)
    LinearLayout lin_recycler;
    @Bind(R.id.ic_chongzhi)
    ImageView ic_chongzhi;

    /**
     * Child pages are created on first use and then reused, so switchContent can show an existing
     * page again instead of adding it a second time.
     */
    public Fragment mFragmentFlowRecharge;
    public Fragment mFragmentBillRecharge;
    private RechargeFragmentPaperAdapter mViewPagerAdapter;
    private ChongzhiTitleAdapter mAdapter;
    private List<ChongzhiTitle> mTitleList;
    /**
     * The child currently visible in frame_content. switchContent hides it, so initContent has to
     * set it before any switch happens.
     */
    private Fragment fragment_current;
    /**
     * Banner data from the latest carousel answer; the banner click handler reads this field by
     * position when the click happens.
     */
    private List<BannerEntity> bannerEntities;
    /**
     * Listeners for the carousel and merchant-status requests. Each must be assigned before its
     * request is sent, because the subscriber is built with the field's value at that moment.
     */
    private SubscriberOnNextListener cmOnNext;
    private SubscriberOnNextListener mOnNext;

    public static FragmentRechargeOther newInstance() {
        Bundle args = new Bundle();
        FragmentRechargeOther fragment = new FragmentRechargeOther();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_chongzhi_other;
    }

    @Override
    protected void onCreateViewInitViews() {

        /**滚动条自动滚动*/
        gonggao.startScroll();

        // Grid items: index 0 is bill and index 1 is flow. Bill starts checked because initContent
        // shows the bill fragment first, and both setmTitleListCheck and the click switch rely on
        // this order.
        mTitleList = new ArrayList<>();
        ChongzhiTitle mBean = new ChongzhiTitle();
        mBean.setTitle("充话费");
        mBean.setIsChecked(true);
        mBean.setTabImage(R.drawable.index_phone);

        ChongzhiTitle mBeanLiuLiang = new ChongzhiTitle();
        mBeanLiuLiang.setTitle("充流量");
        mBeanLiuLiang.setTabImage(R.drawable.pay_liuliang);

        mTitleList.add(mBean);
        mTitleList.add(mBeanLiuLiang);

        recyclerView.setHasFixedSize(true);
        // Two columns, so the two items sit side by side in one row.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        mAdapter = new ChongzhiTitleAdapter(mTitleList, getActivity(),true);
        recyclerView.setAdapter(mAdapter);
        // Must run before any click or event calls switchContent, because it sets
        // fragment_current.
        initContent();
        mAdapter.setOnRecyclerViewListener(new ChongzhiTitleAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {

                // Position 0 shows the bill page and position 1 the flow page, and the checked
                // flags follow. notifyDataSetChanged then redraws the items with the new state;
                // any other position only triggers the redraw.
                switch (position){
                    case 0 :
                        if(mFragmentBillRecharge == null){
                            mFragmentBillRecharge = FragmentBillRecharge.newInstance();
                        }
                        switchContent(mFragmentBillRecharge);
                        setmTitleListCheck(true,false);
                        break;
                    case 1 :
                        if(mFragmentFlowRecharge == null){
                            mFragmentFlowRecharge = FragmentFlowRecharge.newInstance();
                        }
                        switchContent(mFragmentFlowRecharge);
                        setmTitleListCheck(false,true);

                        break;
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }
        });

        /**用于判断是否绑定渠道*/
        mOnNext = new SubscriberOnNextListener<MerchantBasicResponse>() {
            @Override
            public void onNext(MerchantBasicResponse response) {
                // -1 and 0 show the bind prompt, 2 shows the grid, and 1 or any other number
                // leaves the views as they are. Non-numeric text makes Integer.parseInt throw
                // NumberFormatException. An answer that comes after onDestroyView unbound the
                // views (linRoot null) is dropped.
                if(linRoot != null && response != null && !TextUtils.isEmpty(response.getBindStatus())){
                    switch (Integer.parseInt(response.getBindStatus())){
                        case -1 :
                        case 0 :
                            // The prompt block is shared with the logged-out state, so the image
                            // and button text are replaced here before the block is shown.
                            ic_chongzhi.setImageResource(R.drawable.index_pic01);
                            tvPay.setText("去绑定经销商");
                            setVisibility(View.VISIBLE,View.GONE);
                            break;
                        case 1 :
                            break;
                        case 2 :
                            setVisibility(View.GONE,View.VISIBLE);
                            break;
                    }
                }

            }

            // A failed status request leaves the views as they were.
            @Override
            public void onError() {

            }
        };
        // Called only after mOnNext is assigned, because setMerchantBasic hands the current
        // mOnNext to its subscriber.
        setStatusVisibility();

        cmOnNext = new SubscriberOnNextListener<CarouselResponse>() {
            @Override
            public void onNext(CarouselResponse responses) {

                // An answer that comes after onDestroyView unbound the views is dropped.
                if (xRefreshView == null) {
                    return;
                }
                // Both pull states are stopped before the response is read, so the header is
                // released whatever the response holds.
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();

                //设置轮播
                if(responses.getBanner() != null  && responses.getBanner().size() > 0 )
                    bannerEntities = responses.getBanner();
                else{
                    // With no banners, a single entry whose only set value is an empty picture URL
                    // keeps the carousel at one page.
                    bannerEntities = new ArrayList<>();
                    BannerEntity bannerEntity = new BannerEntity();
                    bannerEntity.setPictureUrl("");
                    bannerEntities.add(bannerEntity);
                }

                // setPages rebuilds the pages from bannerEntities on every answer; the indicator,
                // the flip transformer and the click handler are then attached through the banner
                // each call returns.
                viewBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                },bannerEntities)
                        .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                        .setPageTransformer(new FlipHorizontalTransformer())//效果
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {

                                // Only an entry with a non-empty advertising URL opens
                                // WebViewActivity. The share extras are sent empty and type is set
                                // to "banner".
                                if(bannerEntities.get(position) != null && bannerEntities.get(position).getAdvertisingUrl() != null &&
                                        !"".equals(bannerEntities.get(position).getAdvertisingUrl()) ){
                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), WebViewActivity.class);
                                    intent.putExtra("url",bannerEntities.get(position).getAdvertisingUrl());
                                    intent.putExtra("shareTitle","");
                                    intent.putExtra("shareDesc","");
                                    intent.putExtra("shareBanner","");
                                    intent.putExtra("type","banner");
                                    getActivity().startActivity(intent);
                                }


                            }
                        });

                //设置 关注和公告
                guanzhu.setText(responses.getUserTotalCount());

                // Builds the notice by appending, for each entry, the mobile text, a space, the
                // source name and three spaces. For example, entries (m1, s1) and (m2, s2) give
                // "m1 s1   m2 s2   ". An empty list sets empty text, while a null list leaves the
                // old text in place.
                if(responses.getUserGavingList() != null  ){
                    List<CarouselResponse.UserGavingListEntity> userGavingListEntityList = responses.getUserGavingList();
                    String gongaos = "";

                    for(int i=0;i<userGavingListEntityList.size();i++){
                        gongaos = gongaos +
                                userGavingListEntityList.get(i).getMobileStr()+" "
                                +userGavingListEntityList.get(i).getSourceName()+"   ";
                    }

                    gonggao.setText(gongaos);

                }


            }

            // On failure only the pull states are released, so the banner and texts keep their
            // previous content.
            @Override
            public void onError() {
                if (xRefreshView == null) {
                    return;
                }
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
            }
        };
        // Sent only after cmOnNext is assigned, for the same reason setStatusVisibility is called
        // only after mOnNext.
        getCarousel();
        xRefreshView.setPullRefreshEnable(true);
        //刷新不允许加载更多
        xRefreshView.setPullLoadEnable(false);

        // Auto load-more is also off; the onLoadMore handler below only resets both pull states.
        xRefreshView.setAutoLoadMore(false);

        //可以在此方法回调中进行数据重载
        xRefreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                // Reloads the carousel, whose answer or error stops the refresh header, and posts
                // a BaseEvent of type 550 on the default EventBus for other subscribers.
                getCarousel();
                EventBus.getDefault().post(new BaseEvent<>(550));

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

    @Override
    protected void updateChildUI(BaseEvent event) {

        // Only types 65, 547 and 551 are acted on; any other type is ignored.
        switch (event.getMsgType()) {
            case 65: {

                if (event.getHashMap() != null && event.getHashMap().get("appsessionid") != null) {
                    // Stores the new session id in the inherited appsessionid field, which
                    // setStatusVisibility and setMerchantBasic both read.
                    appsessionid = (String) event.getHashMap().get("appsessionid");
                    setStatusVisibility();

                }
                break;
            }
            /**先添加充流量页面，再切回充话费页面*/
            case 547: {
                // Runs only while the flow page has never been created. Switching to it adds it to
                // frame_content, and switching back to bill hides it again. The flow page then
                // exists while bill stays visible, so later grid clicks take the show path.
                if (mFragmentFlowRecharge == null) {
                    mFragmentFlowRecharge = FragmentFlowRecharge.newInstance();
                    switchContent(mFragmentFlowRecharge);
                    setmTitleListCheck(false,true);

                    if(mFragmentBillRecharge == null){
                        mFragmentBillRecharge = FragmentBillRecharge.newInstance();
                    }
                    switchContent(mFragmentBillRecharge);
                    setmTitleListCheck(true,false);
                }
                break;
            }
            case 551:{
                // Forces the dealer-binding prompt, the same views the merchant-status answer sets
                // for status -1 or 0.
                ic_chongzhi.setImageResource(R.drawable.index_pic01);
                tvPay.setText("去绑定经销商");
                setVisibility(View.VISIBLE,View.GONE);
            }
            default:
                break;
        }
    }

    public void switchContent(Fragment to) {
        // Switching to the page already shown does nothing. Otherwise the current page is hidden,
        // and the target is either added to frame_content the first time or simply shown after
        // that, so each child keeps its state. commitAllowingStateLoss lets the switch run even
        // after the activity's state has been saved.
        if (fragment_current != to) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                transaction.hide(fragment_current).add(R.id.frame_content, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(fragment_current).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
            fragment_current = to;
        }
    }

    /**
     * Creates the bill page if needed and makes it current. It is added to frame_content only when
     * it has not been added yet, so a second run with the page already attached adds no duplicate.
     */
    private void initContent() {

        if(mFragmentBillRecharge == null){
            mFragmentBillRecharge = FragmentBillRecharge.newInstance();
        }

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        fragment_current = mFragmentBillRecharge;
        if (!mFragmentBillRecharge.isAdded()) {
            transaction.add(R.id.frame_content, mFragmentBillRecharge);
            transaction.commit();
        }

    }

    /**
     * Expects mTitleList to hold at least two entries, with the bill item at index 0 and the flow
     * item at index 1.
     */
    private void setmTitleListCheck(boolean isBill,boolean isFlow){
        mTitleList.get(0).setIsChecked(isBill);
        mTitleList.get(1).setIsChecked(isFlow);

    }

    /**
     * The first argument sets the prompt block (linRoot) and the second sets the grid
     * (lin_recycler). Every caller passes VISIBLE/GONE or GONE/VISIBLE, so only one of the two
     * shows.
     */
    private void setVisibility(int status,int satusRecycler){
        linRoot.setVisibility(status);
        lin_recycler.setVisibility(satusRecycler);
    }

    /**
     * 根据是否登录 判断是否需要绑定经销商
     */
    private void setStatusVisibility() {

        // With a session id, the status request is sent only when a username is saved; with no
        // username nothing changes. Without a session id, the login prompt is shown right away.
        if (appsessionid != null && !"".equals(appsessionid)) {
            /**username 不为空时 请求接口 获取是否绑定经销商 */
            if (!TextUtils.isEmpty(SaveDataHepler.getInstance().getString("username"))) {

                setMerchantBasic(SaveDataHepler.getInstance().getString("username"));

            }
        }else{
            ic_chongzhi.setImageResource(R.drawable.index_pic);
            tvPay.setText("去登录");
            setVisibility(View.VISIBLE,View.GONE);
        }


    }

    /**
     * 获取经销商绑定信息
     */

    public void setMerchantBasic(String userName){
        // Sends the inherited session id, time and session signature together with the fixed
        // version, the literals "ANDROID" and "C", and the user name. HttpResultFunc maps the
        // result to a MerchantBasicResponse for mOnNext.
        Observable observable = HttpMethods.getInstance().getmApiService()
                .setMerchantBasic(appsessionid,currtentTime,appsessionsign, Constant.APPVERSION,"ANDROID","C",userName)
                .map(new HttpResultFunc<MerchantBasicResponse>());
        HttpMethods.getInstance().toSubscribe(observable,new NoProgressSubcriber<MerchantBasicResponse>(getActivity(),mOnNext));
    }

    /**
     * 获取轮播图
     */
    void getCarousel(){
        // Signed with the inherited time and sign fields. The answer goes to cmOnNext, which also
        // stops any running pull refresh.
        Observable observable = HttpMethods.getInstance().getmApiService()
                .getCarousel(currtentTime,sign)
                .map(new HttpResultFunc<CarouselResponse>());
        HttpMethods.getInstance().toSubscribe(observable,new NoProgressSubcriber<CarouselResponse>(getActivity(),cmOnNext));
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        gonggao.startScroll();
        // Restarts the notice scroll and banner auto-turning, every 5000 ms, each time the
        // fragment resumes. onPause stops the banner turning but not the notice scroll.
        viewBanner.startTurning(5000);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        viewBanner.stopTurning();
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where onDestroyView, which runs first, has already
        // unbound the view.
        if(gonggao != null){
            gonggao.stopScroll();
        }

        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @Bind fields to the root view from the base class before returning it;
        // onDestroyView reverses this.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.tvPay)
    public void onClick() {
        Intent mIntent = new Intent(getActivity(),BindingAgentActivity.class);
        startActivity(mIntent);
        WSOFTActivityManager.getInstance().ClearStack();
    }
}
