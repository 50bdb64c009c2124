/*
 * Runs the personal-center screen: a user-info request fills the phone and nickname views, and a
 * merchant-basic request shows or hides the recommend-account binding labels. Both requests go
 * through HttpMethods, and their results reach two listener fields. onCreateViewInitViews must
 * assign those listeners before either request method runs, because each request hands the
 * listener it finds to a new NoProgressSubcriber. A swipe-to-refresh repeats the requests. Five
 * clickable views, bound in FragmentPersonalOther$$ViewBinder, lead to onClick, which opens other
 * screens, checks for an update or logs out after a confirmation dialog.
 */
package com.briroto.fengmao.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.SaveDataHepler;
import com.briroto.fengmao.helpers.WSOFTActivityManager;
import com.briroto.fengmao.helpers.checkUpdate;
import com.briroto.fengmao.inter.IBtnCallListener;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.model.Constant;
import com.briroto.fengmao.net.HttpMethods;
import com.briroto.fengmao.net.HttpResultFunc;
import com.briroto.fengmao.net.NoProgressSubcriber;
import com.briroto.fengmao.net.response.MerchantBasicResponse;
import com.briroto.fengmao.net.response.UserInfoMsgResponse;
import com.briroto.fengmao.subscribers.SubscriberOnNextListener;
import com.briroto.fengmao.ui.activity.LoginIndexActivity;
import com.briroto.fengmao.ui.activity.PersonalCenterActivity;
import com.briroto.fengmao.ui.activity.UserOrderListActivity;
import com.briroto.fengmao.widget.CircleImageView;
import com.briroto.fengmao.widget.CustomScrollView;
import com.briroto.fengmao.widget.TitleBar;
import com.briroto.fengmao.widget.UserDialog;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * 个人中心页面
 */
