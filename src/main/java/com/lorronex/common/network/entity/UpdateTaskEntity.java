package com.lorronex.common.network.entity;

/**
 * The reply that opens a block upload task.
 */
public class UpdateTaskEntity {
}
