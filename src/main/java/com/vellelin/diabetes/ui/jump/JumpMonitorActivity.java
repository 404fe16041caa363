/*
 * Hands the user off to a separate monitoring app. The open button launches that app if its
 * package is installed; otherwise a browser chooser opens a download URL. Both buttons are routed
 * to onViewClicked by the generated binding, which sets the listeners.
 */
package com.vellelin.diabetes.ui.jump;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.base.BaseActivity;
import com.vellelin.diabetes.utils.VersionUtil;

public class JumpMonitorActivity extends BaseActivity {
    @Override
    public int getContentViewId() {
        return R.layout.activity_jump_monitor;
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    /**
     * Called for both the back and open buttons; the view id picks the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.iv_open:
                // 1、如果已安装，直接打开
                // 2、如果未安装，打开浏览器去下载
                if (checkAppInstalled(mActivity, "com.junmo.drmtx")) {
                    openApp();
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(VersionUtil.MONITOR_DOWN_URL);
                    intent.setData(content_url);
                    // createChooser shows the picker every time, even when a default browser is
                    // set.
                    startActivity(Intent.createChooser(intent, "请选择浏览器"));
                }
                break;
        }
    }

    // 判断是否安装应用
    public boolean checkAppInstalled(Context context, String pkgName) {
        // A null or empty name returns false without asking the package manager.
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent. The catch
            // leaves packageInfo null, so the method returns false.
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    // 直接打开应用
    private void openApp() {
        // Explicit component: if the other app lacks this activity, startActivity throws
        // ActivityNotFoundException.
        ComponentName componentName = new ComponentName("com.junmo.drmtx", "com.junmo.drmtx.WelcomeActivity");

        Intent intent = new Intent();
        // NEW_TASK starts the other app in its own task rather than on this app's back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(componentName);

        startActivity(intent);
    }
}
