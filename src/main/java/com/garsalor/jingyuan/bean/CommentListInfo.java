package com.garsalor.jingyuan.bean;

/**
 * Reply of BaseApi.getCommentListNet; the app reads none of its fields.
 */
public class CommentListInfo {
}
