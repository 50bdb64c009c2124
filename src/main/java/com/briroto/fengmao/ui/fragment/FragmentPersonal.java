/*
 * Shows the personal account page: balance figures, avatar and nickname, plus rows that open
 * orders, packages, activities, rewards, an invite page, an agreement page or a phone call.
 * onCreateViewInitViews configures the host activity's title bar, creates the three response
 * listeners, and then fires the app-config and user-info requests. Config values are kept in
 * fields that later clicks read, and the session id from the base class decides whether gated rows
 * open or send the user to LoginActivity. Base-class events either reload the session and push
 * alias after login or reset the page to zero placeholders.
 */
package com.briroto.fengmao.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.GlideHelper;
import com.briroto.fengmao.helpers.SaveDataHepler;
import com.briroto.fengmao.inter.IBtnCallListener;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.model.Constant;
import com.briroto.fengmao.net.HttpMethods;
import com.briroto.fengmao.net.HttpResultFunc;
import com.briroto.fengmao.net.NoProgressSubcriber;
import com.briroto.fengmao.net.response.AppconfigResponse;
import com.briroto.fengmao.net.response.UserInfoMsgResponse;
import com.briroto.fengmao.net.response.UserInfoResponse;
import com.briroto.fengmao.subscribers.SubscriberOnNextListener;
import com.briroto.fengmao.ui.activity.ActivitysActivity;
import com.briroto.fengmao.ui.activity.LoginActivity;
import com.briroto.fengmao.ui.activity.MealActivity;
import com.briroto.fengmao.ui.activity.MyRewardActivity;
import com.briroto.fengmao.ui.activity.SettingActivity;
import com.briroto.fengmao.ui.activity.UserInfoOtherActivity;
import com.briroto.fengmao.ui.activity.UserOrderListActivity;
import com.briroto.fengmao.ui.activity.WebViewActivity;
import com.briroto.fengmao.widget.CustomScrollView;
import com.briroto.fengmao.widget.TitleBar;

import java.util.Set;

import rx.Observable;

public class FragmentPersonal extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,IBtnCallListener {

    @Bind(R.id.refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.scroll_personal)
    CustomScrollView scroll_personal;
    @Bind(R.id.imageView_head)
    ImageView imageView_head;
    @Bind(R.id.textView_nickname)
    TextView textView_nickname;
    @Bind(R.id.textView_price)
    TextView textView_price;
    @Bind(R.id.keyong_price_text)
    TextView keyong_price_text;
    @Bind(R.id.shengyu_price_text)
    TextView shengyu_price_text;

    /**
     * Belongs to the host activity's layout rather than this fragment's and is looked up in
     * onCreateViewInitViews.
     */
    private TitleBar mTitleBar;

    /**
     * These config fields stay null until getappconfigOnNext stores a response, so clicks before
     * then read null values.
     */
    private String correlationAgreementUrl;
    private String userAccountIsshow;
    private String inviteFriendUrl;
    private String serviceTel;

    private String shareBanner;
    private String
            shareDesc;
    private String shareTitle;

