/*
 * Input filter that rejects an insertion when the inserted text is exactly one character from the
 * listed ranges. These are two surrogate-pair ranges and U+2600 to U+27FF. A rejected insertion
 * shows a toast and is replaced by an empty string; anything else returns null, which keeps the
 * source as typed.
 */
package com.ixvovo.magicyo.module.common.filter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.module.common.util.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiInputFilter implements InputFilter {

    private boolean isEmoji(String input) {
        String regex = "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        // matches() needs the whole input to equal one alternative, so text that mixes such a
        // character with anything else passes through.
        return matcher.matches();
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (!TextUtils.isEmpty(source)) {
            String input = source.toString();
            if (isEmoji(input)) {
                ToastUtil.showToast(R.string.emoji_input_tip);
                return "";
            }
        }
        return null;
    }
}
