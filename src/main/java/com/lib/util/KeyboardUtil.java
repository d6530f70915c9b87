package com.lib.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {
  // 显示输入框并将键盘弹出
  public static void showKeyboard(Context context, View view) {
    // The service is looked up on every call, and the context must supply it.
    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    // toggleSoftInput flips the current state rather than setting it, so it runs only when the
    // keyboard could not be shown.
    if (!imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)) {
      imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
  }

  // 两个分支都只是切换键盘的显示状态
  public static void toggleKeyboard(Context context, boolean hide) {
    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (hide) {
      imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
    } else {
      imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
    }
  }
}
