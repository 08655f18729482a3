// Part of the backend replacement (see ApiServer): a refused request, answered with code "1" and
// this message.
package com.zendavia.app.education.server;

public class ApiError extends Exception {

    public ApiError(String message) {
        super(message);
    }
}