public class FragmentPersonalOther extends BaseFragment {
    @Bind(R.id.textView_mine)
    TextView textViewMine;
    @Bind(R.id.circleNetworkImageView_head)
    CircleImageView imageViewHead;
    @Bind(R.id.textView_nickname)
    TextView textViewNickname;
    @Bind(R.id.textView_money)
    TextView textViewMoney;
    @Bind(R.id.textView_phone)
    TextView textViewPhone;
    @Bind(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @Bind(R.id.textView_more)
    ImageView textViewMore;
    @Bind(R.id.lin_await_pay)
    LinearLayout linAwaitPay;
    @Bind(R.id.lin_await_ship)
    LinearLayout linAwaitShip;
    @Bind(R.id.lin_await_confirm)
    LinearLayout linAwaitConfirm;
    @Bind(R.id.lin_await_comment)
    LinearLayout linAwaitComment;
    @Bind(R.id.lin_go_comment)
    LinearLayout linGoComment;
    @Bind(R.id.myorderll)
    LinearLayout myorderll;


    @Bind(R.id.mytaocanll)
    LinearLayout mytaocanll;
    @Bind(R.id.activityll)
    LinearLayout activityll;
    @Bind(R.id.chongzhill)
    LinearLayout chongzhill;
    @Bind(R.id.yaoqingll)
    LinearLayout yaoqingll;
    @Bind(R.id.jianglill)
    LinearLayout jianglill;
    @Bind(R.id.kefull)
    LinearLayout kefull;

    @Bind(R.id.xieyill)
    LinearLayout xieyill;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;

    @Bind(R.id.rel_order)
    RelativeLayout relOrder;
    @Bind(R.id.rel_message)
    RelativeLayout relMessage;
    @Bind(R.id.tv_binding_no)
    TextView tvBindingNo;
    @Bind(R.id.tv_binding_name)
    TextView tvBindingName;
    @Bind(R.id.rel_binding)
    RelativeLayout relBinding;
    @Bind(R.id.rel_logout)
    RelativeLayout relLogout;

    @Bind(R.id.scroll_personal)
    CustomScrollView scrollPersonal;

    private String serviceTel;
    private String inviteFriendUrl;
    private String shareBanner;
    private String userAccountIsshow;
    private String correlationAgreementUrl;
    private IBtnCallListener btnCallListener;


    private String shareDesc;
    private String shareTitle;
    private TitleBar mTitleBar;

    /**
     * Creates the fragment with an empty argument Bundle; nothing in this class reads its
     * arguments.
     */
    public static FragmentPersonalOther newInstance() {
        Bundle args = new Bundle();
        FragmentPersonalOther fragment = new FragmentPersonalOther();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This layout must contain every id bound above, or binding throws.
     */
    @Override
    protected int initLayoutId() {
        return R.layout.fragment_personal_other;
    }

    @Override
    protected void onCreateViewInitViews() {
        // Assigned before the first setMerchantBasic call below, since setMerchantBasic wraps
        // whatever mOnNext holds at call time; a call made earlier would give the subscriber a
        // null listener.
        mOnNext = new SubscriberOnNextListener<MerchantBasicResponse>() {
            @Override
            public void onNext(MerchantBasicResponse bean) {
                // The spinner is stopped first so that it ends even when the bean or its status is
                // missing.
                refresh.setRefreshing(false);
                if (bean!=null&&!TextUtils.isEmpty(bean.getBindStatus())){
                    // Integer.parseInt throws NumberFormatException for a non-numeric status. Both
                    // -1 and 0 show tvBindingNo and hide tvBindingName, and 2 does the reverse and
                    // fills in the nick name, or "暂无返回" when it is null; any other value, such as
                    // 1, leaves both views as they were.
                    switch (Integer.parseInt(bean.getBindStatus())){
                        case -1:
                            tvBindingNo.setVisibility(View.VISIBLE);
                            tvBindingName.setVisibility(View.GONE);
                            break;
                        case 0:
                            tvBindingNo.setVisibility(View.VISIBLE);
                            tvBindingName.setVisibility(View.GONE);
                            break;
                        case 2:
                            tvBindingNo.setVisibility(View.GONE);
                            tvBindingName.setVisibility(View.VISIBLE);
                            tvBindingName.setText(bean.getNickName()!=null?bean.getNickName():"暂无返回");
                            break;
                    }
                }

            }
            @Override
            public void onError() {
                refresh.setRefreshing(false);
            }
        };
        // Assigned before the userGetInfo call at the end of this method, for the same reason as
        // mOnNext.
        mGetUserInfoOnNext = new SubscriberOnNextListener<UserInfoMsgResponse>() {
            @Override
            public void onNext(UserInfoMsgResponse response) {
                // A null response shows a failure toast and leaves every text view unchanged.
                if (response == null || "".equals(response)) {
                    Toast.makeText(getActivity(), "获取信息失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The phone view shows "未设置" when the mobile is null or empty. The nickname view
                // takes the nick name first and then the mobile, and keeps its old text when both
                // are empty; with an empty nick name and a non-empty mobile, both views show the
                // mobile.
                textViewPhone.setText(response.getMobile() != null && !response.getMobile().equals("") ? response.getMobile() : "未设置");
                if (!TextUtils.isEmpty(response.getNickName())) {//昵称
                    textViewNickname.setText(response.getNickName());
                } else if (!TextUtils.isEmpty(response.getMobile())) {//电话
                    textViewNickname.setText(response.getMobile());
                }
            }
            // Unlike mOnNext's onError, this one leaves the refresh spinner as it is.
            @Override
            public void onError() {
                Toast.makeText(getActivity(), "网络繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        };
        // The first binding request is sent only when both the session id and the saved "username"
        // are non-empty, and the username is sent as the recommend number.
        if (!TextUtils.isEmpty(appsessionid) && !TextUtils.isEmpty(SaveDataHepler.getInstance().getString("username"))) {
            setMerchantBasic(SaveDataHepler.getInstance().getString("username"));
        }
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a session id, neither request is sent on refresh. Only the binding
                // request stops the spinner, so without it the spinner is stopped here.
                if (!TextUtils.isEmpty(appsessionid)) {
                    userGetInfo();
                    // Returning here skips the setRefreshing(false) below, so the spinner runs
                    // until mOnNext's onNext or onError clears it.
                    if (!TextUtils.isEmpty(SaveDataHepler.getInstance().getString("username"))) {
                        setMerchantBasic(SaveDataHepler.getInstance().getString("username"));
                        return;
                    }
                }
                refresh.setRefreshing(false);
            }
        });
        // Unlike the refresh path, the user-info request is sent on creation even when the session
        // id is empty.
        userGetInfo();
    }
    /**
     * Does nothing for any event passed in.
     */
    @Override
    protected void updateChildUI(BaseEvent event) {

    }

    /**
     * These five ids match the views that the binder gives a debounced listener, and the switch
     * picks the action by the clicked view's id.
     */
    @OnClick({R.id.relativeLayout, R.id.rel_order, R.id.rel_checkupdate, R.id.rel_logout, R.id.rel_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relativeLayout:
                //个人中心
                Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.rel_order:
                Intent itent = new Intent(getActivity(), UserOrderListActivity.class);
                // The order list receives "Orderpay" under the "pageFrom" extra.
                itent.putExtra("pageFrom", "Orderpay");
                startActivity(itent);
                break;
            case R.id.rel_checkupdate:
                checkUpdate checkUpDate_instance = new checkUpdate();
                checkUpDate_instance.checkVersion(getActivity(), false);
                break;
            case R.id.rel_logout:
                // Logout happens only after the positive button is pressed; the negative button
                // just dismisses the dialog.
                final UserDialog.Builder builder = new UserDialog.Builder(getActivity());
                builder.setTitle("确定退出登陆吗？");
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The saved session id is set to an empty string, not removed; this
                        // fragment's appsessionid field is not changed here.
                        SaveDataHepler.getInstance().putString("appsessionid", "");
                        // An empty alias unbinds this device's push alias (null would leave it
                        // as it is). The callback result is ignored.
                        JPushInterface.setAlias(getActivity(), "", new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {

                            }
                        });
                        EventBus.getDefault().post(new BaseEvent(69));
                        Intent mIntent = new Intent(getActivity(), LoginIndexActivity.class);
                        // The login screen receives "logout" under "type" and is started before
                        // WSOFTActivityManager's ClearStack runs.
                        mIntent.putExtra("type", "logout");
                        startActivity(mIntent);
                        WSOFTActivityManager.getInstance().ClearStack();
                        dialog.dismiss();
                    }
                });

                builder.setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
                break;
            default:
                break;
        }
    }
    public SubscriberOnNextListener getUserOnNext;
    public SubscriberOnNextListener mJpushOnNext;
    public SubscriberOnNextListener getappconfigOnNext;

