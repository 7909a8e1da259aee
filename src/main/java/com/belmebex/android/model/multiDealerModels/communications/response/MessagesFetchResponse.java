package com.belmebex.android.model.multiDealerModels.communications.response;

import com.belmebex.android.model.multiDealerModels.communications.MessageDTO;
import com.belmebex.android.model.multiDealerModels.communications.utils.Response;

import java.util.List;

/**
 * Response holding a list of MessageDTO items; the list has no setter and no default, so it reads
 * null until something fills it.
 */
public class MessagesFetchResponse extends Response {
    private List<MessageDTO> messageDTOList;

    public List<MessageDTO> getMessageDTOList() {
        return messageDTOList;
    }
}
