/*
 * Asks the server for the latest release and offers an update when it is newer than the installed
 * build. checkVersion sends the checkUpdate request through HttpMethods.toSubscribe, so onNext
 * runs on the main thread, where it can show a toast or a dialog. isNewer compares numeric version
 * codes. showUpdateDialog opens install_url in a viewer once the user confirms.
 */
package com.briroto.fengmao.helpers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.Toast;

import com.briroto.fengmao.R;
import com.briroto.fengmao.net.HttpMethods;
import com.briroto.fengmao.net.response.CheckUpdateResponse;
import com.briroto.fengmao.widget.UserDialog;

import rx.Subscriber;

/**
 * 检查新版本: 有新版本时弹框提示, 确定后打开下载地址
 */
public class checkUpdate {

    /**
     * @param showResult 为 true 时, 已是最新版本或检查失败也给出提示
     */
    public void checkVersion(final Context context, final boolean showResult) {
        HttpMethods.getInstance().toSubscribe(HttpMethods.getInstance().getmApiService().checkUpdate(),
                new Subscriber<CheckUpdateResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request errors are only logged; nothing is shown.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CheckUpdateResponse response) {
                        // A null response, or any failure inside isNewer, counts as not newer, so
                        // with showResult the user sees "已是最新版本".
                        if (response != null && isNewer(context, response)) {
                            showUpdateDialog(context, response);
                        } else if (showResult) {
                            Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 比较 versionCode: 服务器的 version 大于已安装版本即为新版本
     */
    private boolean isNewer(Context context, CheckUpdateResponse response) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // version is a decimal string compared with the installed versionCode; e.g. "12"
            // against code 11 is newer, " 11 " is not. A null or non-numeric value throws, is
            // caught and gives false.
            return Integer.parseInt(response.getVersion().trim()) > info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void showUpdateDialog(final Context context, CheckUpdateResponse response) {
        final String url = response.getInstall_url();
        UserDialog.Builder builder = new UserDialog.Builder(context);
        builder.setTitle("发现新版本" + response.getVersionShort());
        builder.setMessage(response.getChangelog());
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // ACTION_VIEW lets any app that handles the link open the download address.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