    /**
     * Both are set in onCreateViewInitViews and read each time a request method builds its
     * subscriber; they are null until then.
     */
    private SubscriberOnNextListener mOnNext;
    private SubscriberOnNextListener mGetUserInfoOnNext;

    /**
     * 获取推荐账号绑定用户状态
     */
    public void setMerchantBasic(String recommendNumber) {
        // Sends the session id, time and sign, which are not declared in this class, with the app
        // version, the fixed "ANDROID" and "C" values and recommendNumber. It maps the result
        // through HttpResultFunc and subscribes a NoProgressSubcriber that passes the outcome to
        // mOnNext, which also stops the refresh spinner.
        Observable observable = HttpMethods.getInstance().getmApiService().setMerchantBasic(appsessionid, currtentTime, appsessionsign, Constant.APPVERSION, "ANDROID", "C",
                recommendNumber).map(new HttpResultFunc<MerchantBasicResponse>());
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber<MerchantBasicResponse>(getActivity(), mOnNext));
    }

    /**
     * 获取个人信息
     */
    public void userGetInfo() {
        // Follows the same request pattern without a recommend number, and the result reaches
        // mGetUserInfoOnNext.
        Observable observable = HttpMethods.getInstance().getmApiService().getUserInfo1(appsessionid, currtentTime, appsessionsign, Constant.APPVERSION, "ANDROID", "C").map(new HttpResultFunc<UserInfoMsgResponse>());
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber<UserInfoMsgResponse>(getActivity(), mGetUserInfoOnNext));
    }

}
