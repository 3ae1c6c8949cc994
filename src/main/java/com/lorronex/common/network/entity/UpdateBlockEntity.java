package com.lorronex.common.network.entity;

/**
 * The reply to one uploaded block.
 */
public class UpdateBlockEntity {
}
