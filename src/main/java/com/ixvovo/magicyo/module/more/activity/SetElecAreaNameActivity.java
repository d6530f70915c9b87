/*
 * Edits an area name and returns it to the caller. onCreate injects the areaName extra, shows it
 * through the bound ObservableString and filters emoji out of the input with EmojiInputFilter; the
 * clear icon empties the field. The right title button returns the text as the "ename" extra with
 * RESULT_OK. The left button finishes without setting a result.
 */
package com.ixvovo.magicyo.module.more.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.core.observable.ObservableString;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.SetElecAreaNameBinding;
import com.ixvovo.magicyo.module.common.filter.EmojiInputFilter;

public class SetElecAreaNameActivity extends BaseActivity<SetElecAreaNameBinding> implements TitleBar.Listener {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_elec_area_name;
    }

    private ObservableString nameInput = new ObservableString();
    /**
     * Filled from the intent extras by injectAll in onCreate.
     */
    String areaName;

    private View.OnClickListener clearListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            nameInput.setText("");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.setElecAreaNameActivity().injectAll(this, getIntent() != null ? getIntent().getExtras() : null);

        binding.titleBar.setListener(this);
        // Must come after injectAll, or areaName would not yet hold the value that was passed in.
        nameInput.setText(areaName);
        binding.setViewModel(nameInput);
        binding.clearImage.setOnClickListener(clearListener);
        binding.nameEditText.setFilters(new InputFilter[]{new EmojiInputFilter()});
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // An empty name is ignored: no result is set and the screen stays open.
        if (!nameInput.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra("ename", nameInput.getText());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onTitleClick() {

    }
}
