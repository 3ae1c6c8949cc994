package com.lorronex.common.network.entity;

/**
 * The reply to a file upload or to the completion of a block upload.
 */
public class UpdateEntity {
}
