package com.garsalor.jingyuan.bean;

/**
 * Reply of BaseApi.getUnreadCount (GET /api/common/notice/unread_count); the app reads none of
 * its fields.
 */
public class UnReadMessage {
}
