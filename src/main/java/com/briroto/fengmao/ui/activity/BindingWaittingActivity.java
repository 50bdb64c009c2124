/*
 * Waits for a submitted distributor binding to be approved: it fetches the merchant's details for
 * the saved "username" phone number, fills the shop fields, and opens the menu once the bind
 * status is 2. The fetch runs on start, on the refresh button, and again after the binding form
 * opened from the link returns. Back and finishActivity both call the activity manager's
 * ClearStack instead of returning to an earlier page.
 */
package com.briroto.fengmao.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.SaveDataHepler;
import com.briroto.fengmao.helpers.WSOFTActivityManager;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.model.Constant;
import com.briroto.fengmao.net.HttpMethods;
import com.briroto.fengmao.net.HttpResultFunc;
import com.briroto.fengmao.net.NoProgressSubcriber;
import com.briroto.fengmao.net.response.MerchantBasicResponse;
import com.briroto.fengmao.subscribers.SubscriberOnNextListener;
import com.briroto.fengmao.ui.activity.common.BaseActivity;

import rx.Observable;

public class BindingWaittingActivity extends BaseActivity {

    @Bind(R.id.img_cart)
    ImageView imgCart;
    @Bind(R.id.textView_user_name)
    TextView textViewUserName;
    @Bind(R.id.textView_shop_name)
    TextView textViewShopName;
    @Bind(R.id.textView_shop_address)
    TextView textViewShopAddress;
    @Bind(R.id.textView_shop_phone)
    TextView textViewShopPhone;
    @Bind(R.id.btn_refresh)
    Button btnRefresh;
    @Bind(R.id.textView_binding)
    TextView textViewBinding;

    private int int_click_back_count = 0;
    private SubscriberOnNextListener mOnNext;

    private String type;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_bindingwaitting;
    }

    @Override
    protected void onCreateInitView() {
        base_titleBar.setTitle("绑定分销商");
        base_titleBar.setLeftImageVisibility(View.GONE);

        // The listener is built before the first fetch below, so the subscriber has a handler to
        // call.
        mOnNext = new SubscriberOnNextListener<MerchantBasicResponse>() {
            @Override
            public void onNext(MerchantBasicResponse response) {
                if (response != null) {
                    if (!TextUtils.isEmpty(response.getBindStatus())) {
                        // Only status 2 leaves this page; any other status keeps the user waiting
                        // while the fields below are still refreshed.
                        switch (Integer.parseInt(response.getBindStatus())) {
                            //绑定状态为2时进入主页面
                            case 2:
                                Intent mIntent = new Intent(getThis(), MenuActivity.class);
                                startActivity(mIntent);
                                finish();
                                break;
                        }
                    }
                    //商家昵称
                    if (!TextUtils.isEmpty(response.getNickName())) {
                        textViewShopName.setText(response.getNickName());
                    }
                    //商家联系人
                    if (!TextUtils.isEmpty(response.getRelName())) {
                        textViewUserName.setText(response.getRelName());
                    }
                    //商家手机号
                    if (!TextUtils.isEmpty(response.getMobile())) {
                        textViewShopPhone.setText(response.getMobile());
                    }
                    //商家地址
                    textViewShopAddress.setText(response.getAddress() != null ? response.getAddress() : "");
                }
            }

            @Override
            public void onError() {

            }
        };

        // Without a saved phone number no request is sent and the fields stay as the layout set
        // them.
        if (!TextUtils.isEmpty(SaveDataHepler.getInstance().getString("username"))) {
            setMerchantBasic(SaveDataHepler.getInstance().getString("username"));
        }
    }

    @Override
    protected void updateChildUI(BaseEvent event) {

    }

    /**
     * 获取商家基本信息
     *
     * @param phone
     */
    public void setMerchantBasic(String phone) {
        // The inherited session fields go first and the phone number last; HttpResultFunc maps the
        // reply so the listener receives a MerchantBasicResponse.
        Observable observable = HttpMethods.getInstance().getmApiService()
                .setMerchantBasic(appsessionid, currtentTime, appsessionsign, Constant.APPVERSION, "ANDROID", "C", phone)
                .map(new HttpResultFunc<MerchantBasicResponse>());
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber<MerchantBasicResponse>(getThis(), mOnNext));
    }

    @Override
    public void onBackPressed() {
        WSOFTActivityManager.getInstance().ClearStack();
    }

    @Override
    public void finishActivity() {
        WSOFTActivityManager.getInstance().ClearStack();
    }

    @OnClick({R.id.btn_refresh, R.id.textView_binding})
    public void onClick(View view) {
        switch (view.getId()) {
            // Refresh re-reads the saved phone number each time and skips the request if it is
            // empty.
            case R.id.btn_refresh:
                if (!TextUtils.isEmpty(SaveDataHepler.getInstance().getString("username"))) {
                    setMerchantBasic(SaveDataHepler.getInstance().getString("username"));
                }
                break;
            case R.id.textView_binding:
                // The "type" extra tells BindingAgentActivity it was opened from here, so it
                // returns a result instead of opening another waiting page, and request code 9
                // marks that result.
                Intent mIntent = new Intent(getThis(), BindingAgentActivity.class);
                mIntent.putExtra("type", "binding");
                startActivityForResult(mIntent, 9);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are not checked, so any return from the form, including back,
        // triggers a refresh through the refresh button's click path.
        switch (requestCode) {
            case 9:
                btnRefresh.performClick();
                break;
        }
    }
}
