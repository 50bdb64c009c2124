package com.briroto.fengmao.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;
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
                        e.printStackTrace();
                        if (showResult && isAlive(context)) {
                            Toast.makeText(context, "检查更新失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(CheckUpdateResponse response) {
                        if (response == null || !isAlive(context)) {
                            return;
                        }
                        if (isNewer(context, response)) {
                            showUpdateDialog(context, response);
                        } else if (showResult) {
                            Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 比较版本: 优先比较 versionCode (version / build), 相同或缺少时比较 versionName (versionShort)
     */
    private boolean isNewer(Context context, CheckUpdateResponse response) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        long remoteCode = parseCode(response.getVersion());
        if (remoteCode < 0) {
            remoteCode = parseCode(response.getBuild());
        }
        if (remoteCode >= 0 && remoteCode != info.versionCode) {
            return remoteCode > info.versionCode;
        }
        return compareVersionName(response.getVersionShort(), info.versionName) > 0;
    }

    private static long parseCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return -1;
        }
        try {
            return Long.parseLong(code.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * 按段比较版本名, 如 1.2.10 > 1.2.9
     */
    private static int compareVersionName(String remote, String local) {
        if (TextUtils.isEmpty(remote)) {
            return 0;
        }
        if (TextUtils.isEmpty(local)) {
            return 1;
        }
        String[] r = remote.trim().split("\\.");
        String[] l = local.trim().split("\\.");
        for (int i = 0; i < Math.max(r.length, l.length); i++) {
            long rv = i < r.length ? Math.max(parseCode(r[i].replaceAll("\\D", "")), 0) : 0;
            long lv = i < l.length ? Math.max(parseCode(l[i].replaceAll("\\D", "")), 0) : 0;
            if (rv != lv) {
                return rv > lv ? 1 : -1;
            }
        }
        return 0;
    }

    private void showUpdateDialog(final Context context, CheckUpdateResponse response) {
        final String url = downloadUrl(response);
        String version = TextUtils.isEmpty(response.getVersionShort()) ? "" : response.getVersionShort();
        String changelog = TextUtils.isEmpty(response.getChangelog()) ? "有新版本可以更新" : response.getChangelog();

        UserDialog.Builder builder = new UserDialog.Builder(context);
        builder.setTitle("发现新版本" + version);
        builder.setMessage(changelog);
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (TextUtils.isEmpty(url)) {
                    Toast.makeText(context, "下载地址无效", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(context, "无法打开下载地址", Toast.LENGTH_SHORT).show();
                }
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

    /**
     * 下载地址: 优先安装包地址, 其次更新页面
     */
    private static String downloadUrl(CheckUpdateResponse response) {
        String[] urls = {response.getDirect_install_url(), response.getInstall_url(),
                response.getInstallUrl(), response.getUpdate_url()};
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        }
        return "";
    }

    private static boolean isAlive(Context context) {
        return context != null && !(context instanceof Activity && ((Activity) context).isFinishing());
    }
}
