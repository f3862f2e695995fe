package com.garsalor.jingyuan.https;

/**
 * Result of a request sent by RtRxOkHttp. On success info is the parsed reply; on failure it is
 * the error message String. sort echoes the tag the request was sent with.
 */
public interface HttpRxListener<T> {
    void httpResponse(T info, boolean isSuccess, int sort);
}
