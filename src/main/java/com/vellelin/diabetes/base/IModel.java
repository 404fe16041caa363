package com.vellelin.diabetes.base;

/**
 * Marker of the models that make the network calls of a screen.
 */
public interface IModel {
}
