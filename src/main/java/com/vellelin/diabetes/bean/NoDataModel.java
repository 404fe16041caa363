package com.vellelin.diabetes.bean;

/**
 * Envelope of a response that carries only a result code and its message.
 */
public class NoDataModel extends BaseDataModel<Object> {
}
