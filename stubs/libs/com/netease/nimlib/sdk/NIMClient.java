// Stand-in for NetEase NIM's NIMClient (not served by Maven): services and the online status, kept in this process.
package com.netease.nimlib.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static final List<Observer<StatusCode>> observers = new ArrayList<>();
    private static StatusCode status = StatusCode.UNLOGIN;
    private static String account;

    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                services.put(clazz, service = clazz.newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return clazz.cast(service);
    }

    public static StatusCode getStatus() {
        return status;
    }

    /** The account logged in (the member AV chat rooms see), or null. */
    public static String getCurrentAccount() {
        return account;
    }

    /** Used by AuthServiceObserver.observeOnlineStatus. */
    public static synchronized void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        if (register) observers.add(observer); else observers.remove(observer);
    }

    /**
     * The server's side of this stand-in: sets the online status of account and tells the observers.
     * Login uses it; pushStatus(StatusCode.KICKOUT, null) is "signed in on another device".
     */
    public static void pushStatus(StatusCode code, String account) {
        status = code;
        NIMClient.account = account;
        for (Observer<StatusCode> observer : new ArrayList<>(observers)) observer.onEvent(code);
    }
}
