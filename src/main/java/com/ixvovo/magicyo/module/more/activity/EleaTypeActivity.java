/*
 * Lets the user choose whether an alert applies to driving in, driving out or both, and returns
 * the choice to the caller. Three ObservableFlags bound to the layout hold the state. The in and
 * out flags toggle on their own rows, and the all flag is kept equal to both of them being set;
 * tapping "all" sets or clears all three together. The starting state comes from the injected
 * selectionCode, and the result goes back as "in" and "out" booleans when the screen is left by
 * back or by the title-bar left button.
 */
package com.ixvovo.magicyo.module.more.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.core.observable.ObservableFlag;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.EleaTypeBinding;

public class EleaTypeActivity extends BaseActivity<EleaTypeBinding> implements TitleBar.Listener {

    private ObservableFlag firstCheck = new ObservableFlag();
    private ObservableFlag secondCheck = new ObservableFlag();
    private ObservableFlag allCheck = new ObservableFlag();

    /**
     * Filled by the router injection in onCreate. For example, "12" checks both options and
     * therefore also "all".
     */
    String selectionCode;

    // "1" selects drive-in, "2" selects drive-out
    private void restoreChecks() {
        if (!TextUtils.isEmpty(selectionCode)) {
            if (selectionCode.contains("1")) {
                firstCheck.setFlag(true);
            }
            if (selectionCode.contains("2")) {
                secondCheck.setFlag(true);
            }
            if (firstCheck.getFlag() && secondCheck.getFlag()) {
                allCheck.setFlag(true);
            }
        }
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onTitleClick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_elea_type;
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller always
        // receives both flags.
        Intent data = new Intent();
        data.putExtra("in", firstCheck.getFlag());
        data.putExtra("out", secondCheck.getFlag());
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before restoreChecks at the end of onCreate reads selectionCode. A
        // missing intent passes null extras.
        Router.eleaType().injectInitTypes(this, getIntent() == null ? null : getIntent().getExtras());
        binding.titleBar.setListener(this);
        binding.setSecondState(allCheck);
        binding.setFirstState(firstCheck);
        binding.setThirdState(secondCheck);
        binding.txtDriveIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstCheck.setFlag(!firstCheck.getFlag());
                // Keeps "all" equal to both options being checked.
                allCheck.setFlag(firstCheck.getFlag() && secondCheck.getFlag());
            }
        });
        binding.txtDriveOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secondCheck.setFlag(!secondCheck.getFlag());
                allCheck.setFlag(firstCheck.getFlag() && secondCheck.getFlag());
            }
        });
        binding.txtAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "all" works as one toggle for both rows: when unset it checks everything, and
                // when set it clears everything.
                if (!allCheck.getFlag()) {
                    allCheck.setFlag(true);
                    firstCheck.setFlag(true);
                    secondCheck.setFlag(true);
                } else {
                    allCheck.setFlag(false);
                    firstCheck.setFlag(false);
                    secondCheck.setFlag(false);
                }
            }
        });
        restoreChecks();
    }
}
