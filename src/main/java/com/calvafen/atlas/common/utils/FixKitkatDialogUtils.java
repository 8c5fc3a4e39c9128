/*
 * Brackets the showing of a dialog. fixDialogPre, called before show, makes the dialog window
 * non-focusable, keeps the screen on and applies sticky immersive full-screen system UI flags to
 * its decor view. fixDialogPost, called after show, clears the non-focusable flag so the dialog
 * can take input. Both do nothing below API 19.
 */
package com.calvafen.atlas.common.utils;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

public class FixKitkatDialogUtils {


    /**
     * 对话框显示前设置不可获取焦点并进入沉浸模式
     */
    public static void fixDialogPre(Dialog dialog) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Passing the same constant as value and mask sets only that bit and leaves the other
            // window flags untouched.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM |
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * 对话框显示后恢复可获取焦点
     */
    public static void fixDialogPost(Dialog dialog) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }
}
