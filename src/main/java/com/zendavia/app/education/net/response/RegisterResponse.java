/*
 * Adds no fields or methods to BaseHttpResponse, giving register calls their own response type.
 */
package com.zendavia.app.education.net.response;

public class RegisterResponse extends BaseHttpResponse {
}
