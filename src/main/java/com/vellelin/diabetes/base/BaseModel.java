/*
 * Empty base of the screens' models, giving them the IModel type.
 */
package com.vellelin.diabetes.base;

public class BaseModel implements IModel {
}
