/*
 * Carries two strings fixed at construction, which EventBus subscribers read; toString renders
 * both, so request "a" and msg "b" print as MsgEvent{request='a', msg='b'}.
 */
package com.today.step.lib;

/**
 * An app event on EventBus: what it is about (request) and its value (msg).
 */
public class MsgEvent {
    private final String request;
    private final String msg;

    public MsgEvent(String request, String msg) {
        this.request = request;
        this.msg = msg;
    }

    public String getRequest() {
        return request;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "MsgEvent{request='" + request + "', msg='" + msg + "'}";
    }
}
