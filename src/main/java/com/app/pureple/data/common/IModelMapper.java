/*
 * Implementations take one stored row and return one model, with no other input.
 */
package com.app.pureple.data.common;

/**
 * Turns a stored row of type T into the model R used by callers.
 */
public interface IModelMapper<T, R> {

    R map(T data);
}
