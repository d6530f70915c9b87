/*
 * Keeps the logged-in user as the only row of the local UserDao table and tells registered
 * UserListener objects when it is saved or removed. Saving clears the table before inserting, so
 * getCurrentUser reads back that one row, and isLoggedIn builds on that read. Notification goes
 * through the inherited listener list and can be narrowed by a listener's class name.
 */
package com.ixvovo.magicyo.manager;

import android.text.TextUtils;

import com.jaltato.core.greendao.DaoHolder;
import com.jaltato.core.greendao.UserDao;
import com.jaltato.log.Logger;
import com.ixvovo.magicyo.model.User;

import java.util.List;

public class UserSession extends ListenerRegistry<UserSession.UserListener> {

    public interface UserListener {
        public void onUserSaved(User user);

        public void onUserRemoved(User user);
    }

    private static UserSession instance = null;

    private UserSession() {
    }

    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    public void saveUser(User user) {
        // An empty class name makes notifyUserChanged call every listener.
        saveUser(user, "");
    }

    /**
     * 保存用户信息
     *
     * @param user 用户对象
     */
    public void saveUser(User user, String exceptClsName) {
        // Passing true means only listeners whose runtime class name equals exceptClsName are
        // called; for example, saveUser(u, "a.B") reaches only listeners of class a.B.
        saveUserAndNotify(user, exceptClsName, true);
    }

    public void saveUserAndNotify(User user, String exceptClsName, boolean notify) {
        // A null user is logged and ignored: nothing is written and no listener is called.
        if (null == user) {
            Logger.e("user = null");
            return;
        }
        UserDao userDao = DaoHolder.getSession().getUserDao();
        // Deleting every row first keeps the table to a single user, which getCurrentUser relies
        // on when it takes element 0.
        userDao.deleteAll();
        userDao.insertOrReplace(user);
        notifyUserChanged(user, exceptClsName, notify);
    }

    /**
     * 获取当前登录用户
     *
     * @return 用户对象
     */
    public User getCurrentUser() {
        List<User> users = DaoHolder.getSession().getUserDao().loadAll();
        if (users != null && !users.isEmpty()) {
            return users.get(0);
        }
        // Returns an empty User instead of null, so callers such as isLoggedIn can call getters
        // directly; its empty user code then reads as not logged in.
        return new User();
    }

    /**
     * 移除用户信息
     *
     * @param user 用户对象
     */
    public void removeUser(User user) {
        if (null == user) {
            Logger.e("user = null");
            return;
        }
        // All rows are deleted whatever user is passed; the argument only goes to the listeners.
        DaoHolder.getSession().getUserDao().deleteAll();
        notifyUserRemoved(user);
    }

    /**
     * With an empty class name all listeners are notified; otherwise bSelect true notifies only
     * listeners of that class, false notifies all listeners except those of that class.
     */
    public void notifyUserChanged(User user, String exceptClsName, boolean bSelect) {
        if (TextUtils.isEmpty(exceptClsName)) {
            notifyUserSaved(user);
        } else {
            synchronized (listeners) {
                for (UserListener listener : listeners) {
                    if (bSelect) {
                        // Matching uses getClass().getName(), the runtime class, so an anonymous
                        // listener has a name like Outer$1 and matches only that exact string.
                        if (exceptClsName.equals(listener.getClass().getName())) {
                            listener.onUserSaved(user);
                        }
                    } else if (!exceptClsName.equals(listener.getClass().getName())) {
                        listener.onUserSaved(user);
                    }
                }
            }
        }
    }

    public void notifyUserSaved(User user) {
        synchronized (listeners) {
            for (UserListener listener : listeners) {
                listener.onUserSaved(user);
            }
        }
    }

    /**
     * 是否登录
     *
     * @return
     */
    public boolean isLoggedIn() {
        User user = getCurrentUser();
        return !TextUtils.isEmpty(user.getUserCode());
    }

    public void notifyUserRemoved(User user) {
        synchronized (listeners) {
            for (UserListener listener : listeners) {
                listener.onUserRemoved(user);
            }
        }
    }
}
