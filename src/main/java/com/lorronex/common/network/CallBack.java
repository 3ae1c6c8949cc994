/*
 * Declares one no-argument completion callback that carries no result or error.
 */
package com.lorronex.common.network;

public interface CallBack {

    void onComplete();
}
