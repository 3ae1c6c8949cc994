/*
 * Read-only holder for the current user's own invitation code string.
 */
package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 邀请码: my own code.
 */
public class InviteCodeData implements Serializable {
    private String invitationCode;

    public String getInvitationCode() {
        return invitationCode;
    }
}
