package com.soldevan.trading.httplib.error;

/**
 * Failure states that presenters hand to onDataResultFailure when the server's message is not
 * passed on: a failed load of data, and a failed user action.
 */
public class ErrorCode {

    public static final int LOAD_FAILURE_RESULT_STATE = 1001;

    public static final int ONCLICK_FAILURE_RESULT_STATE = 1002;
}
