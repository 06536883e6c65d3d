// Stand-in for NetEase NIM's MsgServiceObserve (not served by Maven): custom notifications reach the observers of the account they are sent to, in this process.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * getService(MsgServiceObserve.class) observes for the logged-in account; new MsgServiceObserve("other")
 * for another member (a test's second device).
 */
public class MsgServiceObserve {
    private static final Map<Observer<CustomNotification>, MsgServiceObserve> observers = new LinkedHashMap<>();
    private final String account;

    public MsgServiceObserve() {
        this(null);
    }

    public MsgServiceObserve(String account) {
        this.account = account;
    }

    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        synchronized (observers) {
            if (register) observers.put(observer, this); else observers.remove(observer);
        }
    }

    /** Used by MsgService: hands the notification to every observer of its receiver. */
    static void deliver(CustomNotification notification) {
        List<Observer<CustomNotification>> targets = new ArrayList<>();
        synchronized (observers) {
            for (Map.Entry<Observer<CustomNotification>, MsgServiceObserve> e : observers.entrySet()) {
                String account = e.getValue().account != null ? e.getValue().account : NIMClient.getCurrentAccount();
                if (account != null && account.equals(notification.getSessionId())) targets.add(e.getKey());
            }
        }
        for (Observer<CustomNotification> observer : targets) observer.onEvent(notification);
    }
}
