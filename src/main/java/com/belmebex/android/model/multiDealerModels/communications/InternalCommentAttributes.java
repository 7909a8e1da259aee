/*
 * A Jackson-mapped holder of the users tied to an internal comment. The ignoreUnknown setting lets
 * extra JSON keys pass without failing the read. SendMessageRequest carries it as
 * internalCommentAttributes.
 */
package com.belmebex.android.model.multiDealerModels.communications;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;
import java.util.Map;

/**
 * Who an internal comment reaches; read from a message's INTERNAL_COMMENT_ATTRIBUTES metadata.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InternalCommentAttributes {
    private List<User> usersToNotify;
    /**
     * usersToNotify has both a getter and a setter, while usersFollowing and groupMembers have
     * only getters.
     */
    private List<User> usersFollowing;
    /**
     * groupMembers maps a String key to a list of users; the key's meaning is not fixed by this
     * class.
     */
    private Map<String, List<User>> groupMembers;

    public List<User> getUsersToNotify() {
        return usersToNotify;
    }

    public void setUsersToNotify(List<User> usersToNotify) {
        this.usersToNotify = usersToNotify;
    }

    public List<User> getUsersFollowing() {
        return usersFollowing;
    }

    public Map<String, List<User>> getGroupMembers() {
        return groupMembers;
    }
}
