/*
 * Runs a recharge screen for data packages. The user types or picks a phone number, the number's
 * province and card code are looked up, a server product grid replaces a fixed six-item list, and
 * the chosen product is ordered and handed to a checkout screen. onCreateViewInitViews assigns
 * each network reply listener before the request that reads it. Shared fields (mobile,
 * mobileresponse, prodId, nowbank, isNoClick) carry state between the text watcher, the grid's tap
 * handler, EventBus messages routed to updateChildUI and the order call. A product becomes payable
 * only when it is the grid's pressed item and its price does not exceed nowbank.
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
import com.briroto.fengmao.net.response.DownOrderResponse;
import com.briroto.fengmao.net.response.FlowProductResponse;
import com.briroto.fengmao.net.response.MerchantBasicResponse;
import com.briroto.fengmao.net.response.MobileInfoResponse;
import com.briroto.fengmao.subscribers.SubscriberOnNextListener;
import com.briroto.fengmao.ui.activity.CheckoutActivity;
import com.briroto.fengmao.ui.activity.LoginActivity;
import com.briroto.fengmao.ui.activity.WebViewActivity;
import com.briroto.fengmao.ui.adapter.FlowOtherAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * appsessionid, currtentTime, sign, appsessionsign and key are inherited, not declared here.
 */
public class FragmentFlowRecharge extends BaseFragment {
	public FragmentFlowRecharge() {
	}
	/**
	 * Attaches an empty argument bundle, so getArguments() is non-null.
	 */
	public static FragmentFlowRecharge newInstance() {
		Bundle args = new Bundle();
		FragmentFlowRecharge fragment = new FragmentFlowRecharge();
		fragment.setArguments(args);
		return fragment;
	}
	/**
	 * The layout named here must contain every id that the binder looks up.
	 */
	@Override
	protected int initLayoutId() {
		return R.layout.fragment_recharge_bill;
	}

