/*
 * Receives the payment result intent, passes it to the SDK's handleIntent (which calls back
 * onResp), and finishes at once without showing anything. For pay responses, onResp posts two
 * BaseEvents on the default EventBus: 545 or 546 depending on errCode, then 528.
 */
package com.briroto.fengmao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.briroto.fengmao.model.BaseEvent;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调: 支付成功发 545, 未支付发 546, 支付流程结束发 528
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // setIntent keeps getIntent current when an existing instance receives a new intent.
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type post nothing.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Any errCode other than ERR_OK, a user cancel included, posts 546. The 528 event
            // below is posted in both cases.
            EventBus.getDefault().post(new BaseEvent(resp.errCode == BaseResp.ErrCode.ERR_OK ? 545 : 546));
            EventBus.getDefault().post(new BaseEvent(528));
        }
    }
}
