/*
 * A fifteen-field verification-code input built on VerifyCodeView. It supplies the layout and
 * registers the fields etV1 to etV15, in order, as the list the base class walks. At start only
 * the first field is focusable.
 */
package com.ixvovo.magicyo.module.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.ViewVerifycode15Binding;

import java.util.ArrayList;

public class VerifyCode15View extends VerifyCodeView<ViewVerifycode15Binding> {

    public VerifyCode15View(Context context) {
        super(context);
    }

    public VerifyCode15View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerifyCode15View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {
        // List order is the field order: typing moves from index i to i + 1 and backspace moves
        // from i to i - 1, so this order must match the visual one.
        editTexts = new ArrayList<>(getCodeLength());
        editTexts.add(binding.etV1);
        editTexts.add(binding.etV2);
        editTexts.add(binding.etV3);
        editTexts.add(binding.etV4);
        editTexts.add(binding.etV5);
        editTexts.add(binding.etV6);
        editTexts.add(binding.etV7);
        editTexts.add(binding.etV8);
        editTexts.add(binding.etV9);
        editTexts.add(binding.etV10);
        editTexts.add(binding.etV11);
        editTexts.add(binding.etV12);
        editTexts.add(binding.etV13);
        editTexts.add(binding.etV14);
        editTexts.add(binding.etV15);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_verifycode15;
    }

    @Override
    protected void setupFocus() {
        setFieldFocus(binding.etV1, true);

        // Starts at 1 because the first field was just given focus; every other field is made
        // unfocusable so touches cannot jump ahead.
        for (int i = 1; i < getCodeLength(); i++) {
            setFieldFocus(editTexts.get(i), false);
        }
    }

    @Override
    protected int getCodeLength() {
        // Must equal the number of fields added in initViews. The base class treats index
        // getCodeLength() - 1 as the last field and sizes the code buffer from this value.
        return 15;
    }
}