	@Bind(R.id.text_pay_tv)
	TextView textPayTv;
	@Bind(R.id.pay_money_tv)
	TextView payMoneyTv;
	@Bind(R.id.recylerview)
	RecyclerView recyclerView;
	@Bind(R.id.yunyingshang)
	TextView yunyingshang;
	@Bind(R.id.chongzhimobile)
	EditText chongzhimobile;
	@Bind(R.id.home_user_im)
	ImageView homeUserIm;
	@Bind(R.id.lin_info)
	LinearLayout linInfo;
	@Bind(R.id.textView_shop_name)
	TextView textViewShopName;
	@Bind(R.id.textView_shop_phone)
	TextView textViewShopPhone;
	@Bind(R.id.textView_shop_address)
	TextView textViewShopAddress;
	@Bind(R.id.kucun)
	TextView kucun;
	@Bind(R.id.hongbao)
	TextView hongbao;
	@Bind(R.id.jifen_shuoming)
	TextView jifenShuoming;
	@Bind(R.id.tv_info)
	TextView tvInfo;
	@Bind(R.id.tv_binding)
	TextView tvBinding;
	@Bind(R.id.user_xieyi_arrow)
	CheckBox userXieyiArrow;
	@Bind(R.id.user_xieyi_url)
	TextView userXieyiUrl;
	@Bind(R.id.user_xieyi_sm)
	TextView userXieyiSm;
	@Bind(R.id.tvPay)
	TextView tvPay;
	/**
	 * Looked up in the host activity's view tree, not in this fragment's layout.
	 */
	XRefreshView xRefreshView;
	private FlowOtherAdapter adapter;
	private String prodId;
	/**
	 * True while grid taps may select a product. setChonzhi clears it before ordering. It returns
	 * to true when the order is refused or fails and on events 530 and 534, but it stays false
	 * after a successful order, so until then taps only clear the pressed item.
	 */
	private boolean isNoClick = true;
	/**
	 * Amount from the getDisBanlance reply. It is 0.0 until that reply arrives, so any product
	 * priced above zero fails the check in the tap handler.
	 */
	private Double nowbank = 0.0;
	private String mobile;// 充值的手机号码
	private String rechargeMobile;
	private String userId;//用户ID
	/**
	 * Null until the first lookup replies, and overwritten by every reply, including a null one;
	 * getFlowProductListFromServer sends nothing while it is null.
	 */
	private MobileInfoResponse mobileresponse;//手机归属地信息
	private String mobileSign;
	/**
	 * Product from the most recent tap made with a valid number, kept even when that tap was then
	 * rejected; the order reply copies its amount and prices into the checkout intent.
	 */
	private FlowProductResponse flowresponse;
	public SubscriberOnNextListener getappconfigOnNext;
	/**
	 * Follows the userXieyiArrow check box and starts true, so paying is allowed before the box is
	 * touched.
	 */
	private boolean xieyi = true;
	private int mClickCount = 0;//右图标点击次数
	/**
	 * Empty until the config reply fills it; tapping user_xieyi_url does nothing while it is
	 * empty.
	 */
	private String correlationAgreementUrl = "";
	/**
	 * Uses the bound views, so bind must have run first. It builds the grid and adapter and
	 * assigns the product, lookup and order reply listeners. It then shows the fixed list and
	 * installs the tap, text and check-box handlers. Last, it assigns the merchant, getDisBanlance
	 * and config listeners, each just before firing its request.
	 */
	@Override
	protected void onCreateViewInitViews() {
		xRefreshView = (XRefreshView) getActivity().findViewById(R.id.xRefreshView);
		recyclerView.setHasFixedSize(true);
		// Three columns, so the six fixed items fill two rows.
		recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
		adapter = new FlowOtherAdapter(getActivity());
		recyclerView.setAdapter(adapter);
		mOnNext = new SubscriberOnNextListener<List<FlowProductResponse>>() {
			// The server list replaces the grid wholesale; any adapter exception is printed and
			// swallowed, which leaves the old list in place.
			@Override
			public void onNext(List<FlowProductResponse> listFlowovResponses) {
				try {
					adapter.replaceAll(listFlowovResponses);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError() {

			}
		};
		//手机归属地信息返回回调
		mobileOnNext = new SubscriberOnNextListener<MobileInfoResponse>() {
			@Override
			public void onNext(MobileInfoResponse mResponse) {
				// Stored before the check, so a null reply also clears the earlier lookup and
				// blocks product fetches until a new lookup answers.
				mobileresponse = mResponse;
				// An empty province counts as failure and shows a toast. Otherwise yunyingshang
				// shows the province and card code with a space between them, and products are
				// fetched for them.
				if (mResponse != null && !"".equals(mResponse.getProvince())) {
					yunyingshang.setText(mResponse.getProvince() + " " + mResponse.getCardCode());
					getFlowProductListFromServer();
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
			public void onNext(DownOrderResponse downOrderResponse) {
				// Only a reply with a non-empty order id opens checkout, and isNoClick stays false
				// on that path. flowresponse is always set by then, because the tap handler
				// assigns it before it can make prodId non-empty.
				if (downOrderResponse != null && !TextUtils.isEmpty(downOrderResponse.getOrderId())) {
					Intent intent = new Intent(getActivity(), CheckoutActivity.class);
					intent.putExtra("productName", flowresponse.getFlowAmount());
					intent.putExtra("proPrice", flowresponse.getProdPrice());
					intent.putExtra("proPriceStr", flowresponse.getProdPriceStr());
					intent.putExtra("originalPrice", flowresponse.getOriginalPrice());
					intent.putExtra("DownOrder", downOrderResponse);
					intent.putExtra("mobile", mobile);
					if (!TextUtils.isEmpty(userId)) {
						intent.putExtra("userId", userId);
					}
					intent.putExtra("type","zhicong");
					startActivity(intent);
				} else {
					// Failure restores isNoClick so the user can choose again.
					isNoClick = true;
					Toast.makeText(getActivity(), "网络繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onError() {
				isNoClick = true;
				Toast.makeText(getActivity(), "网络繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
			}
		};

		// The fixed list stays in the grid until a number's lookup brings the server list.
		adapter.replaceAll(getData());
		SetIsPhone(chongzhimobile);

		adapter.setOnRecyclerViewListener(new FlowOtherAdapter.OnRecyclerViewListener() {
			// Checks run in order. A logged-out user goes to login. While an order is pending the
			// pressed item is cleared. An empty or malformed number clears the press with a toast
			// that says which. Otherwise the tapped product is priced and compared with nowbank.
			@Override
			public void onItemClick(int position) {
				if (appsessionid != null && !"".equals(appsessionid)) {
					if (isNoClick) {
						if (mobile == null || mobile.equals("") || !RegexHepler.isPhoneNumer(mobile)) {
							adapter.setLastPressIndex(-1);
							adapter.reLoad();

							if (mobile != null && !mobile.equals("")) {
								if (!RegexHepler.isPhoneNumer(mobile)) {
									Toast.makeText(getContext(), "手机号格式错误", Toast.LENGTH_SHORT).show();
								}
							} else {
								Toast.makeText(getContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
							}
						} else {
							if (adapter.getDataList() != null) {
								try {
									FlowProductResponse productResponse = adapter.getDataList().get(position);
									if (productResponse != null) {
										flowresponse=productResponse;
										if (!TextUtils.isEmpty(productResponse.getProdPriceStr())) {
											payMoneyTv.setText(productResponse.getProdPriceStr());
											// prodId is set only when the adapter's last pressed
											// index equals this position. Otherwise the price
											// shows 0.00 and prodId is emptied, so pay gets the
											// "choose a product" toast. The fixed list's items have
											// no id (0), so they leave prodId empty too.
											if (adapter.getLastPressIndex() != position) {
												payMoneyTv.setText("0.00");
												prodId = "";
											} else {
												payMoneyTv.setText(productResponse.getProdPriceStr());
												prodId = productResponse.getProdId() != 0 ? productResponse.getProdId() + "" : "";
											}
											// Example: with nowbank 20.0, a price of "28.50" fails
											// (20 < 28.5), so the pressed item and prodId are
											// cleared and a toast shows; "9.50" passes and keeps
											// the selection. A non-numeric price throws, is caught
											// below, and leaves whatever the earlier lines set.
											if (nowbank >= Double.parseDouble(productResponse.getProdPriceStr())) {
												//充值面值正确
											} else {
												adapter.setLastPressIndex(-1);
												payMoneyTv.setText("0.00");
												prodId = "";
												Toast.makeText(getContext(), "您的库存不足请先充值", Toast.LENGTH_SHORT).show();
											}
										}
									} else {
										// A null entry in the list clears the press and shows a
										// toast.
										adapter.setLastPressIndex(-1);
										adapter.reLoad();
										Toast.makeText(getContext(), "请选择充值套餐", Toast.LENGTH_SHORT).show();
									}
								} catch (NumberFormatException e) {
									e.printStackTrace();
								}

							}
						}
					} else {
						adapter.setLastPressIndex(-1);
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
		InputFilter[] filters = {new InputFilter.LengthFilter(11)};
		chongzhimobile.setFilters(filters);
		chongzhimobile.setInputType(InputType.TYPE_CLASS_PHONE);

		chongzhimobile.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			// An 11-character trimmed value that passes the number check calls getMobile, which
			// gets the previous number so it can tell whether the number changed.
			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString() != null && s.toString().trim().length() == 11 && RegexHepler.isPhoneNumer(s.toString())) {
					String mobileBack = mobile;
					mobile = s.toString();
					getMobile(mobileBack);
				} else {
					// An emptied field drops the number and the yunyingshang text, and restores
					// the fixed list only when the grid holds items; prodId and the price text are
					// not reset here.
					if(TextUtils.isEmpty(s.toString())){
						mobile = "";
						yunyingshang.setText("");
						if (adapter.getDataList() != null && adapter.getDataList().size() > 0) {
							adapter.getDataList().clear();
							adapter.replaceAll(getData());
						}
					}else if (s.toString().trim().length() == 11) {
						String mobileBack = mobile;
						mobile = s.toString();
					} else if (s.toString().trim().length() < 11 && s.toString().trim().length() > 0) {
						yunyingshang.setText("");
						prodId = "";
						mobile = s.toString();
						adapter.setLastPressIndex(-1);
						payMoneyTv.setText("0.00");
						if (adapter.getDataList() != null && adapter.getDataList().size() > 0) {
							adapter.getDataList().clear();
							adapter.replaceAll(getData());
						}
					}
				}
			}
		});

		// Keeps xieyi equal to the box state; setChonzhi reads it.
		userXieyiArrow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					xieyi = true;
				}else{
					xieyi = false;
				}
			}
		});
		getmOnNext = new SubscriberOnNextListener<MerchantBasicResponse>() {
			// bindStatus -1 and 0 both post event 551. Status 2 fills the shop fields, using fixed
			// text for missing values. Any other value does nothing. A non-numeric status makes
			// parseInt throw inside onNext.
			@Override
			public void onNext(MerchantBasicResponse response) {
				if (response != null && !TextUtils.isEmpty(response.getBindStatus())) {
					int bindstatus = Integer.parseInt(response.getBindStatus());
					switch (bindstatus) {
						case -1:
							EventBus.getDefault().post(new BaseEvent<String>(551));
							break;
						case 0:
							EventBus.getDefault().post(new BaseEvent<String>(551));
							break;
						case 2:
							textViewShopName.setText(response.getNickName() != null ? response.getNickName() : "暂无返回");
							textViewShopPhone.setText(response.getMobile() != null ? response.getMobile() : "暂无返回");
							textViewShopAddress.setText(response.getAddress() != null ? response.getAddress() : "暂无地址");
							break;
					}
				}
			}

			@Override
			public void onError() {
			}
		};

		// Merchant details are fetched only when a username was saved. The request reads
		// getmOnNext at call time, which is why that listener is assigned just above.
		if (!TextUtils.isEmpty(SaveDataHepler.getInstance().getString("username"))) {
			setMerchantBasic(SaveDataHepler.getInstance().getString("username"));
		}

		getDisBanlanceOnNext = new SubscriberOnNextListener<String>() {
			// Empty replies are ignored. Otherwise kucun and nowbank both take the value: "20"
			// shows 库存：20元 and sets nowbank to 20.0. A non-numeric reply sets the label first and
			// then throws from parseDouble.
			@Override
			public void onNext(String res) {
				if (!TextUtils.isEmpty(res)) {
					kucun.setText("库存：" + res + "元");
					nowbank = Double.parseDouble(res);
				}
			}

			@Override
			public void onError() {
			}
		};

		getDisBanlance();

		//联系协议
		getappconfigOnNext = new SubscriberOnNextListener<AppconfigResponse>() {
			@Override
			public void onNext(AppconfigResponse res) {
				// Only the agreement URL is kept from the config reply.
				if (res != null && !"".equals(res)) {
					correlationAgreementUrl = res.getCorrelationAgreementUrl();
				}
			}

			@Override
			public void onError() {
			}
		};
		getAppConfig();
	}

	private SubscriberOnNextListener mOnNext;
	private SubscriberOnNextListener mobileOnNext;
	private SubscriberOnNextListener mDownOrderOnNext;
	private SubscriberOnNextListener getmerchantPersonalOnNext;
	private SubscriberOnNextListener getmOnNext;
	//查询商家信息
	public void setMerchantBasic(String merchantPhone) {
		// The saved username goes in as the phone argument, the request is signed with
		// appsessionsign, and the reply goes to getmOnNext.
		Observable o = HttpMethods.getInstance()
				.getmApiService()
				.setMerchantBasic(appsessionid, currtentTime, appsessionsign, Constant.APPVERSION, "ANDROID", "C",merchantPhone)
				.map(new HttpResultFunc<MerchantBasicResponse>());
		HttpMethods.getInstance().toSubscribe(o, new NoProgressSubcriber<MerchantBasicResponse>(getActivity(), getmOnNext));
	}

	private SubscriberOnNextListener getDisBanlanceOnNext;
	//查询商家自己的余额
	public void getDisBanlance() {
		// The reply goes to getDisBanlanceOnNext, which updates kucun and nowbank.
		Observable o = HttpMethods.getInstance()
				.getmApiService()
				.getDisBanlance(appsessionid, currtentTime, appsessionsign, Constant.APPVERSION, "ANDROID", "C")
				.map(new HttpResultFunc<String>());
		HttpMethods.getInstance().toSubscribe(o, new NoProgressSubcriber<String>(getActivity(), getDisBanlanceOnNext));
	}

	/**
	 * Replaces any filters already on the field with an 11-character cap and sets a phone
	 * keyboard.
	 */
	public void SetIsPhone(EditText editText) {
		InputFilter[] filters = {new InputFilter.LengthFilter(11)};
		editText.setFilters(filters);
		editText.setInputType(InputType.TYPE_CLASS_PHONE);
	}

	/**
	 * Six fixed packages with only the amount, price and original price set. Each call builds a
	 * fresh list, so clearing the adapter's list never alters a later one.
	 */
	public ArrayList<FlowProductResponse> getData() {
		ArrayList<FlowProductResponse> arrayList = new ArrayList<>();
		FlowProductResponse response1 = new FlowProductResponse();
		response1.setFlowAmount("10M");
		response1.setProdPriceStr("2.85");
		response1.setOriginalPrice("3.00");
		arrayList.add(response1);
		FlowProductResponse response2 = new FlowProductResponse();
		response2.setFlowAmount("30M");
		response2.setProdPriceStr("4.75");
		response2.setOriginalPrice("5.00");
		arrayList.add(response2);
		FlowProductResponse response3 = new FlowProductResponse();
		response3.setFlowAmount("50M");
		response3.setProdPriceStr("5.70");
		response3.setOriginalPrice("6.00");
		arrayList.add(response3);
		FlowProductResponse response4 = new FlowProductResponse();
		response4.setFlowAmount("100M");
		response4.setProdPriceStr("9.50");
		response4.setOriginalPrice("10.00");
		arrayList.add(response4);
		FlowProductResponse response5 = new FlowProductResponse();
		response5.setFlowAmount("500M");
		response5.setProdPriceStr("28.50");
		response5.setOriginalPrice("30");
		arrayList.add(response5);
		FlowProductResponse response6 = new FlowProductResponse();
		response6.setFlowAmount("1G");
		response6.setProdPriceStr("47.50");
		response6.setOriginalPrice("50.00");
		arrayList.add(response6);
		return arrayList;
	}

	//接收eventbus事务和消息
	@Override
	protected void updateChildUI(BaseEvent event) {
		// 530 resets the selection and refetches products and getDisBanlance. 534 takes a phone
		// number from the event. 549 zeroes the price. 550 resets the selection and refreshes the
		// shop fields, products and getDisBanlance. 552 refreshes getDisBanlance. 538 and unlisted
		// codes change nothing.
		switch (event.getMsgType()) {
			case 530://刷新条目
				isNoClick = true;
				adapter.setLastPressIndex(-1);
				prodId = "";
				payMoneyTv.setText("");
				getFlowProductListFromServer();
				getDisBanlance();
				break;
			case 534://接收手机号码
				if (event.getKey() != null) {
					String phone = event.getKey();
					// A new valid number replaces a different current one; when there is no
					// current number, any non-null key is taken, even a malformed one. setText
					// fires the text watcher, which may start its own lookup. The fetch here uses
					// the previous lookup's province and card code, or is skipped if there is
					// none.
					if (mobile != null && !mobile.equals("") && phone != null && !phone.equals("") && RegexHepler.isPhoneNumer(phone) && !mobile.equals(phone)) {
						mobile = phone;
						chongzhimobile.setText(mobile);
						isNoClick = true;
						adapter.setLastPressIndex(-1);
						getFlowProductListFromServer();
					} else if (mobile == null || mobile.equals("")) {
						mobile = phone;
						chongzhimobile.setText(mobile);
						isNoClick = true;
						adapter.setLastPressIndex(-1);
						getFlowProductListFromServer();
					}
				}
				break;
			case 538:
				if (event.getHashMap() != null) {
				}
				break;
			case 549:
				payMoneyTv.setText("0.00");
				break;
			case 550://刷新余额和商家信息
				adapter.setLastPressIndex(-1);
				adapter.reLoad();
				payMoneyTv.setText("0.00");
				prodId = "";
				if (!TextUtils.isEmpty(SaveDataHepler.getInstance().getString("username"))) {
					setMerchantBasic(SaveDataHepler.getInstance().getString("username"));
				}
				// Products are refetched only when the field holds exactly 11 characters.
				if (chongzhimobile.getText().toString().length() > 0 && chongzhimobile.getText().toString() != null && chongzhimobile.getText().toString().length() == 11) {
					getFlowProductListFromServer();
				}
				getDisBanlance();
				break;
			case 552://刷新余额
				getDisBanlance();
				break;
		}
	}

	/**
	 * Only pay, tv_info, the contact icon and the agreement link have cases; taps on the other
	 * three bound ids fall through.
	 */
	@OnClick({R.id.tvPay, R.id.tv_info, R.id.home_user_im, R.id.user_xieyi_url, R.id.chongzhimobile, R.id.recylerview, R.id.user_xieyi_arrow})
	public void onClick(View v) {
		Drawable draw;
		switch (v.getId()) {
			case R.id.tvPay:
				setChonzhi();
				break;
			case R.id.tv_info:
				// Odd counts show linInfo and even counts hide it, swapping the arrow drawable
				// each time; the first tap (count 1) opens it.
				mClickCount++;
				if (mClickCount % 2 == 0) {
					draw = getResources().getDrawable(R.drawable.index_arrow);//get the drawable
					setDrawableRight(draw, tvInfo);
					linInfo.setVisibility(View.GONE);
				} else {
					draw = getResources().getDrawable(R.drawable.index_arrow_shang);//get the drawable
					setDrawableRight(draw, tvInfo);
					linInfo.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.home_user_im:
				// Opens the contact picker with request code 0; onActivityResult handles the
				// result but checks only the result code.
				Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
				startActivityForResult(intent, 0);
				break;
			case R.id.user_xieyi_url:
				if (!TextUtils.isEmpty(correlationAgreementUrl)) {
					Intent i = new Intent(getActivity(), WebViewActivity.class);
					i.putExtra("url", correlationAgreementUrl);
					i.putExtra("shareTitle", "");
					i.putExtra("shareDesc", "");
					i.putExtra("shareBanner", "");
					i.putExtra("type", "xieyi");
					startActivity(i);
				}
				break;
		}
	}

	/**
	 * Puts the drawable on the right and clears the other three compound drawables; a null
	 * drawable removes the right one as well.
	 */
	private void setDrawableRight(Drawable draw, TextView tv) {
		if (draw != null) {
			/// 这一步必须要做,否则不会显示.
			draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
		}
		tv.setCompoundDrawables(null, null, draw, null);
	}

	void getFlowProductListFromServer() {
		// The number is reread from the field, overwriting mobile. Until a lookup has answered
		// there is no carrier to ask with, so nothing is sent; a lookup's reply calls this itself.
		mobile = chongzhimobile.getText().toString();
		if (mobileresponse == null) {
			return;
		}
		String province = mobileresponse.getProvince();
		String cardType = mobileresponse.getCardCode();
		// Province and card code are joined with no separator for this request, unlike the spaced
		// label, and the request is signed with sign rather than appsessionsign.
		String provinceCardType = province + cardType;
		Observable o = HttpMethods.getInstance()
				.getmApiService()
				.getFlowProduct(appsessionid, mobile, provinceCardType, currtentTime, sign, Constant.APPVERSION, "ANDROID", "C")
				.map(new HttpResultFunc<List<FlowProductResponse>>());
		HttpMethods.getInstance().toSubscribe(o, new NoProgressSubcriber<List<FlowProductResponse>>(getActivity(), mOnNext));
	}

	/**
	 * Looks up the number held in mobile, not the field's text, and sends no session id. The reply
	 * goes to mobileOnNext, which fetches products on success.
	 */
	void getMobileInfo() {
		Observable o = HttpMethods.getInstance()
				.getmApiService()
				.getMobileInfo(mobile, currtentTime, sign, Constant.APPVERSION, "ANDROID", "C")
				.map(new HttpResultFunc<MobileInfoResponse>());
		HttpMethods.getInstance().toSubscribe(o, new NoProgressSubcriber<MobileInfoResponse>(getActivity(), mobileOnNext));
	}

	void postRechangeDownOrder() {
		// prodId is non-empty only when the tap handler confirmed a pressed product within
		// nowbank. Otherwise a toast names the first unmet condition and isNoClick is restored,
		// since setChonzhi cleared it.
		if (prodId != null && !prodId.equals("")) {
			Observable o = HttpMethods.getInstance()
					.getmApiService()
					.postRechangeDownOrder(appsessionid, prodId, mobile, "mobile", currtentTime, appsessionsign, Constant.APPVERSION, "ANDROID", "C")
					.map(new HttpResultFunc<DownOrderResponse>());
			HttpMethods.getInstance().toSubscribe(o, new NoProgressSubcriber<DownOrderResponse>(getActivity(), mDownOrderOnNext));
		} else {
			// Checks the field's text in order: empty, 1–10 trimmed characters, malformed, and
			// finally a valid number with no product chosen.
			if (TextUtils.isEmpty(chongzhimobile.getText().toString())) {
				Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_SHORT).show();
			} else {
				if (chongzhimobile.getText().toString().trim().length() < 11 && chongzhimobile.getText().toString().trim().length() > 0) {
					Toast.makeText(getActivity(), "请输入完整手机号", Toast.LENGTH_SHORT).show();
				} else if (!RegexHepler.isPhoneNumer(chongzhimobile.getText().toString().trim())) {
					Toast.makeText(getContext(), "手机号格式错误", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getActivity(), "请选择充值产品", Toast.LENGTH_SHORT).show();
				}
			}
			isNoClick = true;
		}
	}

	private void goLoginActivity() {
		Intent intent = new Intent(getActivity(), LoginActivity.class);
		startActivity(intent);
	}

	/**
	 * Switches on resultCode alone, so any RESULT_OK delivered here is read as a contact pick.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
			case Activity.RESULT_OK:
				ContentResolver reContentResolverol = getActivity().getContentResolver();
				Uri contactData = data.getData();
				@SuppressWarnings("deprecation")
				Cursor cursor = getActivity().managedQuery(contactData, null, null, null, null);
				try {
					// Reads the first row of the picked contact; HAS_PHONE_NUMBER decides whether
					// its phone rows are queried.
					cursor.moveToFirst();
					int hasPhone = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
					if (hasPhone > 0) {
						String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
						Cursor phone = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
						// Each phone row is written to the field in turn, and each write fires the
						// text watcher, so the contact's last number is the one left.
						while (phone.moveToNext()) {
							String mobileTemp = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).toString();
							// Spaces and dashes are removed, and when "+86" appears the first
							// three characters are cut. Example: "+86 138-0000-0000" becomes
							// "13800000000".
							mobileTemp = mobileTemp.replace(" ", "");
							if (mobileTemp != null && !"".equals(mobileTemp)) {
								mobileTemp = mobileTemp.replaceAll("-", "");
								if (mobileTemp.contains("+86")) {
									mobileTemp = mobileTemp.substring(3, mobileTemp.length());
								}
							}
							Log.d("FragmentFlowRecharge", mobileTemp);
							chongzhimobile.setText(mobileTemp);
						}
						phone.close();
						// Looks up whatever mobile holds after the watcher saw the last number;
						// for a valid number the watcher has already started a lookup through
						// getMobile.
						getMobileInfo();
					}
				} catch (Exception e) {
					// Any failure, such as a null cursor or a missing column, ends here.
					Toast.makeText(getActivity(), "访问通讯录的权限可能未被允许", Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}

	private IBtnCallListener btnCallListener;

	@Override
	public void onAttach(Activity activity) {
		// Throws ClassCastException when the host activity does not implement IBtnCallListener;
		// the cast runs before super.onAttach.
		btnCallListener = (IBtnCallListener) activity;
		super.onAttach(activity);
	}

	/**
	 * Event 535 carries the number only when it differs from mobileBack, and a null or empty
	 * mobileBack counts as different; the lookup runs either way. mobileSign is the MD5 of key,
	 * currtentTime and the number concatenated.
	 */
	private void getMobile(String mobileBack) {
		if (mobile != null && !mobile.equals("") && RegexHepler.isPhoneNumer(mobile)) {
			mobileSign = MD5Hepler.md5(key + currtentTime + mobile);
			if (mobileBack == null || mobileBack.equals("") || !mobile.equals(mobileBack)) {
				EventBus.getDefault().post(new BaseEvent<String>(535, mobile));
			}
			getMobileInfo();
		}
	}

	/**
	 * Clears isNoClick before sending the order so grid taps cannot change the product while it is
	 * pending; with xieyi false nothing is sent.
	 */
	private void setChonzhi() {
		if (xieyi) {
			isNoClick = false;
			postRechangeDownOrder();
		} else {
			Toast.makeText(getContext(), "请同意用户协议", Toast.LENGTH_SHORT).show();
		}
	}

	//查询联系协议地址
	void getAppConfig() {
		// Signed with sign; the reply goes to getappconfigOnNext, which keeps the agreement URL.
		Observable o = HttpMethods.getInstance()
				.getmApiService()
				.appConfiguration(currtentTime, sign, Constant.APPVERSION, "ANDROID", "C")
				.map(new HttpResultFunc<AppconfigResponse>());
		HttpMethods.getInstance().toSubscribe(o, new NoProgressSubcriber<AppconfigResponse>(getActivity(), getappconfigOnNext));
	}

}
