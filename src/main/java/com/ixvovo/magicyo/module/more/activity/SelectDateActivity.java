/*
 * Lets the user pick days of the week and returns the choice to the caller. Eight ObservableFlag
 * fields hold the state, one for every day and seven for days 1 to 7, and the data-binding layout
 * renders them. onCreate injects the weeksJson extra, and loadWeeks sets the flags from it. Clicks
 * toggle one day or all of them, and setWeekdays and syncEveryday keep the everyday flag
 * consistent with the days. Leaving the screen, by the back key or the title bar's left button,
 * writes the selected days into the result intent as a string of numbers, each followed by '#'.
 */
package com.ixvovo.magicyo.module.more.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.core.observable.ObservableFlag;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.SelectDateActivityBinding;

import java.util.List;

public class SelectDateActivity extends BaseActivity<SelectDateActivityBinding> implements View.OnClickListener, TitleBar.Listener {

    /**
     * After each single-day toggle, syncEveryday sets this flag to true exactly when all seven day
     * flags are set.
     */
    private ObservableFlag everyday = new ObservableFlag();
    private ObservableFlag week1 = new ObservableFlag();
    private ObservableFlag week2 = new ObservableFlag();
    private ObservableFlag week3 = new ObservableFlag();
    private ObservableFlag week4 = new ObservableFlag();
    private ObservableFlag week5 = new ObservableFlag();
    private ObservableFlag week6 = new ObservableFlag();
    private ObservableFlag week7 = new ObservableFlag();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_date;
    }

    /**
     * Filled from the intent extras by the Router injectAll call. Expected to be a JSON array of
     * strings such as ["1","3"].
     */
    String weeksJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Intent.getExtras returns null when the activity was started without extras, and
        // injectAll then receives null.
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        Router.selectDateActivity().injectAll(this, extras);

        binding.titleBar.setListener(this);
        binding.setWeek5(everyday);
        binding.setEveryday(week1);
        binding.setWeek1(week2);
        binding.setWeek6(week3);
        binding.setWeek7(week4);
        binding.setWeek3(week5);
        binding.setWeek4(week6);
        binding.setWeek2(week7);
        binding.textEveryday.setOnClickListener(this);
        binding.textWeek1.setOnClickListener(this);
        binding.textWeek2.setOnClickListener(this);
        binding.textWeek3.setOnClickListener(this);
        binding.textWeek4.setOnClickListener(this);
        binding.textWeek5.setOnClickListener(this);
        binding.textWeek6.setOnClickListener(this);
        binding.textWeek7.setOnClickListener(this);

        loadWeeks();
    }

    /**
     * Parses weeksJson as a JSON list of strings and sets the day flag for each entry from "1" to
     * "7"; other entries are ignored. For example, ["1","3"] sets week1 and week3 and leaves
     * everyday false. Nothing happens when weeksJson is null or empty.
     */
    private void loadWeeks() {
        if (!TextUtils.isEmpty(weeksJson)) {
            Gson gson = new Gson();
            List<String> weeks = gson.fromJson(weeksJson, new TypeToken<List<String>>() {
            }.getType());
            // The everyday flag is set from the entry count alone, before the entries themselves
            // are examined.
            if (7 == weeks.size()) {
                everyday.setFlag(true);
            }
            for (String week : weeks) {
                if (week.equals("1")) {
                    week1.setFlag(true);
                } else if (week.equals("2")) {
                    week2.setFlag(true);
                } else if (week.equals("3")) {
                    week3.setFlag(true);
                } else if (week.equals("4")) {
                    week4.setFlag(true);
                } else if (week.equals("5")) {
                    week5.setFlag(true);
                } else if (week.equals("6")) {
                    week6.setFlag(true);
                } else if (week.equals("7")) {
                    week7.setFlag(true);
                }
            }
        }
    }

    /**
     * Toggles the flag of the tapped row. Tapping everyday copies its new value to all seven days.
     * Tapping a single day then recomputes everyday, so unticking any day clears it and ticking
     * the last missing day sets it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_everyday:
                everyday.setFlag(!everyday.getFlag());
                setWeekdays(everyday.getFlag());
                break;
            case R.id.txt_week1:
                week1.setFlag(!week1.getFlag());
                syncEveryday();
                break;
            case R.id.txt_week2:
                week2.setFlag(!week2.getFlag());
                syncEveryday();
                break;
            case R.id.txt_week3:
                week3.setFlag(!week3.getFlag());
                syncEveryday();
                break;
            case R.id.txt_week4:
                week4.setFlag(!week4.getFlag());
                syncEveryday();
                break;
            case R.id.txt_week5:
                week5.setFlag(!week5.getFlag());
                syncEveryday();
                break;
            case R.id.txt_week6:
                week6.setFlag(!week6.getFlag());
                syncEveryday();
                break;
            case R.id.txt_week7:
                week7.setFlag(!week7.getFlag());
                syncEveryday();
                break;
            default:
                break;
        }
    }

    /**
     * Sets all seven day flags to b and leaves everyday untouched; the caller updates that flag
     * itself.
     */
    private void setWeekdays(boolean b) {
        week1.setFlag(b);
        week2.setFlag(b);
        week3.setFlag(b);
        week4.setFlag(b);
        week5.setFlag(b);
        week6.setFlag(b);
        week7.setFlag(b);
    }

    /**
     * Always sets RESULT_OK, with the "weeks" extra listing day numbers, each followed by '#'.
     * With everyday set, all seven are written as "1#2#3#4#5#6#7#". Otherwise only the set days
     * are written, so days 2 and 5 give "2#5#" and no days give an empty string. setResult runs
     * before super.onBackPressed finishes the activity, because a result set after finishing would
     * not reach the caller.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        StringBuilder sb = new StringBuilder();
        if (!everyday.getFlag()) {
            ObservableFlag[] flags = {week1, week2, week3, week4, week5, week6, week7};
            for (int i = 0; i < flags.length; i++) {
                if (flags[i].getFlag()) {
                    // i + 1 turns array index 0 to 6 into day numbers 1 to 7.
                    sb.append((i + 1) + "#");
                }
            }
        } else {
            for (int i = 0; i < 7; i++) {
                sb.append((i + 1) + "#");
            }
        }
        intent.putExtra("weeks", sb.toString());
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * The title bar's back button goes through onBackPressed, so it also returns the selection.
     */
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

    /**
     * Sets everyday to true only when every day flag is set, and stops at the first unset one. The
     * local variable shadows the field, which is why the write uses this.everyday.
     */
    private void syncEveryday() {
        ObservableFlag[] flags = {week1, week2, week3, week4, week5, week6, week7};
        boolean everyday = true;
        for (ObservableFlag flag : flags) {
            if (!flag.getFlag()) {
                everyday = false;
                break;
            }
        }
        this.everyday.setFlag(everyday);
    }
}
