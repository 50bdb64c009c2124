package com.briroto.fengmao.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码倒计时
 */
public class TimerCount extends CountDownTimer {

    private TextView textView;
    /**
     * 倒计时中秒数后面的文字, 如 "秒后重新获取"
     */
    private String tickText;
    /**
     * 倒计时结束后显示的文字, 如 "重新获取"
     */
    private String finishText;

    /**
     * @param millisInFuture    总时长 (毫秒)
     * @param countDownInterval 间隔 (毫秒)
     * @param textView          显示倒计时的控件, 倒计时中不可点击
     * @param tickText          秒数后面的文字
     * @param finishText        结束后的文字
     */
    public TimerCount(long millisInFuture, long countDownInterval, TextView textView, String tickText, String finishText) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.tickText = tickText;
        this.finishText = finishText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setText((millisUntilFinished + 999) / 1000 + tickText);
    }

    @Override
    public void onFinish() {
        textView.setText(finishText);
        textView.setEnabled(true);
    }
}
