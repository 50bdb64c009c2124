/*
 * Runs a mobile top-up screen: the user types or picks a phone number, chooses a product from a
 * three-column grid, and pays through an order request whose reply opens CheckoutActivity.
 * onCreateViewInitViews builds the adapter and one SubscriberOnNextListener per request, then
 * fires the product list, merchant, balance and app config requests. Each request subscribes with
 * the listener field's current value, so a listener has to be assigned before its first request.
 * The number watcher, grid tap handler, onClick, updateChildUI and onActivityResult share and
 * reset the same state: mobile, prodId, payMoneyTv and the adapter's pressed index.
 */
package com.briroto.fengmao.ui.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.MD5Hepler;
import com.briroto.fengmao.helpers.RegexHepler;
import com.briroto.fengmao.helpers.SaveDataHepler;
import com.briroto.fengmao.inter.IBtnCallListener;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.model.Constant;
import com.briroto.fengmao.net.HttpMethods;
import com.briroto.fengmao.net.HttpResultFunc;
import com.briroto.fengmao.net.NoProgressSubcriber;
import com.briroto.fengmao.net.response.AppconfigResponse;
import com.briroto.fengmao.net.response.BillProductResponse;
import com.briroto.fengmao.net.response.DownOrderResponse;
import com.briroto.fengmao.net.response.MerchantBasicResponse;
import com.briroto.fengmao.net.response.MobileInfoResponse;
import com.briroto.fengmao.subscribers.SubscriberOnNextListener;
import com.briroto.fengmao.ui.activity.CheckoutActivity;
import com.briroto.fengmao.ui.activity.LoginActivity;
import com.briroto.fengmao.ui.activity.WebViewActivity;
import com.briroto.fengmao.ui.adapter.BillOtherAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class FragmentBillRecharge extends BaseFragment implements IBtnCallListener{
    @Bind(R.id.tv_binding)
    TextView tvBinding;

    @Bind(R.id.textView_shop_name)
    TextView textViewShopName;
    @Bind(R.id.textView_shop_phone)
    TextView textViewShopPhone;
    @Bind(R.id.textView_shop_address)
    TextView textViewShopAddress;


    @Bind(R.id.lin_info)
    LinearLayout linInfo;
    @Bind(R.id.tv_info)
    TextView tvInfo;
    /**
     * Looked up in the host activity's views, not in this fragment's layout.
     */
    XRefreshView xRefreshView;

    /**
     * False only between a pay tap and the order reply. While false, grid taps just clear the
     * selection. It goes back to true on a reply without an order id, on a failed order request,
     * on events 530 and 535, and on checkout result 530.
     */
    private boolean isNoClick=true;
    @Bind(R.id.chongzhimobile)
    EditText chongzhimobile;
    @Bind(R.id.yunyingshang)
    TextView yunyingshang;
    @Bind(R.id.home_user_im)
    ImageView homeUserIm;
    private SubscriberOnNextListener mOnNext,mobileOnNext,mDownOrderOnNext;
    @Bind(R.id.recylerview)
    RecyclerView recyclerView;
    private BillOtherAdapter adapter;
    @Bind(R.id.kucun)
    TextView kucun;
    @Bind(R.id.hongbao)
    TextView hongbao;
    @Bind(R.id.text_pay_tv)
    TextView textPayTv;
    @Bind(R.id.pay_money_tv)
    TextView payMoneyTv;
    /**
     * Raw text last taken from the number field or from event 535. It may be shorter than 11
     * characters or fail the phone check, so readers revalidate it.
     */
    private String mobile;
    private MobileInfoResponse mobileresponse;
    /**
     * Id of the selected product as a string. An empty string means nothing is selected, and
     * postRechangeDownOrder refuses to order while it is empty.
     */
    private String prodId;
    @Bind(R.id.jifen_shuoming)
    TextView jifenShuoming;
    @Bind(R.id.user_xieyi_arrow)
    CheckBox userXieyiArrow;
    @Bind(R.id.user_xieyi_url)
    TextView userXieyiUrl;
    @Bind(R.id.user_xieyi_sm)
    TextView userXieyiSm;
    @Bind(R.id.tvPay)
    TextView tvPay;

    /**
     * Last tapped product. Its name and prices fill the checkout intent, and it is assigned in the
     * same tap that can make prodId non-empty.
     */
    private BillProductResponse billProductResponse;
    private IBtnCallListener btnCallListener;
    private SubscriberOnNextListener getDisBanlanceOnNext;
    /**
     * Balance parsed from the getDisBanlance reply, starting at 0.0. Until that reply arrives, a
     * tap on any positive price fails the stock check; for example, 0.0 is less than 2.85.
     */
    private  Double nowbank=0.0;
    private String mobileSign;
    private String userId;
    /**
     * Mirrors the agreement checkbox and starts true. A pay tap only proceeds while it is true.
     */
    private boolean xieyi=true;
    private SubscriberOnNextListener getmOnNext;


    public SubscriberOnNextListener getappconfigOnNext;
    /**
     * Tap counter for the info header. Its parity decides whether the info panel is shown.
     */
    private int mClickCount=0;
    /**
     * Stays empty until the config reply arrives. While empty, taps on the agreement link do
     * nothing.
     */
    private String correlationAgreementUrl="";

    /**
     * The arguments bundle is empty; no state is passed in.
     */
    public static FragmentBillRecharge newInstance() {
        Bundle args = new Bundle();
        FragmentBillRecharge fragment = new FragmentBillRecharge();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int initLayoutId() {
        return R.layout.fragment_recharge_bill;
    }

    @Override
    protected void onCreateViewInitViews() {

        xRefreshView = (XRefreshView) getActivity().findViewById(R.id.xRefreshView);

        recyclerView.setHasFixedSize(true);
        // Products are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new BillOtherAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        // Swaps the whole grid contents for the server list. Any exception from the adapter is
        // only printed.
        mOnNext = new SubscriberOnNextListener<List<BillProductResponse>>() {
            @Override
            public void onNext(List<BillProductResponse> res) {
                try {

                    adapter.replaceAll(res);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError() {

            }
        };


        // Keeps the reply and shows province plus card code under the number. A null reply or an
        // empty province gives a failure toast instead.
        mobileOnNext = new SubscriberOnNextListener<MobileInfoResponse>() {
            @Override
            public void onNext(MobileInfoResponse res) {
                mobileresponse=res;
                if( res!=null&& !"".equals(res.getProvince())){
                    yunyingshang.setText(res.getProvince()+" "+res.getCardCode());
                } else{
                    Toast.makeText(getContext(), "手机信息获取失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError() {

            }
        };


        // Order reply. With an order id it opens checkout with request code 530; without one it
        // runs the same reset as onError.
        mDownOrderOnNext = new SubscriberOnNextListener<DownOrderResponse>() {
            @Override
            public void onNext(DownOrderResponse res) {

                if(res!=null&&!TextUtils.isEmpty(res.getOrderId())){
                    Intent intent = new Intent(getActivity(), CheckoutActivity.class);
                    // billProductResponse is non-null here, because prodId only becomes non-empty
                    // in the grid tap that also assigns it.
                    intent.putExtra("productName", billProductResponse.getProdName());
                    intent.putExtra("proPrice", billProductResponse.getProdPrice());
                    intent.putExtra("proPriceStr", billProductResponse.getProdPriceStr());
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("originalPrice", billProductResponse.getOriginalPrice());
                    intent.putExtra("DownOrder", res);
                    startActivityForResult(intent, 530);
                } else{
                    // Reopens grid taps, clears the selection and the shown amount, and empties
                    // prodId, so the next pay tap needs a fresh choice.
                    isNoClick=true;
                    Toast.makeText(getActivity(), "网络繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                    adapter.setLastPressIndex(-1);
                    adapter.reLoad();
                    prodId="";
                    payMoneyTv.setText("0.00");
                }

            }

            @Override
            public void onError() {
                isNoClick=true;
                Toast.makeText(getActivity(), "网络繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                adapter.setLastPressIndex(-1);
                adapter.reLoad();
                prodId="";
                payMoneyTv.setText("0.00");
            }
        };


        // Grid taps pass four gates in order: a non-empty session id (otherwise login opens),
        // isNoClick, a valid mobile, and a non-null item.
        adapter.setOnRecyclerViewListener(new BillOtherAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {

                if(appsessionid!=null&&!"".equals(appsessionid)){
                    if(isNoClick){

                        if(mobile!=null  &&  !mobile.equals("")  && RegexHepler.isPhoneNumer(mobile)){
                            BillProductResponse bpres=adapter.getDataList().get(position);
                            //点击之后的替换
                            if(bpres!=null){
                                billProductResponse=bpres;
                                if(!TextUtils.isEmpty(bpres.getProdPriceStr())){
                                    // The adapter's recorded index decides the outcome. If it
                                    // equals the tapped position, the product becomes the
                                    // selection with its price shown; otherwise the amount and
                                    // prodId are cleared.
                                    if(adapter.getLastPressIndex()!=position){
                                        payMoneyTv.setText("0.00");
                                        prodId="";
                                    } else{
                                        payMoneyTv.setText(bpres.getProdPriceStr());
                                        prodId=bpres.getProdId()+"";
                                    }

                                    // Stock check against nowbank. For example, a price of "5.70"
                                    // with nowbank 3.0 drops the selection and shows the stock
                                    // toast. A non-numeric price string makes parseDouble throw
                                    // here.
                                    if( nowbank>=Double.parseDouble(bpres.getProdPriceStr())){


                                    } else{
                                        adapter.setLastPressIndex(-1);
                                        adapter.reLoad();
                                        payMoneyTv.setText("0.00");
                                        prodId="";
                                        Toast.makeText(getContext(), "您的库存不足", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }else{

                                adapter.setLastPressIndex(-1);
                                adapter.reLoad();
                                Toast.makeText(getContext(), "请选择充值套餐", Toast.LENGTH_SHORT).show();

                            }
                        }else{
                            // Number missing or invalid: the selection is dropped, then a toast
                            // names the problem. There is a format toast for a non-empty number
                            // and a prompt for an empty one.
                            adapter.setLastPressIndex(-1);
                            adapter.reLoad();
                            if(mobile!=null  &&  !mobile.equals("")){
                                if(!RegexHepler.isPhoneNumer(mobile)){
                                    Toast.makeText(getContext(), "手机号格式错误", Toast.LENGTH_SHORT).show();
                                }

                            } else
                                Toast.makeText(getContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
                        }

                    }else{
                        // An order is in flight, so the tap only clears the highlighted item.
                        adapter.setLastPressIndex(-1);
                        adapter.reLoad();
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

        //限制11位手机
        InputFilter[] filters = {new InputFilter.LengthFilter(11)};
        // setFilters replaces the whole filter array. The later SetIsPhone call therefore leaves a
        // single 11-character limit, not two.
        chongzhimobile.setFilters(filters);
        chongzhimobile.setInputType(InputType.TYPE_CLASS_PHONE);

        // Keeps xieyi equal to the checkbox state, which onClick reads before paying.
        userXieyiArrow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    xieyi=true;
                }else{
                    xieyi=false;
                }
            }
        });

        getmOnNext = new SubscriberOnNextListener<MerchantBasicResponse>() {
            @Override
            public void onNext(MerchantBasicResponse mrResponse) {
                // An answer that comes after onDestroyView unbound the views is dropped.
                if (textViewShopName == null) {
                    return;
                }
                if(mrResponse!=null&&!TextUtils.isEmpty(mrResponse.getBindStatus())){

                    // parseInt throws on a non-integer status. Statuses -1 and 0 post event 551,
                    // and 2 fills the shop fields with fallback text for null values. Any other
                    // status changes nothing.
                    switch (Integer.parseInt(mrResponse.getBindStatus())){
                        case -1:
                            EventBus.getDefault().post(new BaseEvent<>(551));
                            break;
                        case 0:
                            EventBus.getDefault().post(new BaseEvent<>(551));
                            break;
                        case 2:
                            //绑定成功
                            textViewShopName.setText(mrResponse.getNickName()!=null?mrResponse.getNickName():"暂无返回" );

                            textViewShopPhone.setText(mrResponse.getMobile()!=null?mrResponse.getMobile():"暂无返回");

                            textViewShopAddress.setText(mrResponse.getAddress()!=null?mrResponse.getAddress():"暂无地址" );
                            break;
                    }

                }
            }

            @Override
            public void onError() {

            }
        };

        // The requests below start only after their listeners exist; getDisBanlanceOnNext and
        // getappconfigOnNext are assigned just before their calls.
        getBillProductListFromServer();

        // The stored username is sent as the phone argument. Without a stored username, no
        // merchant request is made.
        if(!TextUtils.isEmpty(SaveDataHepler.getInstance().getString("username"))){
            setMerchantBasic(SaveDataHepler.getInstance().getString("username"));
        }

        getDisBanlanceOnNext = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String res) {
                // An answer that comes after onDestroyView unbound the views is dropped.
                if (kucun == null) {
                    return;
                }
                // An empty reply leaves both the label and nowbank at their previous values.
                if( !TextUtils.isEmpty(res)){
                    kucun.setText("库存："+res+"元");
                    nowbank=Double.parseDouble(res);
                }
            }

            @Override
            public void onError() {

            }
        };

        getDisBanlance();



        SetIsPhone(chongzhimobile);


        // Also fires on setText from event 535 and from the contact picker, so those paths reach
        // the carrier lookup through here.
        chongzhimobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //检测手机号
                if(editable.toString()!=null&&editable.toString().trim().length()==11&&RegexHepler.isPhoneNumer(editable.toString())){
                    String storageMobile=mobile;
                    mobile=editable.toString();
                    getMobile(storageMobile);
                }else if(TextUtils.isEmpty(editable.toString())){
                    mobile="";
                    yunyingshang.setText("");
                }else if(editable.toString().trim().length()==11){
                    String storageMobile=mobile;
                    mobile=editable.toString();
                }else if(editable.toString().trim().length()<11&&editable.toString().trim().length()>0){
                    yunyingshang.setText("");
                    prodId="";
                    mobile=editable.toString();
                    payMoneyTv.setText("0.00");
                    adapter.setLastPressIndex(-1);
                    adapter.reLoad();
                }
            }
        });

        // Posted once, after every listener above is in place.
        EventBus.getDefault().post(new BaseEvent<>(547));

        //协议的链接
        getappconfigOnNext =new SubscriberOnNextListener<AppconfigResponse>() {
            @Override
            public void onNext(AppconfigResponse res) {
                if(res!=null&&!"".equals(res)){
                    correlationAgreementUrl=res.getCorrelationAgreementUrl();
                }
            }

            @Override
            public void onError() {

            }
        };
        getAppConfig();

    }



    /**
     * Repeats the 11-character limit and phone keypad on any given field.
     */
    public void SetIsPhone(EditText edittext) {
        InputFilter[] filters = {new InputFilter.LengthFilter(11)};
        edittext.setFilters(filters);
        edittext.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    @Override
    protected void updateChildUI(BaseEvent event) {
        switch (event.getMsgType()) {
            // Reopens taps, forgets the selection and amount, and reloads merchant info, products
            // and balance. The grid is redrawn by the product list reply through replaceAll.
            case 530://切换清空，刷新

                isNoClick=true;
                adapter.setLastPressIndex(-1);

                if(!TextUtils.isEmpty(SaveDataHepler.getInstance().getString("username"))){
                    setMerchantBasic(SaveDataHepler.getInstance().getString("username"));
                }
                prodId="";
                payMoneyTv.setText("0.00");
                getBillProductListFromServer();
                getDisBanlance();
                break;

            case 548:
                payMoneyTv.setText("0.00");
                break;
            // Same reset as 530, but the adapter is redrawn at once and isNoClick is left
            // unchanged.
            case 550:
                adapter.setLastPressIndex(-1);
                adapter.reLoad();

                payMoneyTv.setText("0.00");
                prodId="";

                if(!TextUtils.isEmpty(SaveDataHepler.getInstance().getString("username"))){
                    setMerchantBasic(SaveDataHepler.getInstance().getString("username"));
                }
                getBillProductListFromServer();
                getDisBanlance();
                break;

            case 535://用户手机号变化

                String getTel = event.getKey();
                // The event's number is adopted when no number is held yet, or when it is a valid
                // number different from the current one. setText then runs the watcher, which does
                // the carrier lookup.
                if(mobile==null  || mobile.equals("") || (getTel!=null&&!getTel.equals("")&&RegexHepler.isPhoneNumer(getTel)&&!mobile.equals(getTel))) {
                    mobile=getTel;
                    chongzhimobile.setText(mobile);
                    isNoClick=true;
                    adapter.setLastPressIndex(-1);
                    adapter.notifyDataSetChanged();
                }
                break;

            // Only merchant info is refreshed; the selection stays as it is.
            case 540://绑定成功后
                if(!TextUtils.isEmpty(SaveDataHepler.getInstance().getString("username"))){
                    setMerchantBasic(SaveDataHepler.getInstance().getString("username"));
                }
                break;
            case 552:
                Log.d("robin","KUCUN_REFRESH==");
                getDisBanlance();
                break;
            case 537:
                // An empty key leaves the previous userId in place.
                if(!TextUtils.isEmpty(event.getKey())){
                    userId=event.getKey();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the view fields are null; the merchant and balance callbacks check for that.
        ButterKnife.unbind(this);
    }


    /**
     * Builds a new list of six products each time, with only names and price strings set and no
     * product ids.
     */
    public ArrayList<BillProductResponse> getData() {

        ArrayList<BillProductResponse> datas = new ArrayList<BillProductResponse>();

        BillProductResponse ppr1 = new BillProductResponse();
        ppr1.setProdName("10M");
        ppr1.setProdPriceStr("2.85");
        datas.add(ppr1);

        BillProductResponse ppr2 = new BillProductResponse();
        ppr2.setProdName("30M");
        ppr2.setProdPriceStr("4.75");
        datas.add(ppr2);

        BillProductResponse ppr3 = new BillProductResponse();
        ppr3.setProdName("50M");
        ppr3.setProdPriceStr("5.70");
        datas.add(ppr3);

        BillProductResponse ppr4 = new BillProductResponse();
        ppr4.setProdName("100M");
        ppr4.setProdPriceStr("9.50");
        datas.add(ppr4);

        BillProductResponse ppr5 = new BillProductResponse();
        ppr5.setProdName("500M");
        ppr5.setProdPriceStr("28.50");
        datas.add(ppr5);

        BillProductResponse ppr6 = new BillProductResponse();
        ppr6.setProdName("1G");
        ppr6.setProdPriceStr("47.50");
        datas.add(ppr6);


        return datas;
    }

    /**
     * 充值拉取充值产品列表
     */
    void getBillProductListFromServer() {

        Observable observable = HttpMethods.getInstance()
                .getmApiService()
                .getBillProduct("2",currtentTime,appsessionid,sign, Constant.APPVERSION,"ANDROID","C")
                .map(new HttpResultFunc<List<BillProductResponse>>());
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber<List<BillProductResponse>>(getActivity(),mOnNext));

    }





    //产品充值
    void postRechangeDownOrder() {

        // No product chosen: reopens taps, which onClick had closed, and toasts the first problem
        // found. For example, "1381234" (7 characters) gets the incomplete-number toast.
        if(prodId==null ||prodId.equals("")){
            isNoClick=true;
            if(TextUtils.isEmpty(chongzhimobile.getText().toString())){
                Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_SHORT).show();
            }else if(chongzhimobile.getText().toString().trim().length()<11&&chongzhimobile.getText().toString().trim().length()>0){
                Toast.makeText(getActivity(), "请输入完整手机号", Toast.LENGTH_SHORT).show();
            }else if(!RegexHepler.isPhoneNumer(chongzhimobile.getText().toString().trim())){
                Toast.makeText(getContext(), "手机号格式错误", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(getActivity(), "请选择充值产品", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // Orders prodId for the stored mobile. The reply or failure goes to mDownOrderOnNext,
        // which either opens checkout or resets the selection.
        Observable observable = HttpMethods.getInstance()
                .getmApiService()
                .postRechangeDownOrder(appsessionid,prodId,mobile,"mobile",currtentTime,appsessionsign,Constant.APPVERSION,"ANDROID","C")
                .map(new HttpResultFunc<DownOrderResponse>());
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber<DownOrderResponse>(getActivity(),mDownOrderOnNext));

    }

    /**
     * 再次登录的跳转
     */
    private void goLoginActivity() {

        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);

    }

    /**
     * 请求运营商
     */
    void getMobileInfo() {

        // Looks up the carrier for the stored mobile; mobileOnNext shows the result.
        Observable observable = HttpMethods.getInstance()
                .getmApiService()
                .getMobileInfo(mobile,currtentTime,sign,Constant.APPVERSION,"ANDROID","C")
                .map(new HttpResultFunc<MobileInfoResponse>());
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber<MobileInfoResponse>(getActivity(),mobileOnNext));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Branches on the result code, not the request code. Any OK result is read as a contact
        // pick, and code 530 is the checkout return.
        switch (resultCode) {
            case Activity.RESULT_OK:
                //获得一个内容提供者的解析类
                ContentResolver c = getActivity().getContentResolver();


                //获得手机的通讯录的Uri链接地址
                Uri uri = data.getData();

                Cursor cursor =getActivity().managedQuery(uri, null, null, null, null);
                try {

                    cursor.moveToFirst();

                    // Only contacts that report a phone number are read. Their _ID is then used as
                    // contact_id in the phone table query.
                    int phoneindext = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER);
                    int hasPhone = cursor.getInt(phoneindext);
                    if (hasPhone > 0) {

                        String phoneid = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));

                        Cursor cur = c.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{phoneid}, null);

                        //得到了游标之后我们对其进行遍历，得到我们想要的东西
                        while (cur.moveToNext()) {
                            int numberIndex = cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                            // Numbers are normalised by dropping spaces and dashes and cutting the
                            // first three characters when "+86" appears. For example, "+86 138
                            // 0000 0000" becomes "13800000000".
                            String phone = cur.getString(numberIndex).toString().replace(" ","");

                            if(phone!=null && !"".equals(phone)){
                                phone =phone.replaceAll("-", "");
                                if(phone.contains("+86")){
                                    phone=phone.substring(3, phone.length());
                                }
                            }
                            Log.d("alex",phone);
                            // Every number of the contact is written in turn, so the last one
                            // stays in the field. Each write runs the watcher.
                            chongzhimobile.setText(phone);
                        }
                        cur.close();
                        getMobileInfo();

                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "访问通讯录的权限可能未被允许",
                            Toast.LENGTH_SHORT).show();
                }

                break;
            // Same reset as event 530, except the balance is not refetched.
            case 530:

                isNoClick=true;
                adapter.setLastPressIndex(-1);
                if(!TextUtils.isEmpty(SaveDataHepler.getInstance().getString("username"))){
                    setMerchantBasic(SaveDataHepler.getInstance().getString("username"));
                }

                prodId="";
                payMoneyTv.setText("0.00");
                getBillProductListFromServer();

                break;
        }
    }


    @OnClick({R.id.tvPay, R.id.tv_info, R.id.home_user_im,R.id.user_xieyi_url,R.id.user_xieyi_arrow, R.id.chongzhimobile,R.id.recylerview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvPay:
                if(xieyi){
                    // Taps are closed before ordering. Every failure path in postRechangeDownOrder
                    // and mDownOrderOnNext reopens them.
                    isNoClick=false;
                    postRechangeDownOrder();
                }else{
                    Toast.makeText(getContext(), "请同意用户协议", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_info:
                mClickCount++;
                // Odd counts show the panel with the up arrow, and even counts hide it. For
                // example, the first tap makes the count 1 and shows the panel.
                if(mClickCount%2==0){
                    Drawable  rightImg = getResources().getDrawable(R.drawable.index_arrow);
                    setDrawableRight(rightImg,tvInfo);
                    linInfo.setVisibility(View.GONE);

                }else{
                    Drawable  rightImg = getResources().getDrawable(R.drawable.index_arrow_shang);
                    setDrawableRight(rightImg,tvInfo);
                    linInfo.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.home_user_im:
                // The picked contact returns through the RESULT_OK branch of onActivityResult.
                Intent i = new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(i, 0);
                break;
            case R.id.user_xieyi_url:
                // Opens the agreement page in WebViewActivity with type "xieyi" and empty share
                // extras.
                if(!TextUtils.isEmpty(correlationAgreementUrl)){
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", correlationAgreementUrl);
                    intent.putExtra("shareTitle","");
                    intent.putExtra("shareDesc","");
                    intent.putExtra("shareBanner","");
                    intent.putExtra("type","xieyi");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 获取用户商户id
     * @param phone
     */
    public void setMerchantBasic(String phone) {
        // The reply goes to getmOnNext, which fills the shop fields or posts event 551.
        Observable observable = HttpMethods.getInstance()
                .getmApiService()
                .setMerchantBasic(appsessionid,currtentTime,appsessionsign,Constant.APPVERSION,"ANDROID","C",phone)
                .map(new HttpResultFunc<MerchantBasicResponse>());
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber<MerchantBasicResponse>(getActivity(),getmOnNext));
    }

    //获取余额
    public void getDisBanlance() {
        // The reply goes to getDisBanlanceOnNext, which updates the stock label and nowbank, the
        // value that grid taps compare prices with.
        Observable observable = HttpMethods.getInstance()
                .getmApiService()
                .getDisBanlance(appsessionid,currtentTime,appsessionsign,Constant.APPVERSION,"ANDROID","C")
                .map(new HttpResultFunc<String>());
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber<String>(getActivity(),getDisBanlanceOnNext));
    }

    @Override
    public void turntoIndex() {

    }

    @Override
    public void onAttach(Activity activity) {
        // The cast throws ClassCastException when the host activity does not implement
        // IBtnCallListener.
        btnCallListener=(IBtnCallListener)activity;
        super.onAttach(activity);
    }

    private void setDrawableRight(Drawable drawable,TextView textView){
        // 这一步必须要做,否则不会显示.
        if(drawable != null){
            // A null drawable skips the bounds and clears the right icon.
            drawable.setBounds(0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        textView.setCompoundDrawables(null, null, drawable,null);
    }




    //统一电话处理，赋值
    private void getMobile(String storageMobile){
        // Signs key plus time plus number, and always requests carrier info for a valid number.
        // Event 534 is posted only on change: after deleting and retyping the last digit, the
        // stored 10-digit value differs from the new number, so 534 is posted again.
        if(mobile  !=  null  && !mobile.equals("") && RegexHepler.isPhoneNumer(mobile)) {
            mobileSign= MD5Hepler.md5(key+currtentTime+mobile);
            if(storageMobile==null  || storageMobile.equals("") || !mobile.equals(storageMobile)) {
                EventBus.getDefault().post(new BaseEvent<>(534,mobile));
            }
            getMobileInfo();
        }
    }

    void getAppConfig() {
        // The reply only sets correlationAgreementUrl, which the agreement link needs before it
        // does anything.
        Observable observable = HttpMethods.getInstance()
                .getmApiService()
                .appConfiguration(currtentTime,sign,Constant.APPVERSION,"ANDROID","C")
                .map(new HttpResultFunc<AppconfigResponse>());
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber<AppconfigResponse>(getActivity(),getappconfigOnNext));
    }






}
