/*
 * Login screen driven by a code. A tap on the button reads the "third_info" entry through
 * SaveDataHepler, and onCreateInitView prepares a listener for a login reply. A non-empty reply is
 * taken as the new session id: it is stored, posted as event 65 and followed by
 * WSOFTActivityManager.finishNumAct(2). Anything else shows a failure toast.
 */
package com.briroto.fengmao.ui.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.SaveDataHepler;
import com.briroto.fengmao.helpers.WSOFTActivityManager;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.subscribers.SubscriberOnNextListener;
import com.briroto.fengmao.ui.activity.common.BaseActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 使用推荐码登陆
 */
public class RecommendCodeActivity extends BaseActivity {
    @Bind(R.id.tv_recommend)
    TextView tvRecommend;
    @Bind(R.id.editext_code)
    EditText editextCode;
    @Bind(R.id.btn_login)
    Button btnLogin;

    private SubscriberOnNextListener getLoginOnNext;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_recommend;
    }

    @Override
    protected void onCreateInitView() {
        getLoginOnNext = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String response) {
                // Null and the empty string both count as failure. For the reply "abc", "abc" is
                // saved as appsessionid and then posted in a map under the key "login".
                if (response != null && !"".equals(response)) {
                    Toast.makeText(getThis(), "登录成功", Toast.LENGTH_SHORT).show();
                    SaveDataHepler.getInstance().putString("appsessionid", response);
                    HashMap map = new HashMap();
                    map.put("login", response);
                    EventBus.getDefault().post(new BaseEvent(map, 65));
                    WSOFTActivityManager.getInstance().finishNumAct(2);
                } else {
                    Toast.makeText(getThis(), "登录失败", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onError() {

            }
        };
    }

    @Override
    protected void updateChildUI(BaseEvent event) {

    }

    @OnClick(R.id.btn_login)
    public void onClick() {
        thirdLogin();
    }

    private void thirdLogin() {
        SaveDataHepler.getInstance().getThird("third_info");
    }
}
