/*
 * Immutable value holder for one notification row; all four fields are set once in the constructor
 * and only read back, with no parsing or null checks, so the message keeps its HTML exactly as
 * given.
 */
package com.bravirex.competitive.utils;

/**
 * One notification row. The message is HTML (the "body" key of notificationlist).
 */
public class NotificationList {
    private final String id;
    private final String title;
    private final String message;
    private final String dates;

    public NotificationList(String id, String title, String message, String dates) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.dates = dates;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getDates() {
        return dates;
    }
}
