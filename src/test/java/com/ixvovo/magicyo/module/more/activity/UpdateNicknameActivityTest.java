/*
 * Reaches the nickname editor as a user does: signs in, starts MineSettingActivity through the
 * Router with a preset user, clicks its nickname row and builds the editor that click started.
 * Each test then saves from the title bar and judges the result by whether the editor finishes.
 */
package com.ixvovo.magicyo.module.more.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.jaltato.annotation.Router;
import com.jaltato.customview.titlebar.R;
import com.ixvovo.magicyo.TestAccount;
import com.ixvovo.magicyo.TestServer;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Profile → nickname: saved on the server and shown on the profile screen; an empty one is ignored.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateNicknameActivityTest {

    private MineSettingActivity profile;

    private UpdateNicknameActivity openNickname() {
        TestAccount.signIn();
        UserInfo user = new UserInfo();
        user.setUserNick("Ann");
        Application app = RuntimeEnvironment.getApplication();
        Router.injectMineSetting().from(app).setUserInfo(user).start();
        // Robolectric only records started intents, so the profile screen is built from the intent
        // the Router queued on the application.
        profile = Robolectric.buildActivity(MineSettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        profile.getBinding().vNickname.performClick();
        return Robolectric.buildActivity(UpdateNicknameActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
    }

    @Test
    public void changesNickname() {
        UpdateNicknameActivity activity = openNickname();
        assertEquals("Ann", activity.getBinding().nickname.getText().toString());
        activity.getBinding().nickname.setText("Bob");
        // The right-hand area of the title bar acts as the save button.
        activity.getBinding().titleBar.findViewById(R.id.layout_right).performClick();
        TestServer.idleUntil(activity::isFinishing);
        assertEquals("Bob", profile.getBinding().getUserInfo().getUserNick());

        // The response from TestAccount.call must also carry the new nickname, so the change is
        // checked beyond the profile screen.
        UserInfo.Response stored = (UserInfo.Response) TestAccount.call(ApiRegistry.getInstance().getDeviceApi()::fetchDevices);
        assertEquals("Bob", stored.getData().getUserNick());
    }

    @Test
    public void ignoresEmptyNickname() {
        UpdateNicknameActivity activity = openNickname();
        activity.getBinding().clearImage.performClick();
        activity.getBinding().titleBar.findViewById(R.id.layout_right).performClick();
        // Nothing signals a refusal, so the server is idled for 500 ms of wall-clock time before
        // checking that the editor is still open.
        long end = System.currentTimeMillis() + 500;
        TestServer.idleUntil(() -> System.currentTimeMillis() > end);
        assertFalse(activity.isFinishing());
    }
}
