package com.belmebex.android.model.multiDealerModels.communications.response;

import com.belmebex.android.model.multiDealerModels.communications.UserEvent;
import com.belmebex.android.model.multiDealerModels.communications.utils.Response;

import java.io.Serializable;
import java.util.List;

/**
 * Who follows a customer thread; passed to CustomerFollowersActivity as the "followers" extra.
 */
public class ThreadFollowers extends Response implements Serializable {
    private List<UserEvent> userEvents;

    public List<UserEvent> getUserEvents() {
        return userEvents;
    }
}
