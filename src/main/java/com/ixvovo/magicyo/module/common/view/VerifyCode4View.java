/*
 * The four-field variant of VerifyCodeView: it uses layout view_verifycode4 and fields etV1 to
 * etV4, with focus initially on the first.
 */
package com.ixvovo.magicyo.module.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.ViewVerifycode4Binding;

import java.util.ArrayList;

public class VerifyCode4View extends VerifyCodeView<ViewVerifycode4Binding> {

    public VerifyCode4View(Context context) {
        super(context);
    }

    public VerifyCode4View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerifyCode4View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {
        // The order here defines forward and backward movement between fields.
        editTexts = new ArrayList<>(getCodeLength());
        editTexts.add(binding.etV1);
        editTexts.add(binding.etV2);
        editTexts.add(binding.etV3);
        editTexts.add(binding.etV4);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_verifycode4;
    }

    @Override
    protected void setupFocus() {
        setFieldFocus(binding.etV1, true);

        // Skips index 0, which just received focus; the other fields start unfocusable.
        for (int i = 1; i < getCodeLength(); i++) {
            setFieldFocus(editTexts.get(i), false);
        }
    }

    @Override
    protected int getCodeLength() {
        // Must match the four fields registered above, since the base class treats index
        // getCodeLength() - 1 as the last field.
        return 4;
    }
}
