/*
 * Unchecked exception whose only state is the detail message passed to its constructor.
 */
package com.briroto.fengmao.net;

public class ApiException extends RuntimeException {

    public ApiException(String detailMessage) {
        super(detailMessage);
    }
}