    /**
     * Arguments are an empty Bundle; the fragment reads nothing from them.
     */
    public static FragmentPersonal newInstance() {
        Bundle args = new Bundle();
        FragmentPersonal fragment = new FragmentPersonal();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set in onAttach from the host activity and used only by the chongzhill row.
     */
    private IBtnCallListener btnCallListener;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void onCreateViewInitViews() {
        // Looks up the title bar in the activity's view tree, so the host layout must contain
        // base_titleBar.
        mTitleBar = (TitleBar) getActivity().findViewById(R.id.base_titleBar);
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setRightImageVisibility(View.VISIBLE);
        mTitleBar.setRightImageResource(R.drawable.ic_setting);
        mTitleBar.setTitle("我的风猫");
        mTitleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty session id counts as logged out, and then the settings icon
                // opens the login screen instead.
                if (appsessionid != null && !"".equals(appsessionid)) {
                    //设置界面
                    Intent mintent = new Intent();
                    mintent.setClass(getActivity(), SettingActivity.class);
                    // Starts through the activity, so the result with request code 1 reaches the
                    // activity's onActivityResult rather than this fragment.
                    getActivity().startActivityForResult(mintent,1);
                } else {
                    goLoginActivity();
                }
            }
        });

        //极光绑定
        mJpushOnNext = new SubscriberOnNextListener<UserInfoMsgResponse>() {
            @Override
            public void onNext(UserInfoMsgResponse response) {
                // The alias is first set with null and then set to the recommend code, always in
                // that order; the "" + prefix turns whatever getRecommendCode returns into a
                // string.
                if (response != null && !"".equals(response)) {
                    JPushInterface.setAlias(getActivity(), null, new TagAliasCallback() {
                        @Override
                        public void gotResult(int i, String s, Set<String> set) {

                        }
                    });
                    JPushInterface.setAlias(getActivity(), "" + response.getRecommendCode(), new TagAliasCallback() {
                        @Override
                        public void gotResult(int i, String s, Set<String> set) {
                            Log.d("fangshu", i + "++responseCode+");
                        }
                    });
                }
            }

            @Override
            public void onError() {
                Toast.makeText(getActivity(), "网络繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        };

        getappconfigOnNext=new SubscriberOnNextListener<AppconfigResponse>() {
            @Override
            public void onNext(AppconfigResponse response) {
                // Overwrites all seven config fields at once, and onError leaves them as they
                // were.
                if(response!=null&&!"".equals(response)){
                    correlationAgreementUrl=response.getCorrelationAgreementUrl();
                    userAccountIsshow=response.getUserAccountIsshow();
                    inviteFriendUrl=response.getInviteFriendUrl();
                    serviceTel=response.getServiceTel();

                    shareBanner=response.getShareBanner();
                    shareDesc=response.getShareDesc();
                    shareTitle=response.getShareTitle();
                }
            }

            @Override
            public void onError() {

            }
        };
        getUserOnNext=new SubscriberOnNextListener<UserInfoResponse>() {
            @Override
            public void onNext(UserInfoResponse response) {
                // Amount and mobile both come from getTotalAmount, so the nickname view shows the
                // mobile number.
                textView_price.setText(response.getTotalAmount().getAmount());
                keyong_price_text.setText("可用金额:"+response.getUsableAmount());
                shengyu_price_text.setText("剩余金额:"+response.getSurplusAmount());
                GlideHelper.getInstance().DisplayRoundView(imageView_head,response.getHeadImg());
                textView_nickname.setText(response.getTotalAmount().getMobile());
                // Both onNext and onError stop the refresh spinner, so a pull-to-refresh always
                // ends whichever way the request finishes.
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        };

        // This anonymous listener is the one the swipe layout calls, and it reloads user info; the
        // fragment's own onRefresh is not registered here.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getUserInfo();
            }
        });
        // The two requests are not chained, so the config and user info load independently and may
        // arrive in either order.
        getAppConfig();
        getUserInfo();
    }

    @Override
    protected void updateChildUI(BaseEvent event) {
        switch (event.getMsgType()) {
            case 65: {
                // Message 65 re-reads the session id from SaveDataHepler before anything else, so
                // the following requests use the new session.
                appsessionid = SaveDataHepler.getInstance().getString("appsessionid");
                //极光id重新绑定
                String recommendCode = SaveDataHepler.getInstance().getString("recommendCode");
                // With a stored recommend code the alias is set at once, using the same
                // null-then-code order; otherwise setJpush fetches the code from the server first.
                if (recommendCode != null && !"".equals(recommendCode)) {
                    JPushInterface.setAlias(getActivity(), null, new TagAliasCallback() {
                        @Override
                        public void gotResult(int i, String s, Set<String> set) {

                        }
                    });
                    JPushInterface.setAlias(getActivity(), "" + recommendCode, new TagAliasCallback() {
                        @Override
                        public void gotResult(int i, String s, Set<String> set) {
                            Log.d("fangshu", i + "++responseCode+");
                        }
                    });
                } else {
                    setJpush();
                }
                // User info is refreshed after the alias step, so the balances match the session
                // just loaded.
                getUserInfo();
            }
            break;
            case 69: {
                // Message 69 empties the session id, so the gated rows lead to login again, and
                // resets the views to zero amounts and the loading image.
                appsessionid = "";
                textView_price.setText("0.00");
                keyong_price_text.setText("可用金额:0.00元");
                shengyu_price_text.setText("剩余金额:0.00元");
                imageView_head.setImageResource(R.drawable.loading);
                textView_nickname.setText("请登录");
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
    }


    /**
     * Fetches the user record only to learn the recommend code; the response goes to mJpushOnNext,
     * which sets the alias.
     */
    void setJpush() {
        Observable<UserInfoMsgResponse> observable = HttpMethods.getInstance()
                .getmApiService()
                .getUserInfo1(appsessionid, currtentTime, appsessionsign, Constant.APPVERSION, "ANDROID", "C")
                .map(new HttpResultFunc<UserInfoMsgResponse>());
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber(getActivity(), mJpushOnNext));
    }


    void getUserInfo() {
        // Without a session no request is sent; a toast asks the user to log in, and the spinner
        // is stopped so the pull gesture does not spin forever.
        if (appsessionid != null && !appsessionid.equals("")) {
            Observable<UserInfoResponse> observable = HttpMethods.getInstance()
                    .getmApiService()
                    .getUserInfo(currtentTime, appsessionsign, appsessionid)
                    .map(new HttpResultFunc<UserInfoResponse>());
            HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber(getActivity(), getUserOnNext));
        } else {
            Toast.makeText(getActivity(), "您尚未登录，请点击头像登录", Toast.LENGTH_SHORT).show();
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    //获取某些判断的配置信息
    void getAppConfig(){
        // Sends no session id and signs with sign rather than appsessionsign, so it runs whether
        // or not the user is logged in.
        Observable<AppconfigResponse> observable = HttpMethods.getInstance()
                .getmApiService()
                .appConfiguration(currtentTime,sign,Constant.APPVERSION,"ANDROID","C")
                .map(new HttpResultFunc<AppconfigResponse>());
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber(getActivity(), getappconfigOnNext));
    }

    @OnClick({R.id.imageView_head, R.id.myorderll, R.id.mytaocanll, R.id.activityll, R.id.chongzhill
            , R.id.yaoqingll, R.id.jianglill, R.id.kefull, R.id.xieyill})
    public void onClick(View view) {
        Intent mIntent;
        // The head image, orders, packages and rewards check the session first; activities,
        // invite, agreement, call and chongzhill do not.
        switch (view.getId()) {
            case R.id.imageView_head: {
                if (appsessionid != null && !"".equals(appsessionid)) {
                    //个人信息界面
                    Intent mintent = new Intent();
                    mintent.setClass(getActivity(), UserInfoOtherActivity.class);
                    getActivity().startActivity(mintent);
                } else {
                    goLoginActivity();
                }
            }
            break;
            case R.id.myorderll: {
                if (appsessionid != null && !"".equals(appsessionid)) {
                    //我的订单界面
                    mIntent = new Intent(getActivity(), UserOrderListActivity.class);
                    startActivity(mIntent);
                } else {
                    goLoginActivity();
                }


            }
            break;
            case R.id.mytaocanll: {
                if (appsessionid != null && !"".equals(appsessionid)) {
                    //我的套餐界面
                    mIntent = new Intent(getActivity(), MealActivity.class);
                    startActivity(mIntent);

                } else {
                    goLoginActivity();
                }
            }
            break;
            case R.id.activityll: {
                //我的活动界面
                mIntent = new Intent(getActivity(), ActivitysActivity.class);
                startActivity(mIntent);
            }
            break;
            case R.id.chongzhill: {

                // Delegates to the host activity through IBtnCallListener instead of opening a
                // screen here.
                btnCallListener.turntoIndex();
            }
            break;
            case R.id.yaoqingll: {
                //邀请好友界面
                Intent intent=new Intent(getActivity(), WebViewActivity.class);
                // The invite and agreement pages share WebViewActivity; only the url and the type
                // extra differ, and both get the same share fields from config.
                intent.putExtra("url",inviteFriendUrl);
                intent.putExtra("shareTitle",shareTitle);
                intent.putExtra("shareDesc",shareDesc);
                intent.putExtra("shareBanner",shareBanner);
                intent.putExtra("type","yaoqing");
                startActivity(intent);


            }
            break;
            case R.id.jianglill: {
                if (appsessionid != null && !"".equals(appsessionid)) {
                    //我的奖励界面
                    Intent intenjl = new Intent(getActivity(), MyRewardActivity.class);
                    startActivity(intenjl);
                } else {
                    goLoginActivity();
                }
            }
            break;
            case R.id.kefull: {
                // Does nothing until config has supplied a phone number; ACTION_CALL dials
                // directly, which needs the CALL_PHONE permission.
                if(serviceTel!=null&&!"".equals(serviceTel)){
                    Intent mintent = new Intent(Intent.ACTION_CALL,
                            Uri.parse("tel:" + serviceTel));
                    startActivity(mintent);
                }

            }
            break;
            case R.id.xieyill: {
                //协议界面
                Intent intentxy=new Intent(getActivity(), WebViewActivity.class);
                intentxy.putExtra("url",correlationAgreementUrl);
                intentxy.putExtra("shareTitle",shareTitle);
                intentxy.putExtra("shareDesc",shareDesc);
                intentxy.putExtra("shareBanner",shareBanner);
                intentxy.putExtra("type","xieyi");
                startActivity(intentxy);
            }
            break;
            default:
                break;
        }
    }


    /**
     * These listeners are assigned in onCreateViewInitViews before the first request is sent,
     * which the requests rely on because they pass them straight to the subscribers.
     */
    public SubscriberOnNextListener mJpushOnNext;

    public SubscriberOnNextListener getUserOnNext;
    public SubscriberOnNextListener getappconfigOnNext;


    private void goLoginActivity() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Required by IBtnCallListener; this fragment does nothing when called this way.
     */
    @Override
    public void turntoIndex() {

    }

    @Override
    public void onAttach(Activity activity) {
        // The host activity must implement IBtnCallListener, or this cast throws
        // ClassCastException when the fragment attaches.
        btnCallListener=(IBtnCallListener)activity;
        super.onAttach(activity);
    }
}
