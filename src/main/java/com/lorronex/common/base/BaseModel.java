package com.lorronex.common.base;

/**
 * Base of the network models: each subclass wraps one Retrofit service and returns its
 * Observables.
 */
public abstract class BaseModel {
}
